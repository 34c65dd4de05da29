/*
 * Shows wrong-question entries in a RecyclerView, with each row showing either a wrong-count label
 * or a check icon. The host pushes rows with submitList and pushes the mode plus selected question
 * ids with setPracticeState. Both replace their state wholesale and redraw every row, and
 * onBindViewHolder reads those fields on each bind. Clicks and long clicks hand the bound
 * WrongQuestion to the constructor callbacks, leaving any selection change to the caller.
 */
package com.torsato.mgxk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torsato.about.R
import com.torsato.mgxk.databinding.Roqwagz22Binding

class MgxkMyWrongQuestionAdapter(
    private val onItemClick: (WrongQuestion) -> Unit,
    private val onItemLongClick: (WrongQuestion) -> Unit
) : RecyclerView.Adapter<MgxkMyWrongQuestionAdapter.VH>() {

    private var items: List<WrongQuestion> = emptyList()
    private var practiceMode = false
    /**
     * Matched against each item's questionId; the adapter never edits this set itself, so a check
     * icon changes only after the caller passes a new set.
     */
    private var selectedIds: Set<Int> = emptySet()

    fun submitList(newItems: List<WrongQuestion>) {
        items = newItems
        notifyDataSetChanged()
    }

    fun getItems(): List<WrongQuestion> = items

    fun setPracticeState(practice: Boolean, selected: Set<Int>) {
        practiceMode = practice
        selectedIds = selected
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = Roqwagz22Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        val ctx = holder.itemView.context
        holder.binding.tvTitle.text = item.title
        holder.binding.tvWrongCount.text = ctx.getString(R.string.mgxk_wrong_mark, item.wrongCount)
        holder.binding.tvTime.text = item.timeText
        holder.binding.tvWrongCount.visibility = if (practiceMode) View.GONE else View.VISIBLE
        holder.binding.ivCheck.visibility = if (practiceMode) View.VISIBLE else View.GONE
        val checked = selectedIds.contains(item.questionId)
        holder.binding.ivCheck.setImageResource(
            if (checked) R.drawable.ic_wrong_question_checked else R.drawable.ic_wrong_question_unchecked
        )
        holder.itemView.setOnClickListener { onItemClick(item) }
        // Returning true marks the long press as handled, so the ordinary click listener does not
        // also fire for the same gesture.
        holder.itemView.setOnLongClickListener {
            onItemLongClick(item)
            true
        }
    }

    class VH(val binding: Roqwagz22Binding) : RecyclerView.ViewHolder(binding.root)
}
