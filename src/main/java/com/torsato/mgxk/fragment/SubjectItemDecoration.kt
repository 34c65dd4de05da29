package com.torsato.mgxk.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SubjectItemDecoration(private val rightOffset: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)
        if (pos == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val isLast = pos >= count - 1
        if (!isLast) {
            outRect.right = rightOffset
        }
    }
}
