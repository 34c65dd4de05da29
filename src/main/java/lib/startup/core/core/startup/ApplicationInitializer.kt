/*
 * Runs the app's start-up. The ARouter route tables are registered by hand through
 * LogisticsCenter's private register method, then ARouter is initialized. After that, the crash
 * handler, the policy AppConfig, CoreFacade and IdentifierManager are started in that order.
 */
package lib.startup.core.core.startup

import android.app.Application
import app.config3.sdk.crash.CrashSetupDefault
import app.config3.sdk.policy.AppConfig
import app.core.util.AppEnvironment
import app.identifier.IdentifierManager
import app.resources.ids2.CoreFacade
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter

object ApplicationInitializer {

    // Route tables that ARouter's register plugin would inject: its own ("arouterapi") and this app's ("app").
    private val ROUTE_MODULES = arrayOf("arouterapi", "app")

    @JvmStatic
    fun initialize(application: Application) {
        registerRouteTables()
        ARouter.init(application)
        CrashSetupDefault().init()
        AppConfig.getInstance().init()
        // CoreFacade gets the other AppConfig class (app.resources.ids2), built with the device
        // serial, and null options.
        CoreFacade.initialize(application, app.resources.ids2.AppConfig("", AppEnvironment.getSerial()), null)
        IdentifierManager.initDefault(application)
    }

    private fun registerRouteTables() {
        // register is private, so it is fetched by reflection, made accessible, and invoked with a
        // null receiver as a static method.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (module in ROUTE_MODULES) {
            for (kind in arrayOf("Root", "Providers", "Interceptors")) {
                // E.g. kind Root and module app give
                // com.alibaba.android.arouter.routes.ARouter$$Root$$app; a table that a module
                // lacks is skipped.
                val name = "com.alibaba.android.arouter.routes.ARouter\$\$$kind\$\$$module"
                try {
                    Class.forName(name)
                } catch (e: ClassNotFoundException) {
                    continue
                }
                register.invoke(null, name)
            }
        }
    }
}
