/*
 * Shows LineItem labels in a list, either on one line or, when isTwoLine is set, split into a top
 * and a bottom line. submitItems swaps in the whole list and redraws every row, and getItems hands
 * back that same list. Rows get no click behaviour from this adapter.
 */
package com.torsato.mgxk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torsato.about.R
import com.torsato.mgxk.databinding.MgxkItemExamGenerateLineBinding
import shield.strings.codec.codec.StringDecoder

class MgxkExamGenerateLineAdapter : RecyclerView.Adapter<MgxkExamGenerateLineAdapter.VH>() {

    data class LineItem(
        val questionType: Int,
        val displayLabel: String
    )

    private var items: List<LineItem> = emptyList()
    /**
     * Only read at bind time; changing it does not notify, so rows already on screen keep their
     * layout until rebound.
     */
    var isTwoLine: Boolean = false

    fun submitItems(data: List<LineItem>) {
        items = data
        notifyDataSetChanged()
    }

    fun getItems(): List<LineItem> = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = MgxkItemExamGenerateLineBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VH(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        // An out-of-range position leaves the row as previously bound.
        val item = items.getOrNull(position) ?: return
        if (isTwoLine.not()) {
            holder.binding.primaryText.text = item.displayLabel
            holder.binding.secondaryText.text = ""
            holder.binding.secondaryText.visibility = View.GONE
        } else {
            // Two-line mode: the label is split once into a top and a bottom line
            val parts = item.displayLabel
                .split(StringDecoder.decode("", ""), limit = 2)
            val topLabel = parts.getOrNull(0).orEmpty().plus(StringDecoder.decode("", ""))
            val bottomLabel = parts.getOrNull(1).orEmpty()
            holder.binding.primaryText.text = topLabel
            holder.binding.secondaryText.text = bottomLabel
            holder.binding.secondaryText.visibility = View.VISIBLE
            // Colour is set only in this branch; the one-line branch leaves whatever colour a
            // recycled view already carries.
            val color = ContextCompat.getColor(holder.itemView.context, R.color.color_333333)
            holder.binding.primaryText.setTextColor(color)
            holder.binding.secondaryText.setTextColor(color)
        }
        // Drops any listener a recycled row view may still hold.
        holder.itemView.setOnClickListener(null)
    }

    class VH(val binding: MgxkItemExamGenerateLineBinding) : RecyclerView.ViewHolder(binding.root)
}
