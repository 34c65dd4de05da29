/*
 * A base Fragment that turns user-visible hints and hidden-state changes into first-load, show and
 * hide callbacks for subclasses, using needsFirstLoad, userVisibleSeen and contentView as shared
 * state. Both onCreate and onDestroyView call resetState, so every newly created view gets its own
 * first load. The class also pads a resource-looked-up root view by the notch height and caches
 * view lookups in viewCache. It throttles clicks and exit tips within a 3-second window and wraps
 * toasts, snackbars, keyboard hiding, fragment replacement and a delayed back key event.
 */
package com.evnotro.lon.utils

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import core.event.bus.bus.event.ApplicationInitializer
import core.text.codec.codec.StringDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.app.Instrumentation

/**
 * 基于 ViewPager 优化的 Fragment 基类：
 * 1. 支持懒加载
 * 2. 防止重复初始化
 * 3. Toast / Snackbar 简化封装
 * 4. 状态栏/刘海适配
 * 5. 防快速点击
 * 6. 键盘控制
 */
abstract class PuNbFragment : Fragment() {

    /**
     * Stays true until onFirstLoad has run once while a view exists and is visible to the user.
     */
    protected var needsFirstLoad = true
    /**
     * Records that a visible callback was sent, so a hidden callback is only sent after a visible
     * one.
     */
    protected var userVisibleSeen = false
    var lastClickTime: Long = 0

    protected var reuseRootView = true
    protected var contentView: View? = null

    /**
     * Assigned only when the host context is a PuNbActivity with a non-null fragmentRouter, and
     * exitPage needs it to be set.
     */
    protected lateinit var presenter: FragmentRouter
    /**
     * Maps view ids to views found by findViewById2. It is cleared in onDestroyView so views from
     * a destroyed layout are not returned.
     */
    val viewCache = mutableMapOf<Int, View>()

    open fun shouldApplyStatusBarPadding(): Boolean = true

    open fun isSwipeEnabled(): Boolean = false

    // ---------------- Fragment 生命周期 ----------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (context as? PuNbActivity)?.fragmentRouter?.let {
            presenter = it
        }
        ApplicationInitializer.instance().register(this)
        resetState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the first onViewCreated after a reset stores the view. If the hint is already
        // visible at that point, onFirstLoad runs once and then the visible callback runs.
        if (contentView == null) {
            contentView = view
            if (userVisibleHint) {
                if (needsFirstLoad) {
                    onFirstLoad()
                    needsFirstLoad = false
                }
                onVisibilityChanged(true)
                userVisibleSeen = true
            }
        }
        // 复用时传入首次创建的根视图
        val targetView = if (reuseRootView) contentView else view
        super.onViewCreated(targetView ?: view, savedInstanceState)
    }

    open fun onContentViewReady(contentView: View) {}

    /**
     * Hidden leads to onInvisible, and shown leads to onShow and then onVisibleResume. Neither
     * path changes needsFirstLoad or userVisibleSeen.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            onInvisible()
        } else {
            onShow()
            onVisibleResume()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Hints that arrive before a view exists are ignored, because onViewCreated reads
        // userVisibleHint itself.
        if (contentView == null) return

        if (needsFirstLoad && isVisibleToUser) {
            onFirstLoad()
            needsFirstLoad = false
        }

        // Every visible hint sends the visible callback again. A false hint acts only after a
        // visible one, so hints false, true, true, false give nothing, show, show, hide.
        val seen = isVisibleToUser
        if (seen) {
            onVisibilityChanged(true)
            userVisibleSeen = true
        } else if (userVisibleSeen) {
            userVisibleSeen = false
            onVisibilityChanged(false)
        }
    }

    open fun onVisibilityChanged(isVisibleToUser: Boolean) {
        if (isVisibleToUser) onShow() else onInvisible()
    }

    protected open fun onInvisible() {
        hideKeyboard()
    }

    open fun onShow() {}
    open fun onLazyLoad() {}
    open fun onFirstLoad() {}
    open fun onVisibleResume() {}

    override fun onDestroyView() {
        // Runs before super so the view, and with it the window token, still exists.
        hideKeyboard()
        super.onDestroyView()
        resetState()
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    private fun resetState() {
        needsFirstLoad = true
        userVisibleSeen = false
        contentView = null
        reuseRootView = true
    }

    // ---------------- 键盘事件 ----------------
    open fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean = false

    // ---------------- 状态栏/刘海 ----------------
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (shouldApplyStatusBarPadding()) {
            val resId = resources.getIdentifier(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                context?.packageName
            )
            // The top padding is replaced by the notch height only when that height is positive.
            // Left, right and bottom padding are kept.
            view?.findViewById<View>(resId)?.also { rootView ->
                val notchHeight = NotchUtils.getNotchHeight()
                if (notchHeight > 0) {
                    rootView.setPadding(
                        rootView.paddingLeft,
                        notchHeight,
                        rootView.paddingRight,
                        rootView.paddingBottom
                    )
                }
            }
        }
    }

    // ---------------- 布局 ----------------
    open fun getLayoutResId(): Int = 0

    // ---------------- findViewById 缓存 ----------------
    open fun findViewById2(id: Int): View? {
        var view = viewCache[id]
        // On a miss it looks in the current view. A null result is not cached, so that id is
        // looked up again on the next call.
        if (view == null) {
            view = getView()?.findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    // ---------------- 防快速点击 ----------------
    protected fun isClickAllowed(): Boolean {
        // A rejected call does not move lastClickTime, so the window counts from the last accepted
        // click. Clicks at 0, 2000 and 3500 ms give allowed, rejected, allowed.
        if (System.currentTimeMillis() - lastClickTime < 3000L) return false
        lastClickTime = System.currentTimeMillis()
        return true
    }

    // True on the first back press (or after the 3 s window), false on a quick second press
    private var lastExitTipTime: Long = 0

    fun shouldShowExitTip(): Boolean {
        // Uses the same 3000 ms rule as isClickAllowed, with its own timestamp.
        if (System.currentTimeMillis() - lastExitTipTime < 3000L) return false
        lastExitTipTime = System.currentTimeMillis()
        return true
    }

    // Leaves this page with a short message
    fun exitPage(message: String?) {
        showToast(message)
        presenter.goBack()
    }

    // ---------------- Fragment 切换 ----------------
    fun replaceFragment(fragment: PuNbFragment) {
        // With no host activity nothing happens. A fragment already tagged with the same class
        // name is removed with an immediate commit, then the new one replaces the content of
        // android.R.id.content.
        val f = activity ?: return
        val fm = f.supportFragmentManager
        val ft = fm.beginTransaction()
        val old = fm.findFragmentByTag(fragment.javaClass.name)
        if (old != null) {
            ft.remove(old)
            ft.commitNow()
        }
        ft.replace(android.R.id.content, fragment, fragment.javaClass.name)
        ft.commitAllowingStateLoss()
    }

    // ---------------- Toast / Snackbar ----------------
    fun showToast(text: String?, duration: Int = Toast.LENGTH_SHORT) {
        // A null text shows nothing.
        text?.let { Toast.makeText(activity, it, duration).show() }
    }

    fun showToastById(stringId: Int) {
        showToast(resources.getString(stringId))
    }

    fun showSnackbar(anchor: View?, msg: String? = "", duration: Int = Snackbar.LENGTH_LONG) {
        // A null anchor shows nothing, and a null message becomes empty text. The action has no
        // listener.
        anchor?.let {
            Snackbar.make(anchor, msg.orEmpty(), duration)
                .setAction(StringDecoder.decode("", ""), null).show()
        }
    }

    // ---------------- 键盘控制 ----------------
    protected open fun hideKeyboard() {
        val imm = ContextCompat.getSystemService(
            CrashHandlerApplication.application,
            InputMethodManager::class.java
        )
        // After the view is gone, the window token is null.
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    // ---------------- Back Key ----------------
    protected fun sendBackKey() {
        // The flag is set before the coroutine starts and is not cleared here. GlobalScope.launch
        // runs on Dispatchers.Default, so the synchronous key send after 200 ms happens off the
        // main thread.
        isBackPending = true
        GlobalScope.launch {
            delay(200L)
            Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_BACK)
        }
    }

    companion object {
        /**
         * Volatile makes a write from one thread visible to reads on other threads, such as the
         * main thread.
         */
        @Volatile
        var isBackPending = false
    }
}
