/*
 * Lists favorite questions by title and time text and hands a tapped row's item to the callback.
 * The list starts empty and is filled only through submitList, which stores the given list and
 * redraws every row.
 */
package com.torsato.mgxk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torsato.mgxk.databinding.CollectionRowBinding

class MgxkMyCollectionAdapter(
    private val onClick: (FavoriteQuestionItem) -> Unit
) : RecyclerView.Adapter<MgxkMyCollectionAdapter.CollectionViewHolder>() {

    private var items: List<FavoriteQuestionItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionViewHolder {
        val binding = CollectionRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CollectionViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CollectionViewHolder, position: Int) {
        val item = items[position]
        holder.binding.titleText.text = item.title
        holder.binding.timeText.text = item.timeText
        // The listener is set again on every bind, so a recycled holder reports the item it
        // currently shows.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    fun submitList(newItems: List<FavoriteQuestionItem>) {
        // The list is kept as passed in, and the full redraw shows the new contents whatever their
        // size.
        items = newItems
        notifyDataSetChanged()
    }

    class CollectionViewHolder(
        val binding: CollectionRowBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
