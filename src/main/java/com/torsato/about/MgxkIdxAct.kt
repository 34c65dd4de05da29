/*
 * Hosts the main screen under a router path: onCreate reports an event, installs an empty
 * LinearLayout as content, styles the status bar and asks fragmentRouter to show a fragment named
 * by a decoded string. At the root, back presses go through a timed check on lastBackPressMillis,
 * where the first press shows a toast and a quick second press leaves through an intent.
 */
package com.torsato.about

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import app.resources.ids2.CoreFacade
import app.core.shared.shared.StringDecoder
import app.router.common.common.router.ApplicationInitializer
import app.ui.common.UiConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.evnotro.lon.utils.PuNbActivity
import com.evnotro.lon.utils.StatusBarUtil

@Route(path = "/main/mainActivity")
class MgxkIdxAct : PuNbActivity() {
    private var rootLayout: LinearLayout? = null
    /**
     * Time of the last back press that passed the check; starting at 0 makes the first press
     * always clear the 3000 ms window.
     */
    private var lastBackPressMillis: Long = 0
    private val exitPressCount: Int = 5

    // True on the first back press (or after the 3 s window), false on a quick second press
    protected fun isExitAllowed(): Boolean {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val elapsed: Long = currentTimeMillis - lastBackPressMillis

        if (elapsed < 3000) return false

        // Only passing presses update the timestamp, so the 3 s window is measured from the press
        // that showed the toast.
        lastBackPressMillis = System.currentTimeMillis()
        return true
    }

    override fun onBackPressed() {
        // Fragments on the back stack are popped normally; the timed exit check only applies when
        // the stack is empty.
        if (supportFragmentManager.backStackEntryCount == 0) {
            // False means this press came within 3000 ms of the toast, so the activity backs out
            // and starts an intent built from a decoded action and category.
            if (!isExitAllowed()) {
                super.onBackPressed()
                val homeIntent: Intent = Intent(StringDecoder.decode("", ""))
                homeIntent.addCategory(StringDecoder.decode("", ""))
                startActivity(homeIntent)
            } else {
                val toast: Toast? = Toast.makeText(
                    strongActivity,
                    StringDecoder.decode("", ""),
                    Toast.LENGTH_SHORT
                )
                // Shows the toast at the bottom of the screen, raised 300 px from the edge.
                toast?.setGravity(Gravity.BOTTOM, 0, 300)
                toast?.show()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CoreFacade.report(StringDecoder.decode("", ""), emptyList())

        rootLayout = LinearLayout(strongActivity)
        setContentView(rootLayout)
        UiConfig.setRetryLimit(500)


        ApplicationInitializer.getInstance().inject(this)
        StatusBarUtil.setTransparentStatusBar(weakActivity)
        StatusBarUtil.setImmersive(this)
        fragmentRouter.showFragment(StringDecoder.decode("", ""))
    }

    override fun findCachedView(resId: Int): View? {
        return viewCache.getOrPut(resId) {
            // The non-local return skips getOrPut's store, so a missing id returns null and is
            // looked up again next time instead of being cached.
            findViewById<View>(resId) ?: return null
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }
}
