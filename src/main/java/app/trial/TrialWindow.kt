package app.trial

import app.core.util.AppEnvironment

// Device details the about page shows: this device's id and the package that installed the app.
object TrialWindow {
    val deviceId: String
        get() = AppEnvironment.readIdentifier()

    val source: String
        get() = AppEnvironment.getInstallerPackage() ?: ""
}
