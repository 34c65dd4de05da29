/*
 * Renders subject names as selectable tabs, with one highlighted position and a shared width
 * applied to every row. setSubjects replaces the list and clamps the starting selection.
 * selectPosition moves the highlight and refreshes only the old and new rows. Tapping an
 * unselected row only reports its position through onSubjectClick, so the highlight moves only
 * when the caller then calls selectPosition.
 */
package com.torsato.mgxk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torsato.about.R
import com.torsato.mgxk.databinding.ExamSubjectBinding
import shield.runtime.text.decode.StringDecoder

class MgxkPrevExamSubjectAdapter(
    private val onSubjectClick: (Int) -> Unit
) : RecyclerView.Adapter<MgxkPrevExamSubjectAdapter.VH>() {

    private var subjects: List<String> = emptyList()
    var selectedPosition: Int = 0
        private set
    /**
     * Applied as layout params each time a row is bound; setItemWidth does not notify, so a new
     * width appears only on rows bound afterwards.
     */
    private var itemWidth: Int = RecyclerView.LayoutParams.MATCH_PARENT

    fun setItemWidth(width: Int) {
        itemWidth = width
    }

    fun getItemWidth(): Int = itemWidth

    fun setSubjects(newSubjects: List<String>, initialSelected: Int) {
        subjects = newSubjects
        // The upper bound is coerced to at least 0, so an empty list yields selection 0; with
        // three subjects, an initialSelected of 5 becomes 2.
        selectedPosition = initialSelected.coerceIn(0, (newSubjects.size - 1).coerceAtLeast(0))
        notifyDataSetChanged()
    }

    fun selectPosition(position: Int) {
        if (subjects.isEmpty()) return
        val oldPos = selectedPosition
        selectedPosition = position.coerceIn(0, subjects.size - 1)
        if (oldPos != selectedPosition) {
            notifyItemChanged(oldPos)
            notifyItemChanged(selectedPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ExamSubjectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun getItemCount(): Int = subjects.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        // getOrElse binds an empty title instead of throwing if a position falls past the end of
        // the list.
        val subject = subjects.getOrElse(position) { "" }
        val isSelected = position == selectedPosition

        holder.itemView.layoutParams = RecyclerView.LayoutParams(itemWidth, RecyclerView.LayoutParams.WRAP_CONTENT)
        holder.binding.titleText.text = subject
        holder.binding.iconImage.setImageResource(iconFor(subject))

        holder.binding.root.setBackgroundResource(
            if (isSelected) R.drawable.bg_subject_selected else R.drawable.bg_subject_normal
        )
        holder.binding.indicator.visibility = if (isSelected) View.VISIBLE else View.GONE

        holder.itemView.setOnClickListener {
            // Reads selectedPosition live rather than the bind-time isSelected, so tapping the
            // current tab does nothing even if this row has not been rebound.
            if (position != selectedPosition) {
                onSubjectClick(position)
            }
        }
    }

    // The alternate icon is used only when the first marker is absent and the second one is present.
    private fun iconFor(subject: String): Int = when {
        subject.contains(StringDecoder.decode("", "")) -> R.drawable.ic_subject_default
        subject.contains(StringDecoder.decode("", "")) -> R.drawable.ic_subject_alternate
        else -> R.drawable.ic_subject_default
    }

    class VH(val binding: ExamSubjectBinding) : RecyclerView.ViewHolder(binding.root)
}
