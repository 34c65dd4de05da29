/*
 * Shows one choice question as a list of options, marks picked and correct options, and stores the
 * pick. newInstance packs the question as JSON with a chapter key, session, secondary argument and
 * exam id, and lazy fields read them back and resolve the chapter from ChapterEntityCache.
 * onCreateView builds the binding and adapter, then onViewCreated binds the question, installs the
 * click handler and loads any saved answer. A click is compared with the question's answer string,
 * then either saved locally and remotely or, when the host is paused, handed to the host and
 * submitted. The ancestor host drives submit, finish and navigation state.
 */
package com.torsato.mgxk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torsato.about.R
import com.torsato.mgxk.databinding.ChoiceExerciseBinding
import com.torsato.mgxk.entity.ExerciseItemEntity
import com.torsato.mgxk.entity.database.ExamQuestion
import com.torsato.mgxk.entity.database.Question
import com.torsato.mgxk.exercise.ChapterEntityCache
import com.torsato.mgxk.exercise.HtmlContentParser
import com.torsato.mgxk.exercise.MgxkExerciseAdapter
import com.torsato.mgxk.exercise.findAncestorHost
import com.torsato.app.utils.AnswerRecorder
import com.torsato.app.utils.AnswerRepository
import com.torsato.app.utils.AnswerRepository.AnswerResult
import com.torsato.app.utils.DatabaseHolder
import com.torsato.app.utils.SpUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnotro.lon.utils.PuNbFragment
import stringguard.runtime.decoder.decoder.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MgxkChoiceExerciseFragment : PuNbFragment() {

    /**
     * Null when the argument is missing; every reader then falls back to empty or zero values.
     */
    private val questionLazy = lazy { arguments?.getString(StringDecoder.decode("", ""))?.let { Gson().fromJson(it, Question::class.java) } }
    private val chapterKeyLazy = lazy { arguments?.getString(StringDecoder.decode("", "")).orEmpty() }
    private val sessionIdLazy = lazy { arguments?.getString(StringDecoder.decode("", "")) }
    private val secondaryArgLazy = lazy { arguments?.getString(StringDecoder.decode("", "")) }
    /**
     * Bundle.getInt returns 0 for a missing key, and isSyncable needs a value above 0.
     */
    private val examIdLazy = lazy { arguments?.getInt(StringDecoder.decode("", "")) ?: 0 }
    /**
     * An absent key argument becomes an empty string before the cache lookup.
     */
    private val chapterLazy = lazy { ChapterEntityCache.get(chapterKey) }

    private val chapterKey by chapterKeyLazy
    private val sessionId by sessionIdLazy
    private val secondaryArg by secondaryArgLazy
    private val examId by examIdLazy
    private val question by questionLazy
    /**
     * 0 without a question; ids of 0 or below are never saved or loaded.
     */
    private val questionId: Int get() = question?.id ?: 0
    private val chapter by chapterLazy

    private var binding: ChoiceExerciseBinding? = null
    /**
     * Looked up on each access and may be null, so every use goes through a safe call.
     */
    private val controller get() = findAncestorHost(this)
    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var adapter: MgxkExerciseAdapter
    /**
     * Set only by loadSavedAnswer, including to null, so applyAnswerVisibleState can tell whether
     * a stored answer exists.
     */
    private var savedResult: AnswerResult? = null
    private var answered = false
    /**
     * Starts null so the first setAnswerVisible call always applies its state.
     */
    private var lastAnswerVisible: Boolean? = null

    override fun onDestroyView() {
        // getBinding throws after this point, so no view work may run once the view is gone.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val exam = chapter?.exam
        // Only review exams pass the matching exam question's isCorrect to setLoading.
        if (exam?.isReview == true) {
            findExamQuestion()?.isCorrect?.let { controller?.setLoading(it) }
        }
        controller?.setSubmitEnabled(false)
        controller?.setFinished(true)
        controller?.updateNavigationButtons()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().recyclerView.layoutManager = LinearLayoutManager(requireContext())
        getBinding().recyclerView.adapter = adapter
        // Runs before the listener and the saved-answer load, so the adapter already holds the
        // option items they read.
        bindQuestion()

        adapter.setOnItemClickListener { position ->
            val host = controller ?: return@setOnItemClickListener
            if (host.isRetryable()) return@setOnItemClickListener
            // One pick per question unless the host is paused, where picks may change.
            if (answered && !host.isPaused()) return@setOnItemClickListener

            // Outside pause mode checkChoice also paints the options.
            val (myAnswer, correct) = checkChoice(position)
            answered = true
            if (questionId > 0) {
                if (!host.isPaused()) {
                    // Runs in the view's lifecycle scope, so the local save and upload stop when
                    // the view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        // Falls back to SpUtils.getBadgeCount() when the chapter has no exam
                        // subject id.
                        val subjectId = chapter?.examSubjectId ?: SpUtils.getBadgeCount()
                        // 2 when the chapter belongs to an exam, else 1
                        val typeNum = if (chapter?.exam != null) 2 else 1
                        val chapterId = chapter?.chapterId ?: 0
                        val gradeAnswer = chapter?.syncChapterProgress ?: false
                        // Chapter id is clamped at 0, for example -1 becomes 0; this key must
                        // match the local lookup in loadSavedAnswer or saved answers will not be
                        // found.
                        AnswerRecorder.saveTextAnswer(
                            subjectId, typeNum, maxOf(chapterId, 0),
                            gradeAnswer, questionId, chapter?.subjectId, chapter?.chapterId,
                            myAnswer, correct
                        )
                        uploadAnswer(myAnswer, correct)
                    }
                }
            }
            // Paused hosts record, select and submit the result; otherwise the host only selects
            // and the answer panel shows the pick.
            if (host.isPaused()) {
                host.recordResult(questionId, myAnswer, correct)
                host.selectPosition(questionId)
                host.submit()
            } else {
                host.selectPosition(questionId)
                showMyAnswer(myAnswer)
            }
        }

        // Starts on the main thread; only the read in loadSavedAnswer moves to IO, so visibility
        // is set after loading.
        viewLifecycleOwner.lifecycleScope.launch {
            loadSavedAnswer()
            setAnswerVisible(controller?.isRetryable() == true)
        }
    }

    /**
     * Picks the source in order: the exam answer when paused, AnswerRepository when syncable, else
     * the local DAO keyed like saving.
     */
    private suspend fun loadSavedAnswer() {
        if (questionId <= 0) return

        if (controller?.isPaused() == true) {
            applyExamAnswer()
            return
        }

        val result = withContext(Dispatchers.IO) {
            if (isSyncable()) {
                AnswerRepository.loadAnswer(
                    examId,
                    secondaryArg.orEmpty(),
                    sessionId.orEmpty(),
                    questionId
                )
            } else {
                val subjectId = chapter?.examSubjectId ?: SpUtils.getBadgeCount()
                // 2 when the chapter belongs to an exam, else 1
                val typeNum = if (chapter?.exam != null) 2 else 1
                val chapterId = chapter?.chapterId ?: 0
                DatabaseHolder.getTextExerciseAnswerDao().findByQuestion(subjectId, typeNum, maxOf(chapterId, 0), questionId)
                    ?.let { item ->
                        AnswerResult(item.questionId, item.answer, item.isCorrect)
                    }
            }
        }

        // Stored even when null, which applyAnswerVisibleState reads to decide what to show.
        savedResult = result
        if (result != null) {
            answered = true
            showResult(result)
        }
    }

    /**
     * Selects each option whose index appears in the exam answer, for example answer "AC" selects
     * A and C, and clears correctness marks; a blank answer leaves the list as is.
     */
    private fun applyExamAnswer() {
        val examQ = findExamQuestion() ?: return
        val answer = examQ.answer ?: ""
        if (answer.isBlank()) return

        adapter.items.forEach { item ->
            item.correct = null
            val index = item.index.orEmpty()
            item.isSelected = index.isNotEmpty() && answer.contains(index)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * An option in the correct answer gets 1 even if also picked; otherwise it gets 2 if picked.
     * With correct "B" and mine "A", B gets 1, A gets 2 and the rest null.
     */
    private fun showResult(result: AnswerResult) {
        val question = question ?: return
        val item = result
        val correctAnswer = question.answer ?: ""
        // 1 marks a correct option, 2 a wrongly chosen one
        adapter.items.forEach { choice ->
            val index = choice.index.orEmpty()
            if (index.isEmpty()) return@forEach
            val inCorrect = correctAnswer.contains(index)
            val inMine = item.answer.orEmpty().contains(index)
            choice.correct = when {
                inCorrect -> 1
                inMine -> 2
                else -> null
            }
        }
        adapter.notifyDataSetChanged()
        showMyAnswer(item.answer)
        controller?.setSubmitEnabled(false)
    }

    private fun showMyAnswer(value: String?) {
        val correctAnswer = question?.answer ?: ""
        showAnswers(correctAnswer, value, true)
    }

    /**
     * A repeat of the same value only marks the host finished; a change reapplies the state, and
     * submit is disabled only while resumed.
     */
    fun setAnswerVisible(visible: Boolean) {
        if (lastAnswerVisible == visible) {
            controller?.setFinished(true)
            return
        }
        lastAnswerVisible = visible
        applyAnswerVisibleState(visible)
        if (isResumed) {
            controller?.setSubmitEnabled(false)
        }
        controller?.setFinished(true)
    }

    private fun applyAnswerVisibleState(visible: Boolean) {
        // answered is reset from savedResult alone, so it follows whether a stored answer was
        // loaded.
        answered = savedResult != null
        if (visible) {
            showAnswers(question?.answer ?: "", savedResult?.answer, true)
            // Review mode keeps the marks set by bindQuestion.
            if (controller?.isReviewMode() == true) return
            val correctAnswer = question?.answer
            adapter.items.forEach { item ->
                val index = item.index.orEmpty()
                // Only correct options are marked; a wrong pick is not shown in this state.
                item.correct = if (index.isNotEmpty() && !correctAnswer.isNullOrEmpty() && correctAnswer.contains(index)) 1 else null
            }
            adapter.notifyDataSetChanged()
        } else {
            // When hidden, a saved result is shown again; without one the panel hides and all
            // marks clear.
            savedResult?.let {
                showResult(it)
            } ?: run {
                getBinding().answerLayout.isGone = true
                adapter.items.forEach { item -> item.correct = null }
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Options JSON is a map from index to content; the answer panel is filled but hidden, and the
     * explanation is set.
     */
    private fun bindQuestion() {
        val q = question ?: return
        updateQuestionNumber()
        getBinding().questionView.setData(HtmlContentParser.parseHtml(requireContext(), q.question ?: ""))
        val options = q.options
        if (!options.isNullOrEmpty()) {
            val type = object : TypeToken<Map<String, String>>() {}
            val map: Map<String, String> = Gson().fromJson(options, type.type)
            val items = map.entries.map { (index, content) ->
                ExerciseItemEntity(index, content)
            }.sortedBy { it.index }
            adapter.updateItems(items)
            if (controller?.isReviewMode() == true) {
                val examQ = findExamQuestion()
                val myAnswer = examQ?.answer.orEmpty()
                val correctAnswer = q.answer.orEmpty()
                adapter.items.forEach { item ->
                    val index = item.index.orEmpty()
                    if (index.isNotEmpty()) {
                        val isCorr = correctAnswer.contains(index)
                        val isMine = myAnswer.contains(index)
                        if (isCorr || isMine) {
                            // Same rule as showResult: a correct option gets 1 even when also
                            // picked.
                            item.correct = if (isCorr) 1 else 2
                        }
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }
        showAnswers(q.answer ?: "", null, false)
        getBinding().explainView.setData(HtmlContentParser.parseHtml(requireContext(), q.explain ?: ""))
    }

    private fun updateQuestionNumber() {
        // Number is the 1-based position in the chapter's id list, for example ids [7, 9, 12] and
        // id 9 give "2"; blank when not found.
        val ids = chapter?.questionIds?.filterNotNull().orEmpty()
        val number = ids.indexOf(questionId)
        getBinding().indexText.text = if (number >= 0) (number + 1).toString() else ""
    }

    /**
     * Returns an empty answer and false when the option, question or answer is missing. A pick is
     * correct when the answer string contains its index, so answer "AB" and pick "A" give true.
     */
    private fun checkChoice(position: Int): Pair<String, Boolean> {
        val paused = controller?.isPaused() == true
        val item = adapter.items.getOrNull(position) ?: return "" to false
        val question = question ?: return "" to false
        val myAnswer = item.index.orEmpty()
        val correctAnswer = question.answer ?: return "" to false
        val correct = myAnswer.isNotEmpty() && correctAnswer.contains(myAnswer)
        if (!paused) {
            item.correct = if (correct) 1 else 2
            // Marks every correct option 1, so a correct pick stays 1 while a wrong pick keeps 2.
            adapter.items.forEach { choice ->
                val index = choice.index
                if (!index.isNullOrEmpty() && correctAnswer.contains(index)) {
                    choice.correct = 1
                }
            }
            adapter.notifyDataSetChanged()
        }
        return myAnswer to correct
    }

    private fun findExamQuestion(): ExamQuestion? {
        val exam = chapter?.exam ?: return null
        // The first exam question whose question_id matches wins.
        return exam.questions.orEmpty().firstOrNull { it.question_id == questionId }
    }

    /**
     * All three values are needed for remote load and save.
     */
    private fun isSyncable() = examId > 0 && !sessionId.isNullOrBlank() && !secondaryArg.isNullOrBlank()

    private fun hasSessionId() = !sessionId.isNullOrBlank()

    private fun uploadAnswer(myAnswer: String, correct: Boolean) {
        if (!isSyncable()) return
        AnswerRepository.saveAnswer(examId, secondaryArg.orEmpty(), sessionId.orEmpty(), questionId, myAnswer, correct)
    }

    /**
     * customizeOnly sets panel visibility. My answer shows only when non-empty after trimming and
     * different from the correct answer, so " A " against "A" stays hidden.
     */
    private fun showAnswers(correctAnswer: String, mine: String?, customizeOnly: Boolean = true) {
        getBinding().correctAnswerText.text = getString(R.string.mgxk_correct_answer_stub, correctAnswer)
        val mineText = mine?.trim().orEmpty()
        if (mineText.isNotEmpty() && mineText != correctAnswer) {
            getBinding().myAnswerText.visibility = View.VISIBLE
            getBinding().myAnswerText.text = getString(R.string.mgxk_my_answer_stub, mineText)
        } else {
            getBinding().myAnswerText.visibility = View.GONE
        }
        getBinding().answerLayout.isVisible = customizeOnly
    }

    companion object {
        /**
         * Null session and secondary values are stored as null and read back as null; examId goes
         * in as an Int for getInt.
         */
        fun newInstance(
            question: Question,
            chapterKey: String,
            sessionId: String? = null,
            secondaryArg: String? = null,
            examId: Int = 0
        ): MgxkChoiceExerciseFragment {
            val fragment = MgxkChoiceExerciseFragment()
            fragment.arguments = bundleOf(
                StringDecoder.decode("", "") to Gson().toJson(question),
                StringDecoder.decode("", "") to chapterKey,
                StringDecoder.decode("", "") to sessionId,
                StringDecoder.decode("", "") to secondaryArg,
                StringDecoder.decode("", "") to examId,
            )
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChoiceExerciseBinding.bind(inflater.inflate(R.layout.choice_exercise, container, false))
        // A new adapter per view creation, so onViewCreated always fills a fresh list.
        adapter = MgxkExerciseAdapter(true)
        return getBinding().root
    }

    /**
     * Throws IllegalStateException when called outside the view's lifetime.
     */
    private fun getBinding(): ChoiceExerciseBinding = checkNotNull(binding)
}
