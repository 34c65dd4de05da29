/*
 * Shows exercise options in a RecyclerView and marks each one as unanswered, selected, correct or
 * wrong from its entity's fields. Callers replace the whole list through updateItems, which
 * redraws every row. Each bind resets the row's index, colours and result icon before applying
 * that state. A tap reports the row's current adapter position to the registered listener.
 */
package com.torsato.mgxk.exercise

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torsato.about.R
import com.torsato.mgxk.databinding.ItemMgxkExerciseBinding
import com.torsato.mgxk.entity.ExerciseItemEntity

class MgxkExerciseAdapter(
    private val useDailyStyle: Boolean = false,
) : RecyclerView.Adapter<MgxkExerciseAdapter.VH>() {

    /**
     * This is the list that binding reads; updateItems replaces its contents and notifies the
     * view.
     */
    val items = mutableListOf<ExerciseItemEntity>()
    private var onItemClickListener: ((Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        this.onItemClickListener = listener
    }

    class VH(val binding: ItemMgxkExerciseBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(list: List<ExerciseItemEntity>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): VH {
        return VH(
            ItemMgxkExerciseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
    ) {
        val it = items[position]
        val context = holder.itemView.context
        
        holder.binding.tvIndex.text = it.index
        holder.binding.tvContent.text = it.content
        // Defaults are set first because a recycled holder still has the visibility and colours of
        // the row it last showed.
        holder.binding.ivResult.visibility = View.GONE
        holder.binding.tvIndex.visibility = View.VISIBLE

        holder.binding.tvIndex.setBackgroundResource(R.drawable.bg_exercise_index)
        holder.binding.tvIndex.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
        holder.binding.tvContent.setTextColor(ContextCompat.getColor(context, android.R.color.black))

        // A null correct means there is no result yet, so only isSelected chooses between the
        // selected and normal backgrounds.
        if (it.correct == null) {
            if (it.isSelected) {
                setBackgroundKeepPadding(holder.itemView, R.drawable.bg_exercise_option_selected)
            } else {
                setBackgroundKeepPadding(holder.itemView, R.drawable.bg_exercise_option_normal)
            }
        } else {
            // Codes 1 and 3 both show the correct icon on the selected background in place of the
            // index, and 2 shows the wrong icon. Any other code, for example 0, falls back to the
            // normal background and keeps the index visible.
            when (it.correct) {
                1, 3 -> {
                    setBackgroundKeepPadding(holder.itemView, R.drawable.bg_exercise_option_selected)
                    holder.binding.tvIndex.visibility = View.GONE
                    holder.binding.ivResult.visibility = View.VISIBLE
                    holder.binding.ivResult.setImageResource(R.drawable.ic_exercise_correct)
                }

                2 -> {
                    setBackgroundKeepPadding(holder.itemView, R.drawable.bg_exercise_option_wrong)
                    holder.binding.tvIndex.visibility = View.GONE
                    holder.binding.ivResult.visibility = View.VISIBLE
                    holder.binding.ivResult.setImageResource(R.drawable.ic_exercise_wrong)
                }

                else -> {
                    setBackgroundKeepPadding(holder.itemView, R.drawable.bg_exercise_option_normal)
                    holder.binding.ivResult.visibility = View.GONE
                }
            }
        }

        holder.itemView.setOnClickListener {
            // The position is read when the row is tapped rather than at bind time, so a row that
            // has moved still reports its own index. NO_POSITION means the row is leaving the
            // list, and the tap is dropped.
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            onItemClickListener?.invoke(pos)
        }
    }

    /**
     * setBackgroundResource can replace the view's padding with the drawable's own padding, so the
     * four values are saved first and restored afterwards.
     */
    private fun setBackgroundKeepPadding(
        view: View,
        backgroundResId: Int,
    ) {
        val paddingLeft = view.paddingLeft
        val paddingTop = view.paddingTop
        val paddingRight = view.paddingRight
        val paddingBottom = view.paddingBottom
        view.setBackgroundResource(backgroundResId)
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

}
