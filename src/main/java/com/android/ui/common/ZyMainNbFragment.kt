/*
 * Builds a bottom tab bar of radio buttons, each backed by a child fragment. It reads three
 * resource arrays through ResourceResolver: labels, icons and routes. For each label, the
 * presenter creates a fragment from that entry's route and parameters. Each button's id equals its
 * fragment's position in the list, so a checked id maps straight to an index for showFragment.
 * showFragment hides every other added fragment and adds or shows the target in one transaction.
 * TabJumpEvent can switch tabs from outside, and view lookups go through a cache that is emptied
 * when the view is destroyed.
 */
package com.android.ui.common

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.evnotro.lon.utils.LogUtils
import com.evnotro.lon.utils.PuNbActivity
import com.evnotro.lon.utils.PuNbFragment
import com.evnotro.lon.utils.ResourceResolver
import com.evnotro.lon.utils.StatusBarUtil
import com.evnotro.lon.utils.TabJumpEvent
import app.core.module.res.R
import app.core.text.decode.StringDecoder

@Route(path = "/module_king/index")
class ZyMainNbFragment : PuNbFragment() {
    /**
     * Child fragments in tab order; entry i belongs to the radio button whose id is i.
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * -1 means no tab has been shown yet; showFragment uses this value to skip reselection and to
     * find the fragment to hide.
     */
    private var selectedIndex = -1

    private fun showFragment(index: Int) {
        try {
            // Re-checking the current tab commits no transaction.
            if (selectedIndex == index) return
            val transaction = childFragmentManager.beginTransaction()

            val targetFragment = fragments[index]

            // 隐藏当前显示的 Fragment（如果有）
            val selectedFragment = if (selectedIndex >= 0) fragments[selectedIndex] else null

            // 隐藏除目标外所有已添加的 Fragment
            fragments.filter { it != targetFragment && it.isAdded }.forEach { transaction.hide(it) }

            selectedIndex = index

            selectedFragment?.let { transaction.hide(it) }

            // A fragment not yet attached is added to the container in this same transaction;
            // later selections only show it again, so it keeps its state.
            if (!targetFragment.isAdded) {
                // 先移除可能残留的状态，再添加
                childFragmentManager.beginTransaction().remove(targetFragment).commitAllowingStateLoss()
                transaction.add(R.id.fragment_container, targetFragment)
            }
            transaction.show(targetFragment)
            // Any exception during the switch is caught and ignored.
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
        }
    }

    override fun clearViewCache() = viewCache.clear()

    override fun onShow() {
        super.onShow()
        LogUtils.logInfo(StringDecoder.decode("", ""))
    }


    /**
     * Changes only the stored index without a transaction; a later showFragment with the same
     * index is then skipped.
     */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    /**
     * A pending flag is consumed and returns true at once. Otherwise, if shouldShowExitTip() is
     * false, an intent whose action and category come from StringDecoder is started. If it is
     * true, a short toast is shown near the bottom instead. Every path returns true.
     */
    override fun isSwipeEnabled(): Boolean {
        if (isBackPending) {
            isBackPending = false
            return true
        }
        return if (!shouldShowExitTip()) {
            super.isSwipeEnabled()
            val intent = Intent(StringDecoder.decode("", "")).apply { addCategory(StringDecoder.decode("", "")) }
            startActivity(intent)
            true
        } else {
            Toast.makeText(context, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).apply { setGravity(Gravity.BOTTOM, 0, 300) }.show()
            true
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_main_tab, container, false)
    }

    /**
     * Emptying the cache keeps views from the destroyed layout from being returned once the view
     * is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
    }


    fun getSelectedIndex(): Int {
        return selectedIndex
    }


    override fun onFirstLoad() {
        super.onFirstLoad()
        // Window background and status bar styling happen only while an activity is attached.
        if(activity!=null) {
            PuNbActivity.strongActivity?.window?.decorView?.background = ColorDrawable(ContextCompat.getColor(requireActivity(), R.color.main_background))
            StatusBarUtil.apply {
                showStatusBar(requireActivity())
                setTransparentStatusBar(requireActivity())
                setLightStatusBar(requireActivity(), true)
            }
        }
        // Icons and routers are read with the same index as the current label, so both arrays must
        // hold at least as many entries as the labels array.
        val icons = resources.obtainTypedArray(ResourceResolver.getArrayId(context, StringDecoder.decode("", "")))
        val routers = resources.getStringArray(ResourceResolver.getArrayId(context, StringDecoder.decode("", "")))
        fragments.clear()
        resources.getStringArray(ResourceResolver.getArrayId(context, StringDecoder.decode("", ""))).forEachIndexed { index, item ->
            AppCompatRadioButton(activity!!).apply {
                text = item
                // The id is set before the fragment is added, so it equals the fragment's future
                // index. For example, if the second entry's fragment is null, the third label gets
                // id 1.
                id = fragments.size
                gravity = Gravity.CENTER
                textSize = 12F
                setTextColor(ContextCompat.getColorStateList(requireActivity(), R.color.tab_text_color))
                buttonDrawable = null
                paint.isFakeBoldText = true
                setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(requireActivity(), icons.getResourceId(index, 0)), null, null)
                layoutParams = RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1f)
                val params = presenter.parseParams(routers[index])
                // The router is the text before the first separator, while parseParams receives
                // the whole entry.
                val router = routers[index].split(StringDecoder.decode("", ""))[0]
                // A null fragment ends this label's lambda before the button joins the group.
                fragments.add(presenter.createFragment(router, params) ?: return@forEachIndexed)
                findCachedViewById<RadioGroup>(R.id.tab_group)!!.addView(this)
            }
        }
        // The typed array is released once every icon id has been read.
        icons.recycle()
        findCachedViewById<RadioGroup>(R.id.tab_group)!!.setOnCheckedChangeListener { _, checkedId -> showFragment(checkedId) }
        // Checking id 0 fires the listener above, so the first tab is shown immediately.
        findCachedViewById<RadioGroup>(R.id.tab_group)!!.check(0)

        // Each posted value is a tab index and goes through the same listener and showFragment.
        TabJumpEvent.observe(this) {
            findCachedViewById<RadioGroup>(R.id.tab_group)!!.check(it)
        }
    }

    /**
     * Returns the cached view for the id, or else finds it under the fragment's root and caches
     * it. A miss is not cached and returns null when there is no view. The cast is unchecked, so a
     * wrong T fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedViewById(id: Int): T? {
        val cached = viewCache[id]
        if (cached != null) return cached as T
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found as T
    }
}
