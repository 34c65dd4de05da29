/*
 * Builds fragments from route strings through ARouter postcards and stacks them over
 * android.R.id.content, naming each back-stack entry after its route. Every call depends on
 * `activity` being set first. showFragment and navigateReplace both create fragments through
 * createFragment. navigateReplace may first call popBackStackTo, which queues its pop in
 * pendingActions while the fragment manager's state is saved, and such a pop waits until
 * runPendingActions is called. navigateByUrl splits a URL-like string with stripQuery and
 * parseParams before showing it.
 */
package com.evnotro.lon.utils

import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.Postcard
import common.router.base.base.router.ApplicationInitializer
import common.text.core.core.StringDecoder
import app.client.base.Resources2
import java.io.Serializable
import java.net.URLDecoder
import kotlin.math.abs

object FragmentRouter {

    /**
     * Milliseconds. For example, a second showFragment call 300 ms after the last accepted one is
     * dropped.
     */
    const val MIN_NAVIGATION_INTERVAL = 500

    /**
     * showFragment sets this before createFragment runs, so a route that fails to build still
     * starts a new interval.
     */
    var lastNavigationTime: Long = 0
    /**
     * Holds pops deferred by popBackStackTo. Only runPendingActions runs and clears them.
     */
    private val pendingActions = ArrayList<Runnable>()
    /**
     * Every method except goBack returns early when this is null.
     */
    var activity: AppCompatActivity? by WeakReferenceDelegate()

    /**
     * Set by showFragment when updateRoute is true and by navigateReplace on an empty back stack.
     * Popping never changes it.
     */
    var currentRoute: String = ""
    private val DEFAULT_TAG = StringDecoder.decode("", "")

    /**
     * Runs the queued pops in the order they were added, then empties the list.
     */
    fun runPendingActions() {
        pendingActions.forEach {
            it.run()
        }
        pendingActions.clear()
    }

    /**
     * Scans from the most recently added fragment backwards and returns the first PuNbFragment,
     * visible or not.
     */
    fun findTopFragment(): PuNbFragment? {
        val host = activity ?: return null
        val fragments = host.supportFragmentManager.fragments
        for (i in fragments.size - 1 downTo 0) {
            val fg: PuNbFragment? = fragments[i] as? PuNbFragment
            if (fg != null) return fg
        }
        return null
    }

    /**
     * Uses the same backward scan over the child manager, but only a visible PuNbFragment counts.
     */
    fun findVisibleChildFragment(fg: PuNbFragment?): PuNbFragment? {
        val fragments2 = (fg ?: return null).childFragmentManager.fragments
        for (i in fragments2.size - 1 downTo 0) {
            val fg2: PuNbFragment? = fragments2[i] as? PuNbFragment
            if (fg2?.isVisible == true) return fg2
        }
        return null
    }

    fun popBackStackTo(target: String?, inclusive: Int = 0) {
        LogUtils.logInfo(StringDecoder.decode("", "") + target)
        // The exception is never thrown; it only puts the caller's stack trace in the log.
        val ee = RuntimeException()
        ee.fillInStackTrace()
        LogUtils.logError(ee, StringDecoder.decode("", ""))
        val host: AppCompatActivity = activity ?: return
        var find = false
        // Only records whether any entry name equals target; the position of the match is not
        // used.
        for (i in 0 until host.supportFragmentManager.backStackEntryCount) {
            val bse = host.supportFragmentManager.getBackStackEntryAt(i)
            if (bse.name == target) {
                find = true
            }
        }
        var realTarget = target
        var realInclusive = inclusive
        // Example: with entries A, B, C and target X, the target becomes A with inclusive 1, so
        // the whole stack is popped. On an empty stack, the arguments stay as they are.
        if (find.not()) {
            //如果没有回退到对应位置，则退回到记录中的第一个Fragment
            if (host.supportFragmentManager.backStackEntryCount > 0) {
                realTarget = host.supportFragmentManager.getBackStackEntryAt(0).name
                realInclusive = 1
            }
        }
        // popBackStack throws IllegalStateException once state is saved, so the pop is queued for
        // runPendingActions instead.
        if (host.supportFragmentManager.isStateSaved) {
            pendingActions.add(Runnable {
                host.supportFragmentManager.popBackStack(realTarget, realInclusive)
            })
        } else {
            host.supportFragmentManager.popBackStack(realTarget, realInclusive)
        }
    }

    /**
     * Null or empty input does nothing. Any exception from parsing or showing is printed and
     * swallowed.
     */
    fun navigateByUrl(target: String?) {
        if (target.isNullOrEmpty()) return
        try {
            showFragment(stripQuery(target), parseParams(target))
        } catch (ee: Throwable) {
            ee.printStackTrace()
        }
    }

    /**
     * Keeps the text before the first separator, or the whole string when there is none.
     */
    private fun stripQuery(target: String): String {
        var routeUrl = target
        if (routeUrl.contains(StringDecoder.decode("", ""))) {
            routeUrl = routeUrl.substring(0, routeUrl.indexOf(StringDecoder.decode("", "")))
        }
        return routeUrl
    }

    fun parseParams(target: String): Map<String, Any> {
        LogUtils.logInfo(StringDecoder.decode("", "") + target)
        val params = linkedMapOf<String, Any>()
        // Without the separator, indexOf gives -1, so paramsIndex is 0 and the whole target is
        // read as parameters.
        val paramsIndex = target.indexOf(StringDecoder.decode("", "")) + 1
        val paramsStr = target.substring(paramsIndex)

        // When this marker is present, the parameter string is not split: the rest after its
        // marker is URL-decoded and stored under one fixed key.
        if (target.contains(StringDecoder.decode("", ""))) {
            val keyValue = paramsStr.substring(paramsStr.indexOf(StringDecoder.decode("", "")) + 1)
            params[StringDecoder.decode("", "")] = URLDecoder.decode(keyValue)
        } else {
            // Each piece must hold both type markers, or it is skipped; the text between them
            // selects how the value is read.
            paramsStr.split(StringDecoder.decode("", "")).forEach {
                if (it.indexOf(StringDecoder.decode("", "")) == -1 || it.indexOf(StringDecoder.decode("", "")) == -1) {
                    return@forEach
                }
                val type = it.substring(it.indexOf(StringDecoder.decode("", "")) + 1, it.indexOf(StringDecoder.decode("", "")))

                val key: String
                val value: Any

                // One type URL-decodes the value. Another uses toInt, which throws
                // NumberFormatException on non-numbers, and navigateByUrl catches it. Any other
                // type keeps the raw text.
                when (type) {
                    StringDecoder.decode("", "") -> {
                        key = it.substring(0, it.indexOf(StringDecoder.decode("", "")))
                        val strValue = it.substring(it.indexOf(StringDecoder.decode("", "")) + 1)
                        value = URLDecoder.decode(strValue)
                    }

                    StringDecoder.decode("", "") -> {
                        key = it.substring(0, it.indexOf(StringDecoder.decode("", "")))
                        val strValue = it.substring(it.indexOf(StringDecoder.decode("", "")) + 1)
                        value = strValue.toInt()
                    }

                    else -> {
                        key = it.substring(0, it.indexOf(StringDecoder.decode("", "")))
                        value = it.substring(it.indexOf(StringDecoder.decode("", "")) + 1)
                    }

                }
                // A repeated key overwrites the earlier value but keeps its first position in the
                // linked map.
                params.put(key, value)
            }
        }
        LogUtils.logInfo(StringDecoder.decode("", "") + params)
        return params
    }

    fun showFragment(
        route: String,
        params: Map<String, Any> = mapOf(),
        transition: ProgressDao_Impl = ProgressDao_Impl.CUSTOM,
        addToBackStack: Boolean = true,
        updateRoute: Boolean = true
    ) {
        LogUtils.logInfo(StringDecoder.decode("", "") + route)
        val host = activity ?: return
        // lastNavigationTime starts at 0, so the first call always passes.
        if (abs(System.currentTimeMillis() - lastNavigationTime) < MIN_NAVIGATION_INTERVAL) {
            return
        }
        val ft = host.supportFragmentManager.beginTransaction()

        lastNavigationTime = System.currentTimeMillis()
        val fragment = createFragment(route, params) ?: return
        // Hides every visible fragment so the added one is the only one shown. Hidden fragments
        // remain added.
        host.supportFragmentManager.fragments
            .forEach {
                if (it.isVisible) {
                    ft.hide(it)
                }
            }
        ft.add(android.R.id.content, fragment)

        if (addToBackStack) {
            // popBackStackTo matches this route name.
            ft.addToBackStack(route)
        }

        applyTransition(transition, ft)

        // Commits even after state is saved, unlike popBackStackTo, which defers.
        ft.commitAllowingStateLoss()
        if (updateRoute == true) {
            currentRoute = route
        }
        LogUtils.logInfo(StringDecoder.decode("", "") + currentRoute + StringDecoder.decode("", "") + route)
    }

    /**
     * Navigates each route in order, with no params or throttling, and discards the results.
     */
    fun navigateRoutes(vararg args: String) {
        args.forEach { route ->
            ApplicationInitializer.getInstance().build(route).navigation()
        }
    }

    /**
     * 替换Fragment：返回栈为空时直接替换内容，否则回退到checkRoute后再显示新的Fragment
     * @param: checkRoute 在返回栈中查找并清理之后的Fragment，返回栈非空时传空则不做处理
     */
    fun navigateReplace(route: String, params: Map<String, Any> = mapOf(), checkRoute: String = "") {
        LogUtils.logInfo(StringDecoder.decode("", "") + route)
        val host = activity ?: return
        val fragment = createFragment(route, params) ?: return
        // With an empty back stack, replace clears the container and leaves nothing to pop back
        // to.
        if (host.supportFragmentManager.backStackEntryCount == 0) {
            val ft = host.supportFragmentManager.beginTransaction()
            ft.replace(android.R.id.content, fragment)
            ft.commitAllowingStateLoss()
            currentRoute = route
        } else {
            // With entries present and an empty checkRoute, the created fragment is discarded and
            // nothing is shown. Otherwise checkRoute and everything above it are popped, then the
            // new fragment is shown without animation. That show is still subject to the interval
            // check.
            if (checkRoute?.isNotEmpty() == true) {
                popBackStackTo(checkRoute, 1)
                showFragment(route, params, ProgressDao_Impl.NONE)
            }
        }
    }

    /**
     * Any throw, including a result that is not a Fragment, makes this return null.
     */
    fun createFragment(route: String, params: Map<String, Any> = mapOf()): Fragment? {
        try {
            val postCard: Postcard = ApplicationInitializer.getInstance().build(route)

            // The mapped list is discarded; only the extras put on postCard matter. Branch order
            // matters because String and boxed numbers are also Serializable. A List that is not
            // an ArrayList fails the cast, so null is returned. Values matching no branch are left
            // out.
            params.mapTo(ArrayList(params.size)) {
                when (it.value) {
                    is String -> {
                        postCard.withString(it.key, it.value as String)
                    }

                    is List<*> -> {
                        postCard.withStringArrayList(it.key, it.value as ArrayList<String>)
                    }

                    is Int -> {
                        postCard.withInt(it.key, it.value as Int)
                    }

                    is Long -> {
                        postCard.withLong(it.key, it.value as Long)
                    }

                    is Double -> {
                        postCard.withDouble(it.key, it.value as Double)
                    }

                    is Short -> {
                        postCard.withShort(it.key, it.value as Short)
                    }

                    is Bundle -> {
                        postCard.withBundle(it.key, it.value as Bundle)
                    }

                    is Float -> {
                        postCard.withFloat(it.key, it.value as Float)
                    }

                    is Boolean -> {
                        postCard.withBoolean(it.key, it.value as Boolean)
                    }

                    is Serializable -> {
                        postCard.withSerializable(it.key, it.value as Serializable)
                    }

                    is Parcelable -> {
                        postCard.withParcelable(it.key, it.value as Parcelable)
                    }

                    else -> {
                        postCard
                    }
                }
            }
            return postCard.navigation() as Fragment
        } catch (ee: Throwable) {
        }

        return null
    }

    fun goBack() {
        // Returns without popping when the activity is destroyed.
        if (activity!!.isDestroyed) return
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * NONE leaves the transaction's defaults. CUSTOM and any value not listed set the four
     * Resources2 resources as the enter, exit, pop-enter and pop-exit animations.
     */
    private fun applyTransition(transition: ProgressDao_Impl, ft: FragmentTransaction) {
        when (transition) {

            ProgressDao_Impl.FADE -> ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)

            ProgressDao_Impl.CLOSE -> ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)

            ProgressDao_Impl.OPEN -> ft.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)

            ProgressDao_Impl.NONE -> {
                // none
            }

            else -> ft.setCustomAnimations(
                Resources2.Drawables.iconSearch,
                Resources2.Drawables.iconExit,
                Resources2.Drawables.iconClose,
                Resources2.Drawables.iconMenu
            )
        }
    }

    fun reserved(n: Int) {
    }
}
