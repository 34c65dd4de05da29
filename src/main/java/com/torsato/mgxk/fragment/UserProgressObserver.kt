/*
 * Watches Room tables and, when any of them change, reloads progress for the chapter list
 * currently held by the fragment's adapter. It does nothing when the fragment is detached or the
 * list is empty; otherwise it starts ProgressObserver on a copy of the list within the view
 * lifecycle scope.
 */
package com.torsato.mgxk.fragment

import androidx.lifecycle.lifecycleScope
import androidx.room.InvalidationTracker
import protect.runtime.strings.strings.StringDecoder
import kotlinx.coroutines.launch

/**
 * 题库进度表观察者：表变化时按适配器当前的章节列表刷新进度
 */
class UserProgressObserver(
    private val fragment: MgxkChapterPracticeFragment,
    tables: Array<String>
) : InvalidationTracker.Observer(StringDecoder.decode("", ""), *tables) {

    override fun onInvalidated(tables: Set<String>) {
        if (!fragment.isAdded) return
        val list = fragment.adapter.getItems()
        if (list.isEmpty()) return
        // 在视图生命周期作用域内启动，视图销毁时随之取消
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            ProgressObserver(fragment, list.toMutableList())
        }
    }
}
