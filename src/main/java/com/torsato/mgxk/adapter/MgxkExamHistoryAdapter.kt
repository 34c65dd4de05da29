/*
 * Lists past exams, showing each one's score, a pass or fail colour, its title and a line with
 * date, minutes and result, and passes the exam to onClick when its row is tapped. submitList
 * copies the given elements into the adapter's own list and redraws all rows. The companion object
 * holds the pass threshold, the date formatter and calculateScore, all used while binding.
 */
package com.torsato.mgxk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torsato.about.R
import com.torsato.mgxk.databinding.MgxkItemExamHistoryBinding
import com.torsato.mgxk.entity.database.Exam
import java.util.Calendar

class MgxkExamHistoryAdapter(
    private val onClick: (Exam) -> Unit
) : RecyclerView.Adapter<MgxkExamHistoryAdapter.VH>() {

    class VH(val binding: MgxkItemExamHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Filled only by submitList, so later changes to the caller's list do not reach the rows.
     */
    private val exams = mutableListOf<Exam>()

    fun submitList(list: List<Exam>) {
        exams.clear()
        exams.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = MgxkItemExamHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VH(binding)
    }

    override fun getItemCount(): Int = exams.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = exams[position]
        val context = holder.itemView.context
        val score = calculateScore(item)
        // Exactly 60 passes; the shown number is truncated, so 59.5 fails and displays as 59.
        val pass = score >= PASS_SCORE
        val scoreColor = ContextCompat.getColor(
            context,
            if (pass) R.color.mgxk_exam_history_score_pass else R.color.mgxk_exam_history_score_fail
        )
        holder.binding.scoreText.text = score.toInt().toString()
        holder.binding.scoreText.setTextColor(scoreColor)
        holder.binding.passLabel.setTextColor(scoreColor)
        holder.binding.titleText.text = item.title.orEmpty()
        // Integer division truncates, so 150 gives 2 and -90 gives -1, which is raised to 0.
        val minutes = (item.duration / 60).coerceAtLeast(0)
        holder.binding.metaText.text = context.getString(
            R.string.mgxk_exam_history_meta,
            formatDate(item.start_time),
            minutes,
            if (pass) context.getString(R.string.mgxk_exam_history_pass) else context.getString(R.string.mgxk_exam_history_fail)
        )
        holder.itemView.setOnClickListener { onClick(item) }
    }

    companion object {
        const val PASS_SCORE = 60f

        fun formatDate(time: Long): String {
            // Zero or negative times give an empty string.
            if (time <= 0L) return ""
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            // Calendar months start at 0, hence the +1; month and day are joined with no
            // separator, so March 5 becomes "35", using the device's default time zone.
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            return "${month}${day}"
        }

        // Uses the stored total if set, else sums the scores of the correctly answered questions
        fun calculateScore(exam: Exam): Float {
            // Only a positive stored total wins; zero or below falls back to summing.
            if (exam.total_score > 0f) return exam.total_score

            // A null question list gives 0, a null isCorrect counts as wrong and a null score adds
            // 0; correct answers worth 2 and 3 give 5.
            return exam.questions
                .orEmpty()
                .filter { it.isCorrect == true }
                .fold(0f) { sum, question -> sum + (question.score ?: 0f) }
        }
    }
}
