/*
 * Shows a single multiple-choice question inside an ExerciseHost ancestor. It builds the option
 * list from a JSON map and lets the user toggle options. On submit it grades the sorted,
 * concatenated option keys against the stored answer and saves the result locally and, when a
 * session is set, through AnswerRepository. The fields hasSavedResult, loadedResult and
 * lastReviewFlag are shared by loading, submitting and review handling, so they decide whether
 * clicks and submits are still accepted. The host's paused, retryable and review flags choose
 * which of these paths runs.
 */
package com.torsato.mgxk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torsato.about.R
import com.torsato.mgxk.databinding.FragmentMgxkMultiChoiceExerciseBinding
import com.torsato.mgxk.entity.ExerciseItemEntity
import com.torsato.mgxk.entity.MgxkChapterEntity
import com.torsato.mgxk.entity.database.Question
import com.torsato.mgxk.exercise.ChapterEntityCache
import com.torsato.mgxk.exercise.ExerciseHost
import com.torsato.mgxk.exercise.HtmlContentParser
import com.torsato.mgxk.exercise.MgxkExerciseAdapter
import com.torsato.mgxk.exercise.findAncestorHost
import com.torsato.app.utils.AnswerRecorder
import com.torsato.app.utils.AnswerRepository
import com.torsato.app.utils.DatabaseHolder
import com.torsato.app.utils.SpUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnotro.lon.utils.PuNbFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import stringguard.runtime.decoder.decoder.StringDecoder

class MgxkMultiChoiceExerciseFragment : PuNbFragment() {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is null outside that
     * span.
     */
    private var binding: FragmentMgxkMultiChoiceExerciseBinding? = null
    /**
     * Assigned in onCreateView, so onViewCreated and every later method can rely on it being set.
     */
    private lateinit var adapter: MgxkExerciseAdapter
    /**
     * Once true, clicks and submit are ignored unless the host is paused, and shouldRefresh
     * disables submit.
     */
    private var hasSavedResult = false
    /**
     * The answer restored by loadSavedResult or produced by submit; setReviewMode uses it to pick
     * between showing the saved result and clearing the options.
     */
    private var loadedResult: AnswerRepository.AnswerResult? = null
    /**
     * Starts as null, so the first setReviewMode call always applies its mode; later calls with
     * the same flag return early.
     */
    private var lastReviewFlag: Boolean? = null

    /**
     * Rebuilt from the Gson JSON that newInstance stores under a StringDecoder-produced bundle
     * key; null when the argument is absent.
     */
    private val question by lazy {
        arguments?.getString(StringDecoder.decode("", ""))
            ?.let { Gson().fromJson(it, Question::class.java) }
    }

    private val sourceKey: String by lazy {
        arguments?.getString(StringDecoder.decode("", "")) ?: ""
    }

    private val sessionId: String? by lazy {
        arguments?.getString(StringDecoder.decode("", ""))
    }

    private val userId: String? by lazy {
        arguments?.getString(StringDecoder.decode("", ""))
    }

    /**
     * Falls back to 0 when the argument is absent, and 0 makes isSessionReady false.
     */
    private val exerciseType: Int by lazy {
        arguments?.getInt(StringDecoder.decode("", "")) ?: 0
    }

    private val chapter: MgxkChapterEntity? by lazy { ChapterEntityCache.get(sourceKey) }

    /**
     * Looked up again on every access, so it may be null before the fragment is attached under a
     * host.
     */
    private val exerciseHost: ExerciseHost?
        get() = findAncestorHost(this)

    /**
     * Becomes 0 when there is no question; loadSavedResult and the persisting branch of submit
     * skip ids of 0 or below.
     */
    private val questionId: Int
        get() = question?.id ?: 0

    /**
     * Chooses between the session-scoped AnswerRepository and the local answer DAO when loading,
     * and gates submitAnswer.
     */
    private fun isSessionReady(): Boolean = exerciseType > 0 && !sessionId.isNullOrBlank() && !userId.isNullOrBlank()

    private fun hasSessionId(): Boolean = !sessionId.isNullOrBlank()

    companion object {
        // The defaults (null ids and type 0) make the fragment use only local storage, because
        // isSessionReady then fails.
        fun newInstance(
            question: Question,
            sourceKey: String,
            userId: String? = null,
            sessionId: String? = null,
            exerciseType: Int = 0,
        ): MgxkMultiChoiceExerciseFragment {
            return MgxkMultiChoiceExerciseFragment().apply {
                arguments = bundleOf(
                    StringDecoder.decode("", "") to Gson().toJson(question),
                    StringDecoder.decode("", "") to sourceKey,
                    StringDecoder.decode("", "") to userId,
                    StringDecoder.decode("", "") to sessionId,
                    StringDecoder.decode("", "") to exerciseType,
                )
            }
        }
    }

    /**
     * Orders options by their key; compareValues places a null index before any non-null key.
     */
    private class IndexComparator : Comparator<ExerciseItemEntity> {
        override fun compare(first: ExerciseItemEntity, second: ExerciseItemEntity): Int {
            return compareValues(first.index, second.index)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMgxkMultiChoiceExerciseBinding.bind(inflater.inflate(R.layout.fragment_mgxk_multi_choice_exercise, container, false))
        adapter = MgxkExerciseAdapter(true)
        return requireBinding().root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun requireBinding(): FragmentMgxkMultiChoiceExerciseBinding {
        // Throws when called outside the view lifetime, because of the non-null assertion.
        return binding!!
    }

    /**
     * In an exam under review, passes the stored correctness for this question to setLoading, then
     * refreshes the submit button and host navigation on every resume.
     */
    override fun onResume() {
        super.onResume()
        val entity = chapter
        val exam = entity?.exam
        if (exam?.isReview == true) {
            val isCorrect = exam.questions?.find { it.question_id == questionId }?.isCorrect
            if (isCorrect != null)
                exerciseHost?.setLoading(isCorrect)
        }
        refreshController()
        exerciseHost?.setFinished(true)
        exerciseHost?.updateNavigationButtons()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().optionsList.layoutManager = LinearLayoutManager(requireContext())
        requireBinding().optionsList.adapter = adapter
        setQuestionData()
        // Toggles an option's selection, but ignores clicks when the host is retryable, or when a
        // result is already saved and the host is not paused.
        adapter.setOnItemClickListener { index ->
            val host = exerciseHost ?: return@setOnItemClickListener
            if (host.isRetryable()) return@setOnItemClickListener
            if (hasSavedResult && !host.isPaused()) return@setOnItemClickListener
            val item = adapter.items.getOrNull(index) ?: return@setOnItemClickListener
            item.isSelected = !item.isSelected
            adapter.notifyItemChanged(index)
        }
        // Runs loadSavedResult first, so setReviewMode sees the restored loadedResult.
        viewLifecycleOwner.lifecycleScope.launch {
            loadSavedResult()
            setReviewMode(exerciseHost?.isRetryable() ?: false)
        }
    }

    private suspend fun loadSavedResult() {
        // A paused host shows the correct options preselected instead of reading any stored
        // answer.
        if (questionId <= 0) return
        val host = exerciseHost
        if (host?.isPaused() == true) {
            showCorrectAnswer()
            return
        }
        val result = withContext(Dispatchers.IO) {
            if (isSessionReady()) {
                AnswerRepository.loadAnswer(exerciseType, sessionId ?: "", userId ?: "", questionId)
            } else {
                val entity = chapter
                // Picks the storage key: the subject falls back to SpUtils.getBadgeCount, leiXin
                // is 2 when the chapter has an exam and 1 otherwise, and a negative chapterId such
                // as -3 is clamped to 0. Submit derives the same values, so a saved row can be
                // found again.
                val subjectId = entity?.examSubjectId ?: SpUtils.getBadgeCount()
                val leiXin = if (entity?.exam != null) 2 else 1
                val chapterId = (entity?.chapterId ?: 0).coerceAtLeast(0)
                DatabaseHolder.getTextExerciseAnswerDao().findByQuestion(subjectId, leiXin, chapterId, questionId)
                    ?.let { AnswerRepository.AnswerResult(it.questionId, it.answer, it.isCorrect) }
            }
        }
        loadedResult = result
        if (result != null) {
            hasSavedResult = true
            showSavedResult(result)
        }
    }

    /**
     * Clears the marks and preselects every option whose key appears in the exam's answer; with
     * answer "BD", B and D are selected. A blank answer leaves the list untouched.
     */
    private fun showCorrectAnswer() {
        val entity = chapter
        val correctAnswer = entity?.exam?.questions?.find { it.question_id == questionId }?.answer ?: ""
        if (correctAnswer.isBlank()) return
        for (item in adapter.items) {
            item.correct = null
            item.isSelected = item.index?.let { it.isNotEmpty() && correctAnswer.contains(it) } ?: false
        }
        adapter.notifyDataSetChanged()
        refreshController()
    }

    private fun setQuestionData() {
        val data = question ?: return
        updateQuestionNumber()
        requireBinding().questionText.setData(HtmlContentParser.parseHtml(requireContext(), data.question ?: ""))

        val optionsJson = data.options
        if (!optionsJson.isNullOrEmpty()) {
            // The options JSON is a key-to-text map, for example {"B":"…","A":"…"}, which becomes
            // items sorted A then B.
            val map: Map<String, String> = Gson().fromJson(optionsJson, object : TypeToken<Map<String, String>>() {}.type)
            val items = map.map { ExerciseItemEntity(it.key, it.value) }.sortedWith(IndexComparator())
            adapter.updateItems(items)
            // When the host is in review mode and finished, marks each option by comparing this
            // question's answer with the exam's answer: 1 when the key is in both, 2 when only in
            // the exam's, 3 when only in the question's. Keys in neither keep their mark.
            if (exerciseHost?.isReviewMode() == true && exerciseHost?.isFinished() == true) {
                val entity = chapter
                val correctAnswer = entity?.exam?.questions?.find { it.question_id == questionId }?.answer ?: ""
                val myCorrectAnswer = data.answer ?: ""
                for (item in adapter.items) {
                    val index = item.index?.takeIf { it.isNotEmpty() } ?: continue
                    item.correct = if (myCorrectAnswer.contains(index) && correctAnswer.contains(index)) {
                        1
                    } else if (!myCorrectAnswer.contains(index) && correctAnswer.contains(index)) {
                        2
                    } else if (myCorrectAnswer.contains(index) && !correctAnswer.contains(index)) {
                        3
                    } else {
                        continue
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }

        // Passes false for answerVisible, so the answer area stays hidden until a result or review
        // shows it.
        showAnswers(data.answer ?: "", null, false)
        requireBinding().explainText.setData(HtmlContentParser.parseHtml(requireContext(), data.explain ?: ""))
    }

    private fun updateQuestionNumber() {
        // For questionIds [5, null, 9] and questionId 9, the non-null list [5, 9] gives index 1,
        // shown as "2"; an id not in the list shows an empty string.
        val number = chapter?.questionIds?.filterNotNull()?.indexOf(questionId)
            ?.let { if (it >= 0) (it + 1).toString() else "" }
            .orEmpty()
        requireBinding().questionNumber.text = number
    }

    private fun refreshController() {
        val host = exerciseHost
        // Without a host yet, retries once after the view's next layout pass; if the host is still
        // missing then, nothing changes.
        if (host == null) {
            view?.post {
                val postedHost = exerciseHost ?: return@post
                postedHost.setSubmitEnabled(shouldRefresh(postedHost))
            }
            return
        }
        host.setSubmitEnabled(shouldRefresh(host))
    }

    /**
     * Submit is disabled while retryable, always enabled while paused, and otherwise enabled only
     * until a result exists.
     */
    private fun shouldRefresh(host: ExerciseHost): Boolean {
        if (host.isRetryable()) return false
        if (host.isPaused()) return true
        return !hasSavedResult
    }

    private fun collectSelectedAnswer(): Pair<String, Boolean> {
        val host = exerciseHost
        // Selected keys C and A become the set {C, A}, are sorted and joined into "AC", and are
        // compared exactly with the stored answer.
        val selectedAnswer = adapter.items
            .filter { it.isSelected }
            .mapNotNull { it.index }
            .toSet()
            .filter { it.isNotEmpty() }
            .sorted()
            .joinToString("")
        val correctAnswer = question?.answer ?: return Pair(selectedAnswer, false)
        val isCorrect = selectedAnswer == correctAnswer
        // A paused host only gets the grade; the options are not marked, so the exam does not
        // reveal results.
        if (host != null && host.isPaused()) return Pair(selectedAnswer, isCorrect)
        // Key matching uses substring containment in the answer string, so single-letter keys are
        // assumed.
        for (item in adapter.items) {
            val index = item.index
            item.correct = when {
                item.isSelected && !index.isNullOrEmpty() && correctAnswer.contains(index) -> 1
                item.isSelected -> 2
                !index.isNullOrEmpty() && correctAnswer.contains(index) -> 3
                else -> null
            }
        }
        adapter.notifyDataSetChanged()
        return Pair(selectedAnswer, isCorrect)
    }

    private fun showSavedResult(result: AnswerRepository.AnswerResult) {
        val data = question ?: return
        val savedAnswer = result.answer ?: ""
        val correctAnswer = data.answer ?: ""
        for (item in adapter.items) {
            val index = item.index
            if (!index.isNullOrEmpty()) {
                // 1: chosen and correct, 2: chosen but wrong, 3: correct but not chosen
                item.correct = when {
                    correctAnswer.contains(index) && savedAnswer.contains(index) -> 1
                    !correctAnswer.contains(index) && savedAnswer.contains(index) -> 2
                    correctAnswer.contains(index) && !savedAnswer.contains(index) -> 3
                    else -> null
                }
            }
            // Selections are cleared so that only the correctness marks remain visible.
            item.isSelected = false
        }
        adapter.notifyDataSetChanged()
        showAnswers(data.answer ?: "", result.answer)
        exerciseHost?.setSubmitEnabled(false)
    }

    private fun showAnswers(correctAnswer: String, myAnswer: String?, answerVisible: Boolean = true) {
        requireBinding().correctAnswer.text = getString(R.string.mgxk_correct_answer_stub, correctAnswer)
        val trimmedAnswer = myAnswer?.trim() ?: ""
        // "My answer" is shown only when it is non-blank after trimming and differs from the
        // correct answer; " AB " against "AC" shows "AB".
        val show = trimmedAnswer.isNotEmpty() && trimmedAnswer != correctAnswer
        requireBinding().myAnswer.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            requireBinding().myAnswer.text = getString(R.string.mgxk_my_answer_stub, trimmedAnswer)
        }
        requireBinding().answerContainer.visibility = if (answerVisible) View.VISIBLE else View.GONE
    }

    private fun submitAnswer(answer: String, isCorrect: Boolean) {
        // Session storage is skipped unless type, session and user are all set; the local record
        // is written by submit regardless.
        if (!isSessionReady()) return
        AnswerRepository.saveAnswer(exerciseType, sessionId ?: "", userId ?: "", questionId, answer, isCorrect)
    }

    fun submit() {
        val host = exerciseHost ?: return
        if (host.isRetryable()) return
        if (hasSavedResult && !host.isPaused()) return
        val selectedCount = adapter.items.count { it.isSelected }
        // Fewer than two selected options shows a toast and leaves the state unchanged.
        if (selectedCount < 2) {
            showToastById(R.string.mgxk_select_at_least_2)
            return
        }
        val (selectedAnswer, isCorrect) = collectSelectedAnswer()
        // Set before the background save, so further clicks are blocked right away.
        hasSavedResult = true
        if (questionId > 0 && !host.isPaused()) {
            loadedResult = AnswerRepository.AnswerResult(questionId, selectedAnswer, isCorrect)
            // Both writes run on the IO dispatcher in the view's lifecycle scope, after the result
            // is kept in loadedResult for a later setReviewMode.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                val entity = chapter
                val subjectId = entity?.examSubjectId ?: SpUtils.getBadgeCount()
                val leiXin = if (entity?.exam != null) 2 else 1
                val chapterId = (entity?.chapterId ?: 0).coerceAtLeast(0)
                val syncProgress = entity?.syncChapterProgress == true
                AnswerRecorder.saveTextAnswer(
                    subjectId,
                    leiXin,
                    chapterId,
                    syncProgress,
                    questionId,
                    entity?.subjectId,
                    entity?.chapterId,
                    selectedAnswer,
                    isCorrect,
                )
                submitAnswer(selectedAnswer, isCorrect)
            }
        }
        // A paused host receives the result and advances through its own submit; otherwise the
        // answer area is shown in place.
        if (host.isPaused()) {
            host.recordResult(questionId, selectedAnswer, isCorrect)
            host.selectPosition(questionId)
            host.submit()
        } else {
            host.selectPosition(questionId)
            showAnswers(question?.answer ?: "", selectedAnswer)
        }
        refreshController()
    }

    fun setReviewMode(reviewMode: Boolean) {
        if (lastReviewFlag == reviewMode) {
            exerciseHost?.setFinished(true)
            return
        }
        lastReviewFlag = reviewMode
        val result = loadedResult
        hasSavedResult = result != null
        // In review, shows the answers. Unless the host is itself in review mode, it then marks
        // only the correct keys with 1 and clears all selections.
        if (reviewMode) {
            showAnswers(question?.answer ?: "", result?.answer)
            if (exerciseHost?.isReviewMode() != true) {
                val correctAnswer = question?.answer
                for (item in adapter.items) {
                    val index = item.index
                    item.correct = if (!index.isNullOrEmpty() && !correctAnswer.isNullOrEmpty() && correctAnswer.contains(index)) 1 else null
                    item.isSelected = false
                }
                adapter.notifyDataSetChanged()
            }
        } else if (result != null) {
            showSavedResult(result)
        } else {
            // With no result outside review, hides the answers and clears the marks.
            showAnswers("", null, false)
            for (item in adapter.items) {
                item.correct = null
                // a running exam keeps the options that loadSavedResult restored
                if (exerciseHost?.isPaused() != true) item.isSelected = false
            }
            adapter.notifyDataSetChanged()
        }
        // The submit button is refreshed only while the fragment is resumed; onResume refreshes it
        // otherwise.
        if (isResumed) refreshController()
        exerciseHost?.setFinished(true)
    }
}
