/*
 * Base activity that hands back presses, key events and back-stack pops to the top fragment found
 * through FragmentRouter, and posts activity results to ObjectEventBus. onCreate has to run first:
 * it sets up the immersive status bar, stores this instance in the companion's two delegated
 * references, gives itself to FragmentRouter and registers the back-stack listener. Views looked
 * up by id are kept in viewCache until clearViewCache is called. Stop and state-save callbacks
 * call FragmentManagerHelper.noteStateNotSaved on the support fragment manager.
 */
package com.evnotro.lon.utils

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManagerHelper
import com.gyf.immersionbar.ImmersionBar
import secure.strings.decoder.decoder.StringDecoder
import java.lang.reflect.Field
import java.lang.reflect.Method

open class PuNbActivity : AppCompatActivity() {

    val fragmentRouter = FragmentRouter

    companion object {
        private val activityWeakRef = WeakRefDelegate<PuNbActivity>()

        private val activityStrongRef = WeakReferenceDelegate<PuNbActivity>()

        var weakActivity: PuNbActivity by activityWeakRef

        var strongActivity: PuNbActivity? by activityStrongRef

        /**
         * Compares the current back-stack size with the size recorded at the last change. Going
         * from 3 entries to 2 calls onLazyLoad on the top fragment and on its visible child. Going
         * from 2 to 3 only updates the stored count.
         */
        private fun onBackStackChanged(act: PuNbActivity) {
            // Only react when an entry was popped from the back stack
            if (act.supportFragmentManager.backStackEntryCount < act.lastBackStackCount) {
                val fragment = FragmentRouter.findTopFragment()
                if (fragment != null) {
                    fragment.onLazyLoad()
                }
                val currentFragment = FragmentRouter.findVisibleChildFragment(fragment)
                if (currentFragment != null) {
                    currentFragment.onLazyLoad()
                }
            }
            // The count is recorded after every change, including pushes, so the next comparison
            // uses the latest size.
            act.lastBackStackCount = act.supportFragmentManager.backStackEntryCount
        }
    }

    /**
     * Starts at 0, so nothing can count as a pop until a push has been recorded.
     */
    private var lastBackStackCount = 0

    private val names: Array<String> = arrayOf(
        StringDecoder.decode("", ""),
        StringDecoder.decode("", "")
    )

    val viewCache = mutableMapOf<Int, View>()
    lateinit var immersionBar: ImmersionBar
    protected fun isImmersionEnabled(): Boolean = true
    private lateinit var invoker: Any
    private var handler: Method? = null
    @Deprecated(
        "change to call FragmentManagerHelper.noteStateNotSaved"
    )
    /**
     * On API level 11 and above, this walks up the superclasses of the runtime class until a
     * simple name matches either entry of names. It reads a field from that class, finds a named
     * method on the field's value and invokes it. The value and the method are kept in invoker and
     * handler, so later calls skip the lookup. Exceptions are caught and ignored.
     */
    private fun invokeFragmentManagerNoteStateNotSaved() {
        if (Build.VERSION.SDK_INT < 11) {
            return
        }

        try {
            // Check if the handler method is already cached
            if (handler != null) {
                handler?.invoke(invoker)  // Use the handler to avoid repeating reflection
                return
            }

            // Walk up the superclasses until one of the expected names matches
            var parentClass: Class<*> = javaClass
            do {
                parentClass = parentClass.superclass
            } while (names[0] != parentClass.simpleName && names[1] != parentClass.simpleName)

            // Look up the field on the matched superclass
            val targetField =
                findDeclaredField(parentClass, StringDecoder.decode("", ""))
            targetField?.let {
                invoker = it.get(this)
                handler =
                    findDeclaredMethod(invoker, StringDecoder.decode("", ""))

                // Invoke the method
                handler?.invoke(invoker)
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Checks the object's class and then each superclass, stopping before Any, for a declared
     * method with the given name and parameter types. Returns null if none is found.
     */
    private fun findDeclaredMethod(
        invoker: Any,
        methodName: String,
        vararg types: Class<*>
    ): Method? {
        var current: Class<*> = invoker.javaClass
        while (current != Any::class.java) {
            try {
                return current.getDeclaredMethod(methodName, *types)
            } catch (e: Exception) {
                // move to superclass
                current = current.superclass
            }
        }
        return null
    }

    /**
     * A null class throws NoSuchFieldException. Otherwise only the given class is searched, and
     * the field is made accessible before it is returned.
     */
    private fun findDeclaredField(parentClass: Class<*>?, fieldName: String): Field {
        if (parentClass == null) {
            throw NoSuchFieldException()
        }
        try {
            return parentClass.getDeclaredField(fieldName).apply {
                isAccessible = true
            }
        } finally {
            parentClass.superclass
        }
    }

    /**
     * A cached view is returned even if the layout has since been replaced, until clearViewCache
     * runs. Ids that findViewById cannot resolve are never cached, so they are looked up again on
     * each call.
     */
    open fun findCachedView(elementId: Int): View? {
        var view = viewCache[elementId]
        if (view == null) {
            view = findViewById<View>(elementId)
            if (view != null) {
                viewCache[elementId] = view
            }
        }
        return view
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ObjectEventBus.post(ActivityResult(requestCode, resultCode, data))
    }

    override fun onBackPressed() {
        // With no top fragment, the default back handling runs. If the top fragment reports swipe
        // enabled, the press is consumed and nothing happens.
        val top = fragmentRouter.findTopFragment() ?: return super.onBackPressed()
        if (!top.isSwipeEnabled()) {
            fragmentRouter.goBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isImmersionEnabled()) initImmersionBar(false)
        // Both companion references point to the most recently created instance, so a newer
        // activity replaces an older one.
        weakActivity = this
        strongActivity = this

        fragmentRouter.activity = this
        supportFragmentManager.addOnBackStackChangedListener {
            onBackStackChanged(this)
        }
    }

    override fun onKeyDown(keyCode: Int, evt: KeyEvent?): Boolean {
        // A true result from the top fragment both consumes the key and pops one fragment through
        // the router. Any other result falls through to the default handling.
        if (fragmentRouter.findTopFragment()?.handleKeyEvent(keyCode, evt) == true) {
            fragmentRouter.goBack()
            return true
        }
        return super.onKeyDown(keyCode, evt)
    }

    override fun onNewIntent(i: Intent?) {
        super.onNewIntent(i)
        // Storing the new intent makes later reads of intent return the latest launch intent
        // instead of the one that created the activity.
        intent = i
    }

    override fun onPause() {
        super.onPause()
        LogUtils.logInfo(StringDecoder.decode("", ""))
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Pending router actions run only after the fragments have resumed.
        fragmentRouter.runPendingActions()
    }

    override fun onSaveInstanceState(state: Bundle) {
        super.onSaveInstanceState(state)
        LogUtils.logInfo(StringDecoder.decode("", ""))

        FragmentManagerHelper.noteStateNotSaved(supportFragmentManager)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        FragmentManagerHelper.noteStateNotSaved(supportFragmentManager)
    }

    override fun onStop() {
        super.onStop()
        LogUtils.logInfo(StringDecoder.decode("", ""))

        FragmentManagerHelper.noteStateNotSaved(supportFragmentManager)
    }

    /**
     * onCreate calls this with false for light status-bar icons; calling it again with true
     * switches to dark icons. The bar is kept transparent, and the configured builder stays in
     * immersionBar.
     */
    fun initImmersionBar(isDarkFont: Boolean) {
        immersionBar = ImmersionBar.with(this@PuNbActivity)
        immersionBar.statusBarDarkFont(isDarkFont, 0.3f)
            .statusBarColor(android.R.color.transparent)
            .addTag(StringDecoder.decode("", ""))
            .init()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }
}
