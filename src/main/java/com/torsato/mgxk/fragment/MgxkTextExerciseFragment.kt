/*
 * Shows one free-text exercise question inside a pager-like host found by walking up the fragment
 * tree, and keeps that host's submit button in step with the fragment. The question and an
 * optional remote answer record arrive through the arguments bundle. onViewCreated binds the HTML
 * title and explanation, fills any earlier answer (from the exam data, a remote record or the
 * local DAO), then calls updateReady. submitClicked either records directly (paused host) or asks
 * the user to judge via a dialog, and recordAnswer saves locally and uploads on an IO coroutine.
 * The answered, answerResult and lastReady fields are shared by these paths and decide whether
 * input stays editable.
 */
package com.torsato.mgxk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.torsato.about.R
import com.torsato.mgxk.databinding.Ts4p5zynBinding
import com.torsato.mgxk.dialog.MgxkExerciseResultDialog
import com.torsato.mgxk.entity.database.Question
import com.torsato.mgxk.exercise.ChapterEntityCache
import com.torsato.mgxk.exercise.ExerciseHost
import com.torsato.mgxk.exercise.HtmlContentParser
import com.torsato.mgxk.exercise.findAncestorHost
import com.torsato.app.utils.AnswerRecorder
import com.torsato.app.utils.AnswerRepository
import com.torsato.app.utils.DatabaseHolder
import com.torsato.app.utils.SpUtils
import com.google.gson.Gson
import com.evnotro.lon.utils.PuNbFragment
import obfuscation.strings.decoder.decoder.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Besides its lifecycle callbacks, the host drives this fragment through submitClicked and
 * updateReady.
 */
class MgxkTextExerciseFragment : PuNbFragment() {

    companion object {
        /**
         * The Question is stored as Gson JSON and parsed back by the lazy question property; the
         * lazy properties below read each of these entries back by the same keys.
         */
        fun newInstance(
            q: Question,
            position: String,
            answer: String? = null,
            type: String? = null,
            id: Int = 0
        ): MgxkTextExerciseFragment {
            val fragment = MgxkTextExerciseFragment()
            fragment.arguments = bundleOf(
                StringDecoder.decode("", "") to Gson().toJson(q),
                StringDecoder.decode("", "") to position,
                StringDecoder.decode("", "") to answer,
                StringDecoder.decode("", "") to type,
                StringDecoder.decode("", "") to id
            )
            return fragment
        }
    }

    /**
     * Nulled in onDestroyView, so binding throws if touched after the view is gone, for example
     * from a late coroutine.
     */
    private var _binding: Ts4p5zynBinding? = null
    private val binding get() = _binding!!
    /**
     * True once an answer is submitted or a saved one is found; while true and the host is not
     * paused, submitClicked does nothing.
     */
    private var answered = false
    /**
     * Starts null so the first updateReady call always runs, whether it passes true or false.
     */
    private var lastReady: Boolean? = null
    /**
     * Filled by bindQuestion or loadSavedAnswer; updateReady reads it to choose between an empty
     * editable field and showAnswer.
     */
    private var answerResult: AnswerRepository.AnswerResult? = null

    private val question by lazy {
        arguments?.getString(StringDecoder.decode("", ""))?.let {
            Gson().fromJson(it, Question::class.java)
        }
    }

    private val questionIndex: String by lazy {
        arguments?.getString(StringDecoder.decode("", "")) ?: ""
    }

    private val answer by lazy {
        arguments?.getString(StringDecoder.decode("", ""))
    }

    private val type by lazy {
        arguments?.getString(StringDecoder.decode("", ""))
    }

    private val recordId by lazy {
        arguments?.getInt(StringDecoder.decode("", "")) ?: 0
    }

    /**
     * Looked up once by the position string; null leaves subject, exam type and chapter on their
     * fallbacks below.
     */
    private val chapter by lazy { ChapterEntityCache.get(questionIndex) }

    private val questionId: Int
        get() = question?.id ?: 0

    /**
     * Remote-record mode needs all three values, e.g. recordId 5 with a blank type falls back to
     * the local DAO path in bindQuestion and skips loadSavedAnswer and uploadResult.
     */
    private val hasAnswerArgs: Boolean
        get() = recordId > 0 && !answer.isNullOrBlank() && !type.isNullOrBlank()

    /**
     * Resolved again on each access, so it can be null before the fragment is attached under a
     * host.
     */
    private val controller: ExerciseHost?
        get() = findAncestorHost(this)

    /**
     * A retryable host keeps input disabled whatever answered says.
     */
    private fun isInputEnabled(controller: ExerciseHost): Boolean {
        return if (controller.isRetryable()) {
            false
        } else {
            !answered
        }
    }

    /**
     * If no host is found, this posts one deferred attempt; syncControllerLater gives up silently
     * if the host is still missing.
     */
    private fun syncController() {
        val controller = controller
        if (controller == null) {
            // The host may not be attached yet; retry once the view is laid out
            view?.post { syncControllerLater() }
            return
        }
        controller.setSubmitEnabled(isInputEnabled(controller))
    }

    private fun syncControllerLater() {
        val controller = controller ?: return
        controller.setSubmitEnabled(isInputEnabled(controller))
    }

    /**
     * Puts the stored answer in the field, locks it, and reveals the explanation.
     */
    private fun showAnswer(result: AnswerRepository.AnswerResult) {
        binding.answerEdit.apply {
            setText(result.answer ?: "")
            setSelection(text?.length ?: 0)
            isEnabled = false
            hint = ""
        }
        binding.explainTitleText.visibility = View.VISIBLE
        binding.explainLayout.visibility = View.VISIBLE
        controller?.setSubmitEnabled(false)
    }

    private fun bindQuestion() {
        val q = question ?: return
        binding.titleLayout.setData(HtmlContentParser.parseHtml(requireContext(), q.question ?: ""))
        binding.explainLayout.setData(HtmlContentParser.parseHtml(requireContext(), q.explain ?: ""))

        // A paused host pre-fills from the chapter's exam question list and skips the
        // stored-answer lookup entirely.
        viewLifecycleOwner.lifecycleScope.launch {
            if (controller?.isPaused() == true) {
                binding.answerEdit.apply {
                    setText(chapter?.exam?.questions?.firstOrNull { it.question_id == questionId }?.answer ?: "")
                    setSelection(text?.length ?: 0)
                }
                return@launch
            }
            val result = withContext(Dispatchers.IO) {
                if (hasAnswerArgs) {
                    AnswerRepository.loadRemoteAnswer(recordId, type ?: "", answer ?: "", questionId)?.also {
                        answerResult = it
                    }
                } else {
                    val chapter = chapter
                    // Without a chapter, SpUtils.getBadgeCount() supplies the subject id for the
                    // lookup.
                    val subjectId = chapter?.examSubjectId ?: SpUtils.getBadgeCount()
                    // 2 when the chapter belongs to an exam, otherwise 1
                    val examType = if (chapter?.exam != null) 2 else 1
                    val chapterId = chapter?.chapterId ?: 0
                    DatabaseHolder.getTextExerciseAnswerDao().findByQuestion(
                        subjectId,
                        examType,
                        chapterId.coerceAtLeast(0),
                        questionId
                    )?.let {
                        AnswerRepository.AnswerResult(it.questionId, it.answer, it.isCorrect)
                    }?.also {
                        answerResult = it
                    }
                }
            }
            // Review mode shows the exam's recorded answer even when a stored result was found,
            // though answerResult still keeps that result.
            if (controller?.isReviewMode() == true) {
                binding.answerEdit.apply {
                    setText(chapter?.exam?.questions?.firstOrNull { it.question_id == questionId }?.answer ?: "")
                    setSelection(text?.length ?: 0)
                }
            } else if (result != null) {
                binding.answerEdit.apply {
                    setText(result.answer)
                    setSelection(text?.length ?: 0)
                }
            }
        }
    }

    /**
     * Runs in the onViewCreated coroutine before updateReady, so answerResult and answered are set
     * by the time that call decides what to show.
     */
    private suspend fun loadSavedAnswer() {
        if (!hasAnswerArgs || questionId <= 0) return
        val result = withContext(Dispatchers.IO) {
            AnswerRepository.loadRemoteAnswer(recordId, type ?: "", answer ?: "", questionId)
        }
        answerResult = result
        if (result != null) {
            answered = true
            showAnswer(result)
        }
    }

    private fun recordAnswer(controller: ExerciseHost, answerValue: String, correctValue: Boolean) {
        // Set first so a second tap is rejected by submitClicked while the save is still running.
        answered = true

        // Nothing is persisted while paused; the host receives the result through recordResult
        // instead and is told to submit.
        if (!controller.isPaused()) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                val chapter = chapter
                val subjectId = chapter?.examSubjectId ?: SpUtils.getBadgeCount()
                val examType = if (chapter?.exam != null) 2 else 1
                val chapterId = chapter?.chapterId ?: 0
                AnswerRecorder.saveTextAnswer(
                    subjectId,
                    examType,
                    chapterId.coerceAtLeast(0),
                    chapter?.syncChapterProgress ?: false,
                    questionId,
                    chapter?.subjectId,
                    chapter?.chapterId,
                    answerValue,
                    correctValue
                )
                // Runs after the local save on the same IO coroutine, and only in remote-record
                // mode.
                uploadResult(answerValue, correctValue)
            }
        }

        if (controller.isPaused()) {
            controller.recordResult(questionId, answerValue, correctValue)
            controller.selectPosition(questionId)
            controller.submit()
        } else {
            controller.selectPosition(questionId)
            binding.explainTitleText.visibility = View.VISIBLE
            binding.explainLayout.visibility = View.VISIBLE
            binding.answerEdit.isEnabled = false
            controller.setSubmitEnabled(false)
        }
    }

    private fun uploadResult(answerValue: String, correctValue: Boolean) {
        if (!hasAnswerArgs) return
        AnswerRepository.uploadAnswer(recordId, type ?: "", answer ?: "", questionId, answerValue, correctValue)
    }

    fun submitClicked() {
        val controller = controller ?: return
        if (controller.isRetryable()) {
            return
        }
        if (answered && !controller.isPaused()) {
            return
        }

        // Whitespace is trimmed, so an answer of only spaces is ignored.
        val answerValue = binding.answerEdit.text.toString().trim()
        if (answerValue.isEmpty()) {
            return
        }
        val q = question ?: return
        // When paused, correctness comes from AnswerRecorder.isSameAnswer with no dialog.
        // Otherwise the dialog shows the reference text (the answer, or the explanation if the
        // answer is blank) and the user's verdict is recorded.
        if (controller.isPaused()) {
            recordAnswer(controller, answerValue, AnswerRecorder.isSameAnswer(q.answer, answerValue))
            return
        }
        MgxkExerciseResultDialog.show(
            requireActivity(),
            answerValue,
            HtmlContentParser.firstNonBlank(q.answer, q.explain)
        ) { isCorrect ->
            recordAnswer(controller, answerValue, isCorrect)
        }
    }

    fun updateReady(ready: Boolean) {
        // Repeated calls with the same value are ignored, e.g. true, true runs the body once.
        if (lastReady == ready) return
        lastReady = ready
        val result = answerResult
        // answered is recomputed from answerResult, not kept from earlier submits.
        answered = result != null

        // Ready locks the field and shows the explanation. Not ready with no stored result clears
        // it back to an editable hint. Not ready with a result shows that answer read-only.
        if (ready) {
            binding.explainTitleText.visibility = View.VISIBLE
            binding.explainLayout.visibility = View.VISIBLE
            binding.answerEdit.apply {
                isEnabled = false
                hint = ""
            }
        } else if (result == null) {
            binding.explainTitleText.visibility = View.GONE
            binding.explainLayout.visibility = View.GONE
            binding.answerEdit.apply {
                isEnabled = true
                setHint(R.string.mgxk_please_input)
            }
        } else {
            showAnswer(result)
        }

        // When not resumed, onResume performs the same sync later.
        if (isResumed) {
            syncController()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = Ts4p5zynBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so nothing else reaches the old binding during teardown.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val controller = controller ?: return
        // Only for a review-mode exam, the stored isCorrect of this question is passed to the
        // host's setLoading; a question missing from the exam list passes nothing.
        chapter?.exam?.takeIf { it.isReview }?.let { exam ->
            exam.questions?.firstOrNull { it.question_id == questionId }?.isCorrect?.let {
                controller.setLoading(it)
            }
        }
        controller.setFinished(true)
        syncController()
        controller.updateNavigationButtons()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindQuestion()
        // loadSavedAnswer is awaited first so updateReady sees its result; bindQuestion's own
        // coroutine runs independently.
        viewLifecycleOwner.lifecycleScope.launch {
            loadSavedAnswer()
            updateReady(controller?.isRetryable() == true)
        }
    }
}
