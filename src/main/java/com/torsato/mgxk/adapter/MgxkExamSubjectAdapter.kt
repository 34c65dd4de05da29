/*
 * Shows exam subject titles in a list where exactly one position counts as selected, marked by a
 * background and a visible indicator. The owner loads titles and the starting selection with
 * updateSubjects and moves the highlight with selectItem. Tapping an unselected row only reports
 * its position through the callback and leaves the highlight in place until the owner calls
 * selectItem. The stored item width is applied to each row when it binds, so a new width shows
 * only after rows rebind.
 */
package com.torsato.mgxk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torsato.about.R
import com.torsato.mgxk.databinding.ExamSubjectBinding
import shield.runtime.strings.strings.StringDecoder

class MgxkExamSubjectAdapter(
    private val onSubjectClick: (Int) -> Unit
) : RecyclerView.Adapter<MgxkExamSubjectAdapter.ExamSubjectViewHolder>() {
    private var subjects = emptyList<String>()
    private var selectedPosition = 0
    private var itemWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT

    fun updateSubjects(subjects: List<String>, selectedIndex: Int) {
        this.subjects = subjects
        // The index is clamped into the list's range, for example 7 with 3 subjects becomes 2; an
        // empty list has lastIndex -1, which is raised to 0, so the selection becomes 0.
        this.selectedPosition = selectedIndex.coerceIn(0, subjects.lastIndex.coerceAtLeast(0))
        notifyDataSetChanged()
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun selectItem(position: Int) {
        if (subjects.isEmpty()) return
        val safePosition = position.coerceIn(0, subjects.lastIndex)
        // Returning early here avoids rebinding two rows when nothing changed.
        if (safePosition == selectedPosition) return
        val previous = selectedPosition
        selectedPosition = safePosition
        // Rebinding both the old and the new row keeps only one row drawn as selected.
        notifyItemChanged(previous)
        notifyItemChanged(selectedPosition)
    }

    fun getItemWidth(): Int {
        return itemWidth
    }

    fun setItemWidth(width: Int) {
        itemWidth = width
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamSubjectViewHolder {
        val binding = ExamSubjectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExamSubjectViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExamSubjectViewHolder, position: Int) {
        val title = subjects.getOrNull(position).orEmpty()
        val selected = position == selectedPosition

        // Layout params are replaced on every bind, so a width set later applies to any row bound
        // afterwards.
        holder.itemView.layoutParams = RecyclerView.LayoutParams(
            itemWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        holder.binding.titleText.text = title
        // Subjects whose title contains the marker text get their own icon
        holder.binding.iconImage.setImageResource(
            if (title.contains(StringDecoder.decode("", ""))) R.drawable.ic_subject_marked else R.drawable.ic_subject_default
        )
        holder.binding.root.setBackgroundResource(
            if (selected) R.drawable.bg_subject_selected else R.drawable.bg_subject_unselected
        )
        holder.binding.indicator.visibility = if (selected) View.VISIBLE else View.GONE

        holder.itemView.setOnClickListener {
            // The position is captured at bind time, and taps on the already selected row are
            // dropped.
            if (position != selectedPosition) {
                onSubjectClick(position)
            }
        }
    }

    override fun getItemCount(): Int = subjects.size

    class ExamSubjectViewHolder(
        val binding: ExamSubjectBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
