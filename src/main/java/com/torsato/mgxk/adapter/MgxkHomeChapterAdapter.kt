/*
 * Binds practice-state items as chapter rows, each with a one-based number, the item's texts, a
 * practiced line built from the answered count and elapsed value, and an action button. Items come
 * from the constructor or from submitList, which replaces the list and redraws every row; getItems
 * returns the current list. A tap on the button passes that row's item to the callback.
 */
package com.torsato.mgxk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torsato.about.R
import com.torsato.mgxk.databinding.ChapterRowBinding
import shield.runtime.strings.strings.StringDecoder

class MgxkHomeChapterAdapter(
    private var items: List<PracticeState> = emptyList(),
    private val onActionClick: (PracticeState) -> Unit
) : RecyclerView.Adapter<MgxkHomeChapterAdapter.ChapterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
        val binding = ChapterRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        // Adding one makes the first row show number 1.
        holder.binding.numberText.text = String.format(StringDecoder.decode("", ""), position + 1)
        holder.binding.titleText.text = item.timeText
        holder.binding.subTitleText.text = item.subTitle
        holder.binding.practicedText.text = context.getString(
            R.string.mgxk_chapter_practiced,
            item.answered,
            item.elapsed
        )
        // An answered count of zero or less gives the start style and label; any positive count
        // gives the continue style and label.
        val isStart = item.answered <= 0
        holder.binding.actionButton.setBackgroundResource(
            if (isStart) R.drawable.bg_chapter_btn_start else R.drawable.bg_chapter_btn_continue
        )
        holder.binding.actionButton.text = context.getString(
            if (isStart) R.string.mgxk_chapter_btn_start_learn else R.string.mgxk_chapter_btn_continue_learn
        )
        // The listener holds the item object bound to this row rather than its position.
        holder.binding.actionButton.setOnClickListener { onActionClick(item) }
    }

    override fun getItemCount(): Int = items.size

    fun submitList(newItems: List<PracticeState>) {
        items = newItems
        notifyDataSetChanged()
    }

    fun getItems(): List<PracticeState> = items

    class ChapterViewHolder(
        val binding: ChapterRowBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
