/*
 * Drives the subject area of an exam-info layout, switching between a horizontal subject list and
 * a pair of left/right cards. setupSubjectRecycler must run first to attach the layout manager,
 * adapter and spacing decoration. bindSubjects shows the list, hides the cards and sizes items
 * once the list has been laid out. bindActions does the reverse: it shows the cards, hides the
 * list, wires clicks and marks the selected side through highlightTab.
 */
package com.torsato.app.utils

import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torsato.about.R
import com.torsato.mgxk.adapter.MgxkExamSubjectAdapter
import com.torsato.mgxk.databinding.ExamInfoBinding

/**
 * Holds no fields. Every method works only through the binding and adapter passed in.
 */
object MgxkExamGenerateUiHelper {
    /**
     * 绑定科目列表 + 中间单科目栏显示逻辑。
     *
     * 有科目时显示单科目栏与科目列表，并隐藏左右卡片的组合科目样式；title 写入中间单科目栏。
     *
     * @param binding 布局绑定
     * @param adapter 科目列表适配器
     * @param subjectNames 科目名称
     * @param title 单科目文本
     * @param selectedPosition 当前选中的科目位置（高亮对应科目）
     */
    fun bindSubjects(
        binding: ExamInfoBinding,
        adapter: MgxkExamSubjectAdapter,
        subjectNames: List<String>,
        title: String,
        selectedPosition: Int
    ) {
        // 中间：单科目
        binding.examLevelName.text = title

        // 中间单科目栏：只要有科目就展示
        binding.subjectPanelLayout.visibility =
            if (subjectNames.isNotEmpty()) View.VISIBLE else View.GONE

        // 隐藏组合科目样式（左右卡片）
        binding.subjectDualLayout.visibility = View.GONE

        // 中间单科目列表：有科目就展示（滚动 ≥3 时可滑动）
        binding.subjectRecycler.visibility =
            if (subjectNames.isNotEmpty()) View.VISIBLE else View.GONE
        // Returning here skips the adapter update, so an empty list leaves the adapter's previous
        // items and width untouched while the list is hidden.
        if (subjectNames.isEmpty()) return

        adapter.updateSubjects(subjectNames, selectedPosition)
        // Posting defers sizing until after layout, because before the first layout pass the
        // list's width can still be 0.
        binding.subjectRecycler.post {
            updateSubjectItemWidth(binding, subjectNames, adapter)
        }
    }

    /**
     * 根据当前选中的 tab 切换左右卡片背景，文字统一为黑色。
     */
    fun highlightTab(binding: ExamInfoBinding, leftSelected: Boolean) {
        // The two ternaries are mirrored, so exactly one card gets the selected background.
        binding.cardSubjectLeft.setBackgroundResource(
            if (leftSelected) R.drawable.bg_subject_card_selected else R.drawable.bg_subject_card_normal
        )
        binding.cardSubjectRight.setBackgroundResource(
            if (leftSelected) R.drawable.bg_subject_card_normal else R.drawable.bg_subject_card_selected
        )

        // Both labels stay black whatever is selected, so only the background shows the selection.
        val baseTextColor = ContextCompat.getColor(binding.root.context, R.color.black)
        binding.subjectLeftText.setTextColor(baseTextColor)
        binding.subjectRightText.setTextColor(baseTextColor)
    }

    /**
     * 根据当前科目数量与容器宽度，动态计算横向列表的 item 宽度：
     * - 1 个科目：占满一行
     * - ≥2 个科目：按 1/2 计算，多出来的由 RecyclerView 横向滚动。
     */
    private fun updateSubjectItemWidth(
        binding: ExamInfoBinding,
        subjectNames: List<String>,
        adapter: MgxkExamSubjectAdapter
    ) {
        // Uses the same 6dp gap as the decoration in setupSubjectRecycler. For example, at width
        // 1000px and density 3 the spacing is 18. Two columns give (1000 - 18) / 2 = 491, while
        // one subject gets the full 1000.
        val spacing = (6 * binding.root.resources.displayMetrics.density).toInt()
        val count = subjectNames.size
        val columns = if (count > 1) 2 else 1
        val availableWidth = binding.subjectRecycler.width - spacing * (columns - 1)
        // Clamps to 0 when the width is smaller than the gap, for example -18 when the width is
        // still 0.
        val itemWidth = (availableWidth.coerceAtLeast(0)) / columns
        adapter.setItemWidth(itemWidth)
        // Rebinds every item so that the new width takes effect on views already shown.
        adapter.notifyDataSetChanged()
    }

    fun setupSubjectRecycler(binding: ExamInfoBinding, adapter: MgxkExamSubjectAdapter) {
        // Makes setup run only once. Repeat calls would otherwise add another decoration and
        // double the gaps.
        if (binding.subjectRecycler.layoutManager != null) return
        binding.subjectRecycler.layoutManager = LinearLayoutManager(
            binding.root.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.subjectRecycler.adapter = adapter
        val spacing = (6 * binding.root.resources.displayMetrics.density).toInt()
        binding.subjectRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val pos = parent.getChildAdapterPosition(view)
                // Views with no adapter position, such as ones being removed, get no offset.
                if (pos == RecyclerView.NO_POSITION) return
                val count = parent.adapter?.itemCount ?: 0
                // 仅在非最后一个 item 的右侧添加间距
                if (pos < count - 1) {
                    // Spacing goes only to the right of each item except the last, so the row ends
                    // flush.
                    outRect.right = spacing
                }
            }
        })
        // 实际更新时，由 bindSubjects 调用 updateSubjectItemWidth
    }

    fun bindActions(
        binding: ExamInfoBinding,
        leftTitle: String,
        rightTitle: String,
        singleTitle: String,
        leftSelected: Boolean,
        showLeftRight: Boolean = false,
        showRightCard: Boolean = true,
        onLeftClick: (() -> Unit)? = null,
        onRightClick: (() -> Unit)? = null
    ) {
        // Forces card mode, undoing what bindSubjects set.
        binding.subjectDualLayout.visibility = View.VISIBLE
        binding.subjectRecycler.visibility = View.GONE

        binding.subjectLeftText.text = leftTitle
        binding.subjectRightText.text = rightTitle
        binding.examLevelName.text = singleTitle

        binding.cardSubjectRight.visibility = if (showRightCard) View.VISIBLE else View.GONE
        // The right card is usable only when both showLeftRight and showRightCard are true.
        binding.cardSubjectLeft.isClickable = showLeftRight
        binding.cardSubjectRight.isClickable = showLeftRight && showRightCard
        binding.cardSubjectLeft.isEnabled = showLeftRight
        binding.cardSubjectRight.isEnabled = showLeftRight && showRightCard

        // The listeners check the flags again, so a card that is not usable never calls its
        // callback. Each call replaces the previous listener.
        binding.cardSubjectLeft.setOnClickListener {
            if (showLeftRight) onLeftClick?.invoke()
        }
        binding.cardSubjectRight.setOnClickListener {
            if (showLeftRight && showRightCard) onRightClick?.invoke()
        }

        highlightTab(binding, leftSelected)
    }

}
