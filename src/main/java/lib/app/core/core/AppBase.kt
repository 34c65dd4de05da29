/*
 * Application base that publishes itself in static fields for code that has no Context.
 * application is set in attachBaseContext, before onCreate, while appContext and prefName (the
 * package name) are set only once onCreate runs.
 */
package lib.app.core.core

import android.app.Application
import android.content.Context

open class AppBase : Application() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        application = this
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        prefName = packageName
    }

    companion object {
        @JvmField
        var application: Application? = null

        @JvmField
        var appContext: Context? = null

        @JvmField
        var prefName: String = ""
    }
}
