/*
 * Sets up immersive system bars each time the fragment is shown, caches looked-up views by id
 * until its view is destroyed, lazily fetches an activity-scoped view model, and gates actions
 * behind a login dialog. onShow reads the two overridable flag methods, so subclasses choose
 * status bar font and nav bar visibility. runWhenLoggedIn and checkLogin both go through
 * requireLogin, which reports true at once for an existing session and otherwise hands the
 * caller's callback to the dialog.
 */
package com.torsato.mgxk.fragment

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import com.torsato.about.R
import com.torsato.mgxk.dialog.MgxkLoginDialog
import com.torsato.mgxk.session.UserSession
import com.torsato.app.utils.getColorCompat
import com.torsato.mgxk.viewmodel.MgxkViewModel
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.evnotro.lon.utils.PuNbFragment
import com.evnotro.lon.utils.StatusBarUtil

open class MgxkBaseFragment : PuNbFragment() {

    /**
     * Filled by findViewById2 and emptied in onDestroyView, so entries do not outlive the
     * fragment's view.
     */
    @JvmField
    var viewCache8: MutableMap<Int, View> = mutableMapOf()

    override fun clearViewCache() {
        viewCache8.clear()
    }

    private var viewModel: MgxkViewModel? = null

    // Created on first access and shared with the hosting activity
    open fun getViewModel(): MgxkViewModel {
        if (viewModel == null) {
            viewModel = ViewModelProvider(requireActivity()).get(MgxkViewModel::class.java)
        }
        return viewModel!!
    }

    /**
     * 状态栏字体是否为深色
     */
    open fun isStatusBarDarkFont(): Boolean {
        return false
    }

    /**
     * 是否隐藏底部导航栏
     */
    open fun isNavBarHidden(): Boolean {
        return false
    }

    override fun onShow() {
        super.onShow()
        val activity = activity
        if (null != activity) {
            StatusBarUtil.showStatusBar(activity)
            StatusBarUtil.setTransparentStatusBar(activity)
            // Lets content draw under the system bars, so the window background is set next to
            // show colorBg behind them.
            WindowCompat.setDecorFitsSystemWindows(activity.window, false)
            activity.window.decorView.background =
                ColorDrawable(activity.getColorCompat(R.color.colorBg))
            ImmersionBar.with(this).statusBarColor(android.R.color.transparent)
                .navigationBarEnable(true)
                .hideBar(if (isNavBarHidden()) BarHide.FLAG_HIDE_NAVIGATION_BAR else BarHide.FLAG_SHOW_BAR)
                .navigationBarColorInt(activity.getColorCompat(R.color.transparent))
                .statusBarDarkFont(isStatusBarDarkFont()).init()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references to the destroyed hierarchy so a recreated view is looked up fresh.
        clearViewCache()
    }

    protected fun checkLogin(onResult: ((Boolean) -> Unit)? = null) {
        requireLogin(onResult)
    }

    protected fun requireLogin(onResult: ((Boolean) -> Unit)? = null) {
        if (UserSession.isLoggedIn()) {
            onResult?.invoke(true)
            return
        }

        // When detached, no dialog is shown and onResult is never called.
        if (!isAdded) {
            return
        }

        val supportFragmentManager = requireActivity().supportFragmentManager
        MgxkLoginDialog.show(supportFragmentManager, false, onResult)
    }

    protected fun runWhenLoggedIn(action: () -> Unit) {
        if (UserSession.isLoggedIn()) {
            action()
            return
        }

        // The action runs only on a true result, so a false result discards it.
        requireLogin { success ->
            if (success) {
                action()
            }
        }
    }

    override fun findViewById2(id: Int): View? {
        // A null lookup (no view yet or unknown id) is not cached, so later calls retry.
        return (viewCache8[id] ?: view?.findViewById<View>(id)?.also {
            viewCache8[id] = it
        })
    }
}
