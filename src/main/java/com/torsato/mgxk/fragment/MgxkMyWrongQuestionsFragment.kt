/*
 * Shows the user's incorrectly answered questions, one row per question, with totals and an
 * average. Tapping a row outside selection mode opens a one-question review, and long-pressing
 * enters a selection mode for bulk deletion. Two fields, selectionMode and selectedIds, hold the
 * selection state, and updateUi copies them into the header, the bars and the adapter after every
 * change. loadWrongQuestions rebuilds the list from the database on first load, on every show and
 * after each deletion, and trims the selection to the rows that still exist.
 */
package com.torsato.mgxk.fragment

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.torsato.app.utils.DatabaseHolder
import com.torsato.app.utils.DatabaseProvider
import com.torsato.app.utils.SpUtils
import com.torsato.about.R
import com.torsato.mgxk.adapter.MgxkMyWrongQuestionAdapter
import com.torsato.mgxk.adapter.WrongQuestion
import com.torsato.quiz.database.getQuestionsByIdsChunked
import com.torsato.mgxk.databinding.WrongListBinding
import com.torsato.mgxk.entity.MgxkChapterEntity
import com.torsato.mgxk.entity.database.Exam
import com.torsato.mgxk.entity.database.ExamQuestion
import com.torsato.mgxk.entity.database.ExerciseAnswerRecord
import com.torsato.mgxk.exercise.ChapterEntityCache
import obfuscation.strings.decoder.decoder.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/module_flavors/my_wrong_questions")
class MgxkMyWrongQuestionsFragment : MgxkBaseFragment() {

    private lateinit var binding: WrongListBinding

    private lateinit var adapter: MgxkMyWrongQuestionAdapter

    private var selectionMode: Boolean = false
    /**
     * A linked set keeps the order in which items were selected, and deletion walks the ids in
     * that order.
     */
    private val selectedIds = linkedSetOf<Int>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WrongListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onFirstLoad() {
        super.onFirstLoad()

        binding.headerBinding.titleText.text = getString(R.string.mgxk_wrong_page_title)
        binding.headerBinding.exitText.paintFlags = binding.headerBinding.exitText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.headerBinding.toggleText.setOnClickListener { onToggleModeClick(it) }
        binding.headerBinding.exitText.setOnClickListener { onExitClick(it) }
        binding.btnSelectAll.setOnClickListener { onSelectAllClick(it) }
        binding.btnDelete.setOnClickListener { onDeleteClick(it) }

        // A tap in selection mode toggles the row, and otherwise opens its practice. A long press
        // in selection mode also toggles, and otherwise enters selection mode with only that row
        // selected.
        adapter = MgxkMyWrongQuestionAdapter(
            onItemClick = { item ->
                if (selectionMode) toggleSelection(item) else launchPracticeForItem(item)
            },
            onItemLongClick = { item ->
                if (selectionMode) toggleSelection(item) else selectOnlyItem(item)
            }
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        binding.emptyBinding.btnGoPractice.setOnClickListener { onPracticeAllClick(it) }

        loadWrongQuestions()
    }

    override fun onShow() {
        super.onShow()
        loadWrongQuestions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadWrongQuestions() {
        viewLifecycleOwner.lifecycleScope.launch {
            val items = withContext(Dispatchers.IO) {
                // With no database the result is an empty list, so the empty state is shown rather
                // than an error.
                val db = DatabaseProvider.getDatabase() ?: return@withContext emptyList()
                // The value from SpUtils.getBadgeCount() is what is passed as the user id to the
                // DAO queries here and in deleteSelected.
                val userId = SpUtils.getBadgeCount()
                val records = DatabaseHolder.getExerciseAnswerRecordDao().findIncorrectRecords(userId)
                if (records.isEmpty()) return@withContext emptyList()

                // Groups incorrect records by question. For example, records for question 7 at
                // times 100 and 300 and for question 9 at time 200 give two groups.
                val recordsByQuestion = LinkedHashMap<Int, MutableList<ExerciseAnswerRecord>>()
                for (record in records) {
                    recordsByQuestion.getOrPut(record.questionId) { mutableListOf() }.add(record)
                }

                val questions = db.questionDao().getQuestionsByIdsChunked(recordsByQuestion.keys.toList())
                val questionsMap = questions.associateBy { it.id }

                // Groups whose question no longer exists are dropped. In the example, question 7
                // gets wrongCount 2 and lastWrongAt 300, so it sorts before question 9 at 200.
                recordsByQuestion.mapNotNull { (questionId, questionRecords) ->
                    val exercise = questionsMap[questionId] ?: return@mapNotNull null
                    val lastRecord = questionRecords.maxByOrNull { it.answeredAt } ?: return@mapNotNull null
                    val rawTitle = exercise.question?.trim().orEmpty()
                    // When the stored question text is null or blank, the title falls back to a
                    // decoded prefix followed by the question id.
                    val title = rawTitle.ifEmpty { StringDecoder.decode("", "") + questionId }
                    WrongQuestion(
                        questionId = questionId,
                        title = title,
                        wrongCount = questionRecords.size,
                        timeText = "",
                        lastWrongAt = lastRecord.answeredAt,
                        lastWrongAnswer = lastRecord.userAnswer
                    )
                }.sortedByDescending { it.lastWrongAt }
            }.map { item ->
                item.copy(timeText = buildRecentLabel(item.lastWrongAt))
            }

            showStats(items)

            adapter.submitList(items)
            // The selection is pruned to ids still in the list. If the list became empty,
            // selection mode is left, so the edit bar does not stay open over the empty state.
            if (selectionMode) {
                val validIds = items.map { it.questionId }.toSet()
                selectedIds.retainAll(validIds)
                if (items.isEmpty()) {
                    selectionMode = false
                    selectedIds.clear()
                }
            }
            // updateUi makes the summary visible whenever selection mode is off, so the empty-list
            // check below must run after it to hide the summary again.
            updateUi()

            val isEmpty = items.isEmpty()
            // 仅在列表为空时隐藏操作栏
            if (isEmpty) binding.summaryLayout.visibility = View.GONE
            binding.emptyBinding.layoutEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
            binding.recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }
    }

    private fun buildRecentLabel(timeMillis: Long): String {
        // Calendar.getInstance() uses the device's default time zone. MONTH is zero-based, so a
        // March 5 timestamp gives 2 + 1 = 3 and day 5.
        val calendar = java.util.Calendar.getInstance().apply { timeInMillis = timeMillis }
        val datePart = getString(
            R.string.mgxk_wrong_list_date,
            calendar.get(java.util.Calendar.MONTH) + 1,
            calendar.get(java.util.Calendar.DAY_OF_MONTH)
        )
        return getString(R.string.mgxk_wrong_recent, datePart)
    }

    // 更新按钮状态
    private fun updateUi() {
        binding.headerBinding.exitText.visibility = if (selectionMode) View.VISIBLE else View.GONE
        binding.summaryLayout.visibility = if (selectionMode) View.GONE else View.VISIBLE
        binding.editBar.visibility = if (selectionMode) View.VISIBLE else View.GONE
        binding.btnDelete.text = getString(R.string.mgxk_wrong_delete_count, selectedIds.size)
        // This guard lets updateUi run before onFirstLoad has created the adapter. The adapter
        // gets a copy of the set, so later changes to selectedIds do not reach it without another
        // call.
        if (::adapter.isInitialized) {
            adapter.setPracticeState(selectionMode, selectedIds.toSet())
        }
    }

    private fun launchPracticeForItem(item: WrongQuestion) {
        // Builds a review exam holding only this question, seeded with the last wrong answer the
        // user gave.
        val singleAnswers = mutableListOf(ExamQuestion(item.questionId, null, item.lastWrongAnswer, false))
        val practiceExam = Exam(isReview = true, questions = singleAnswers)
        val entity = MgxkChapterEntity(name = getString(R.string.mgxk_wrong_page_title), questionIds = arrayListOf(item.questionId), exam = practiceExam)
        // The entity is stored in ChapterEntityCache, and only the returned key goes into the
        // navigation arguments.
        val chapterKey = ChapterEntityCache.put(entity)
        presenter.showFragment(
            StringDecoder.decode("", ""),
            mapOf(StringDecoder.decode("", "") to chapterKey, StringDecoder.decode("", "") to true)
        )
    }

    private fun toggleSelectAll() {
        val adapter = this.adapter
        val ids = adapter.getItems().map { it.questionId }
        // If every row is already selected, the selection is cleared; otherwise every row is
        // selected. An empty list takes the else branch and leaves the selection empty.
        if (ids.isNotEmpty() && selectedIds.containsAll(ids)) {
            selectedIds.clear()
        } else {
            selectedIds.clear()
            selectedIds.addAll(ids)
        }
        updateUi()
    }

    private fun toggleSelection(item: WrongQuestion) {
        // When add returns false the id was already present, so removing it turns this into a
        // toggle.
        if (!selectedIds.add(item.questionId)) {
            selectedIds.remove(item.questionId)
        }
        updateUi()
    }

    private fun selectOnlyItem(item: WrongQuestion) {
        selectionMode = true
        selectedIds.clear()
        selectedIds.add(item.questionId)
        updateUi()
    }

    private fun exitSelection() {
        selectionMode = false
        selectedIds.clear()
        updateUi()
    }

    private fun deleteSelected() {
        // The ids are copied before the coroutine starts, so later changes to selectedIds do not
        // alter what gets deleted.
        val ids = selectedIds.toList()
        if (ids.isEmpty()) {
            showToast(getString(R.string.mgxk_wrong_delete_empty))
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val userId = SpUtils.getBadgeCount()
            withContext(Dispatchers.IO) {
                val db = DatabaseHolder
                val answerRecordDao = db.getExerciseAnswerRecordDao()
                val answerDao = db.getTextExerciseAnswerDao()
                // For each question, both its incorrect answer records and its exam-question
                // answers for this user are deleted.
                ids.forEach { questionId ->
                    answerRecordDao.deleteIncorrectByQuestion(userId, questionId)
                    answerDao.deleteByExamQuestion(userId, questionId)
                }
            }
            showToast(getString(R.string.mgxk_wrong_delete_success))
            // Selection mode is left before reloading, so the reload sees selectionMode false and
            // skips its pruning step.
            exitSelection()
            loadWrongQuestions()
        }
    }

    private fun showStats(items: List<WrongQuestion>) {
        val wrongTypeCount = items.size
        val totalTimes = items.sumOf { it.wrongCount }
        // The zero check avoids 0f / 0f, which would give NaN. Two questions wrong 3 times in
        // total show an average of 1.5.
        val avgTimes = if (wrongTypeCount == 0) 0f else totalTimes.toFloat() / wrongTypeCount.toFloat()

        binding.tvWrongTotal.text = wrongTypeCount.toString()
        binding.tvErrorTimes.text = getString(R.string.mgxk_wrong_times, totalTimes)
        binding.tvAvgPer.text = getString(R.string.mgxk_wrong_avg_times, avgTimes)
    }

    private fun onToggleModeClick(view: View) {
        // Outside selection mode this header button navigates back; inside selection mode it only
        // leaves selection.
        if (!selectionMode) {
            presenter.goBack()
            return
        }
        exitSelection()
    }

    private fun onExitClick(view: View) {
        exitSelection()
    }

    private fun onSelectAllClick(view: View) {
        toggleSelectAll()
    }

    private fun onDeleteClick(view: View) {
        deleteSelected()
    }

    private fun onPracticeAllClick(view: View) {
        // Navigation to the practice screen happens only inside the runWhenLoggedIn block.
        runWhenLoggedIn {
            presenter.showFragment(StringDecoder.decode("", ""))
        }
    }

}
