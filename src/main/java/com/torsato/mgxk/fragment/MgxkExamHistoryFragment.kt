/*
 * Loads the user's saved exam records, narrows them to the current subject and lists them with a
 * summary of average score, record count and best score, or shows an empty state when nothing
 * remains. onCreateView must run first because every later step reads the binding it assigns.
 * onFirstLoad wires the header and empty-state buttons and builds an adapter whose item click
 * caches a chapter entity and opens another fragment with the returned id. It then reads all
 * records off the main thread and filters, reverses and copies them before they reach the adapter
 * and the summary.
 */
package com.torsato.mgxk.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.torsato.about.R
import com.torsato.mgxk.adapter.MgxkExamHistoryAdapter
import com.torsato.mgxk.databinding.S19ufj7Binding
import com.torsato.mgxk.entity.MgxkChapterEntity
import com.torsato.mgxk.entity.SubSubjectEntityUtil
import com.torsato.mgxk.entity.database.Exam
import com.torsato.mgxk.entity.database.UserExam
import com.torsato.mgxk.exercise.ChapterEntityCache
import com.torsato.app.utils.DatabaseHolder
import com.torsato.app.utils.ExamSubjectLookup
import com.torsato.app.utils.SpUtils
import stringcipher.runtime.core.core.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The route path lets ARouter look this fragment up by a string path instead of by its class.
 */
@Route(path = "/module_flavors/exam_history")
class MgxkExamHistoryFragment : MgxkBaseFragment() {
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: S19ufj7Binding

    private val darkStatusBar = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = S19ufj7Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Always returns the constant false field.
     */
    override fun isStatusBarDarkFont(): Boolean = darkStatusBar

    override fun onFirstLoad() {
        super.onFirstLoad()

        binding.headerBinding.tvTitle.text = getString(R.string.mgxk_exam_history)

        binding.headerBinding.ivBack.setOnClickListener {
            presenter.goBack()
        }

        binding.emptyBinding.btnGoMock.setOnClickListener {
            runWhenLoggedIn {

                // goBack is called before showFragment, so this screen is popped before the next
                // one opens.
                presenter.goBack()
                presenter.showFragment(StringDecoder.decode("", ""))
            }
        }

        // Marks the clicked exam as a review and keeps only its non-null question ids; a null
        // questions list gives no ids. A title of "  " trims to empty and falls back to this
        // screen's title string.
        val adapter = MgxkExamHistoryAdapter {
            it.isReview = true
            val questionIds = it.questions?.mapNotNull { it.question_id } ?: emptyList()
            val moduleTitle = it.title?.trim().orEmpty().ifEmpty {
                getString(R.string.mgxk_exam_history)
            }
            // Only the key returned by the cache goes into the fragment arguments, not the entity
            // itself.
            val moduleId = ChapterEntityCache.put(
                MgxkChapterEntity(
                    name = moduleTitle,
                    questionIds = ArrayList(questionIds),
                    exam = it,
                    fromMyExamHistory = true,
                )
            )
            presenter.showFragment(
                StringDecoder.decode("", ""),
                mapOf(StringDecoder.decode("", "") to moduleId)
            )

        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val spacingPx = resources.getDimensionPixelSize(R.dimen.dp_10)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val pos = parent.getChildAdapterPosition(view)
                // Only items before the last get a bottom gap: with 3 items, positions 0 and 1 get
                // spacingPx and position 2 gets none. NO_POSITION is skipped.
                if (pos != RecyclerView.NO_POSITION && pos < state.itemCount - 1) {
                    outRect.bottom = spacingPx
                }
            }
        })
        binding.recyclerView.adapter = adapter

        // The view lifecycle scope cancels this coroutine when the view is destroyed, so the
        // binding is not touched afterwards. Only the DAO read runs on the IO dispatcher.
        viewLifecycleOwner.lifecycleScope.launch {
            val raw = withContext(Dispatchers.IO) {
                DatabaseHolder.getUserExamDao().getAll()
            }
            val currentSubjectId = SpUtils.getBadgeCount()
            // The list is shown in the reverse of the order getAll returns.
            val filtered = filterExamsBySubject(raw, currentSubjectId).asReversed()
            val activityList = filtered.map {
                Exam(it.id, it.duration, it.start_time, it.title, it.questions, it.total_score, it.isReview)
            }
            adapter.submitList(activityList)

            val isEmpty = activityList.isEmpty()
            binding.emptyBinding.layoutContainer.visibility = if (isEmpty) View.VISIBLE else View.GONE
            binding.layoutContent.visibility = if (isEmpty) View.GONE else View.VISIBLE
            // Stats run only for a non-empty list, since the average of no scores would be NaN.
            if (!isEmpty) showStats(activityList)
        }
    }

    /**
     * Filtering applies only when the current id is a known sub-subject id. Each exam uses its
     * examSubjectId if positive, else the lookup by exam id, else the title. For example, id 0, no
     * lookup result and a title parsed as 30 is kept when the current id is 30.
     */
    private fun filterExamsBySubject(exams: List<UserExam>, currentSubjectId: Int): List<UserExam> {
        val subjectIds = SubSubjectEntityUtil.getData().map { it.id }.toSet()
        if (!subjectIds.contains(currentSubjectId)) return exams

        return exams.filter { exam ->
            val mappedSubjectId = exam.examSubjectId.takeIf { it > 0 }
                ?: ExamSubjectLookup.lookup(exam.id)
            when {
                mappedSubjectId != null -> mappedSubjectId == currentSubjectId
                else -> parseSubjectFromTitle(exam.title) == currentSubjectId
            }
        }
    }

    // Guesses the subject from keywords in the exam title when no id is known.
    private fun parseSubjectFromTitle(title: String?): Int? {
        val value = title?.trim().orEmpty()
        // A blank or null title gives null, so that exam is dropped whenever filtering is active.
        if (value.isEmpty()) return null
        // Checks run in order, so a title matching keywords from both pairs gives 30.
        return when {
            value.contains(StringDecoder.decode("", "")) ||
                    value.contains(StringDecoder.decode("", "")) -> 30
            value.contains(StringDecoder.decode("", "")) ||
                    value.contains(StringDecoder.decode("", "")) -> 31
            else -> null
        }
    }

    private fun showStats(records: List<Exam>) {
        val summary = binding.summaryBinding
        summary.root.visibility = View.VISIBLE
        // Scores come from the adapter's calculateScore. The 0f fallback for the best score is not
        // reached here, because this is called only with a non-empty list.
        val scores = records.map { MgxkExamHistoryAdapter.calculateScore(it) }
        val avg = scores.average().toFloat()
        val best = scores.maxOrNull() ?: 0f
        summary.avgText.text = getString(R.string.mgxk_exam_history_avg_stub, avg)
        summary.countText.text = getString(R.string.mgxk_exam_history_count_stub, records.size)
        summary.scoreText.text = getString(R.string.mgxk_exam_history_score_stub, best)
    }
}
