/*
 * Runs a chapter practice or a mock exam as a ViewPager2 of per-question stub fragments, with a
 * progress and type label, a favorite toggle, a jump grid, wrong-question deletion and, for exams,
 * a countdown, a score save and a review mode with an only-wrong filter. onCreate resolves the
 * chapter through ChapterEntityCache and fills questionIds before onViewCreated builds the pager
 * from that list, so that lifecycle order matters. The mode comes from chapter.exam: isReview
 * false is a running exam (isPaused), true is review, and no exam is plain practice. Database work
 * runs on Dispatchers.IO through the helper classes at the end, which return to the main thread
 * and check isAdded or the current page before touching views.
 */
package com.torsato.mgxk.fragment

import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torsato.about.R
import com.torsato.quiz.database.AppDatabase
import com.torsato.quiz.database.getQuestionsByIds
import com.torsato.mgxk.databinding.Quma0kBinding
import com.torsato.mgxk.entity.MgxkChapterEntity
import com.torsato.mgxk.entity.database.Question
import com.torsato.mgxk.entity.database.UserExam
import com.torsato.mgxk.exercise.ChapterEntityCache
import com.torsato.mgxk.exercise.ExerciseHost
import com.torsato.mgxk.exercise.QuestionTypeLabels
import com.torsato.app.utils.DatabaseHolder
import com.torsato.app.utils.DatabaseProvider
import com.torsato.app.utils.ExamSubjectLookup
import com.torsato.app.utils.SpUtils
import com.torsato.app.utils.TimeFormatter
import textguard.runtime.codec.impl.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * Reached through a router path; the ExerciseHost overrides below expose the mode and button state
 * and take answer results and page advances.
 */
@Route(path = "/module_flavors/chapter_exercise")
class MgxkExerciseFragment : MgxkBaseFragment(), ExerciseHost {

    /**
     * Key into ChapterEntityCache; readArguments may fill it from the bundle, and onDestroy drops
     * the cache entry unless the activity is only changing configuration.
     */
    @Autowired
    @JvmField
    var chapterKey: String? = null // 章节题库缓存 key

    /**
     * Replaced in readArguments by the cached entity when the key resolves, so later code reads
     * the cached object.
     */
    @Autowired
    @JvmField
    var chapter: MgxkChapterEntity? = null

    @Autowired
    @JvmField
    var isExam: Boolean = false // 是否模拟考试

    @Autowired
    @JvmField
    var isSimpleMode: Boolean = false

    @Autowired
    @JvmField
    var examTitle: String? = null

    /**
     * Null before onCreateView and after onDestroyView; requireBinding throws in those windows.
     */
    private var binding: Quma0kBinding? = null

    /**
     * Full unfiltered id list, used to restore the pager when the only-wrong filter is switched
     * off or finds nothing.
     */
    private var allQuestionIds: List<Int> = emptyList()

    // When a running exam's time is up; kept when the view or the screen is recreated
    private var examDeadline = 0L

    /**
     * The deadline is read first so a recreated fragment resumes its countdown; readArguments must
     * run before questionIds is filled because it may swap in the cached chapter, and
     * filterNotNull drops null ids.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        examDeadline = savedInstanceState?.getLong("examDeadline") ?: 0L
        readArguments()
        // 初始化题目号
        allQuestionIds = chapter?.questionIds?.filterNotNull() ?: emptyList()
        questionIds.clear()
        questionIds.addAll(allQuestionIds)
    }

    /**
     * Saving on every pause keeps the last page even if the process is later killed.
     */
    override fun onPause() {
        super.onPause()
        saveLastPosition()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("examDeadline", examDeadline)
    }

    /**
     * The countdown job is cancelled and the posted runnable removed while binding is still set,
     * because removeCallbacks needs the root view and both would otherwise touch a dead binding.
     */
    override fun onDestroyView() {
        job?.cancel()
        pendingRunnable?.let { binding?.root?.removeCallbacks(it) }
        pendingRunnable = null
        binding = null
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * The cache entry is kept during a configuration change and removed when the fragment is
     * really going away.
     */
    override fun onDestroy() {
        if (!requireActivity().isChangingConfigurations) {
            chapterKey?.let { ChapterEntityCache.remove(it) }
        }
        super.onDestroy()
    }

    /**
     * Live source for the pager adapter's count and pages; after changing it, setupPager must run
     * again to rebuild the pages.
     */
    internal val questionIds = mutableListOf<Int>()
    /**
     * Question id to type code from the database; a missing entry gives an empty type label in
     * updateProgress.
     */
    private val questionTypes = HashMap<Int, Int?>()
    private var showOnlyWrong = false
    /**
     * When true, pages show answers and the confirm button stays hidden; review mode sets it true
     * in setupExamMode.
     */
    private var retryable = false
    private var job: Job? = null
    /**
     * The delayed second showAnswers call from syncStubFragment, kept so it can be cancelled.
     */
    private var pendingRunnable: Runnable? = null
    /**
     * Stops finishExercise from running twice, for example once from the timer and once from the
     * last-page submit.
     */
    private var submitted = false

    /**
     * Favorite state of the page now shown, written on the main thread by the status updater.
     */
    internal var isCollected = false
    /**
     * While true, updateBottomButtons shows the collect button.
     */
    private var needsCollectRefresh = true
    /**
     * Ensures the exam result is inserted at most once.
     */
    private var scoreSaved = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Quma0kBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    /**
     * checkNotNull throws IllegalStateException when called outside the view lifecycle.
     */
    internal fun requireBinding(): Quma0kBinding = checkNotNull(binding)

    // 读取章节缓存 key；直接传入的章节对象先放入缓存
    private fun readArguments() {
        // An injected key wins, then a key string in the bundle; otherwise a serialized entity is
        // moved into the cache and removed from the bundle so only its key is carried on.
        val args = arguments
        var key = chapterKey ?: args?.getString(StringDecoder.decode("", ""))
        if (key == null && args?.containsKey(StringDecoder.decode("", "")) == true) {
            val entity = args.getSerializable(StringDecoder.decode("", "")) as? MgxkChapterEntity
            if (entity != null) {
                key = ChapterEntityCache.put(entity)
                args.remove(StringDecoder.decode("", ""))
            }
        }
        if (key != null) {
            chapterKey = key
        }
        val cached = chapterKey?.let { ChapterEntityCache.get(it) }
        if (cached != null) {
            chapter = cached
        }
    }

    /**
     * setupPager runs before setupExamMode because the exam setup syncs the current page and may
     * start a timer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 防点击穿透
        requireBinding().root.isClickable = true
        requireBinding().root.isFocusable = true
        requireBinding().root.setOnClickListener { }

        // Reset so only setupExamMode's review branch can turn answer display on.
        setRetryable(false)

        // 是否隐藏头部
        val hideHeader = arguments?.getBoolean(StringDecoder.decode("", "")) == true
        // With the header gone, the exercise block is re-anchored to the parent top with a
        // 24-pixel margin; reassigning layoutParams makes the change take effect.
        if (hideHeader) {
            requireBinding().layoutPageHeader.visibility = View.GONE
            val lp = requireBinding().layoutExercise.layoutParams
            if (lp is ConstraintLayout.LayoutParams) {
                lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                lp.topToBottom = ConstraintLayout.LayoutParams.UNSET
                lp.topMargin = 24
                requireBinding().layoutExercise.layoutParams = lp
            }
        }

        // 名称为空时按是否模拟考试给默认标题
        requireBinding().tvTitle.text = chapter?.name?.takeIf { it.isNotBlank() }
            ?: if (chapter?.exam != null && chapter?.name.isNullOrBlank()) getString(R.string.mgxk_simulate_exam)
            else getString(R.string.mgxk_title_exercise)

        // The not-finished tip only appears during a running exam; navigation back happens in
        // every mode.
        requireBinding().ivBack.setOnClickListener {
            showExamNotEndTip()
            presenter.goBack()
        }

        // For an exam route with a non-blank examTitle, this overrides the chapter title set just
        // above.
        bindTitle()
        // 隐藏用不到的视图
        hideExamInfo()
        // On an empty id list this calls goBack and leaves no adapter, but the setup calls after
        // it still run.
        setupPager()
        setupExamMode()
        updateBottomButtons()
        bindClicks()

        // Offering to resume only happens when the chapter carries no exam in either state.
        if (!isPaused() && !isReviewMode()) {
            restoreLastPosition()
        }
    }

    /**
     * hasActions counts only the delete and only-wrong buttons, so the collect button alone does
     * not show the card-actions container.
     */
    private fun updateBottomButtons() {
        // 默认先隐藏所有按钮
        requireBinding().layoutBtnCollect.visibility = View.GONE
        requireBinding().layoutBtnOnlySeeError.visibility = View.GONE
        requireBinding().btnWrongDelete.visibility = View.GONE

        var hasActions = false

        if (isSimpleMode) {
            // 错题模式显示删除
            requireBinding().btnWrongDelete.visibility = View.VISIBLE
            hasActions = true
        } else {
            // ── 仅回顾模式 ──
            if ((isPaused() || isReviewMode()) && isHistoryReview()) {
                requireBinding().layoutBtnOnlySeeError.visibility = View.VISIBLE
                updateErrorOnlyButton()
                hasActions = true
            }
        }
        // ── 收藏按钮 ──
        if (needsCollectRefresh) {
            requireBinding().layoutBtnCollect.visibility = View.VISIBLE
            updateCollectButton()
        }

        // 按钮容器：显示删除或只看错题按钮时才显示
        requireBinding().layoutCardActions.visibility = if (hasActions) View.VISIBLE else View.GONE
    }

    /**
     * The next button goes through submit(), which either advances a page or, on the last page of
     * a running exam, finishes it.
     */
    private fun bindClicks() {
        requireBinding().layoutBtnCollect.setOnClickListener {
            toggleCollect()
        }

        requireBinding().layoutBtnOnlySeeError.setOnClickListener {
            showOnlyWrong = !showOnlyWrong
            updateErrorOnlyButton()
            rebuildQuestionList()
        }

        requireBinding().btnWrongDelete.setOnClickListener {
            showDeleteDialog()
        }

        requireBinding().tvQuestionTypeTag.setOnClickListener {
            // Jumping is blocked during a running exam, matching the swipe lock there.
            if (!isPaused()) {
                showJumpDialog()
            }
        }

        requireBinding().btnPreQuestion.setOnClickListener {
            goPrevious()
        }

        requireBinding().btnNextQuestion.setOnClickListener {
            submit()
        }

        requireBinding().btnConfirm.setOnClickListener {
            currentStubFragment()?.submitAnswers()
        }

        // On each page change the label and favorite state are refreshed, then the buttons, and
        // finally answer visibility is re-applied to the newly shown page.
        requireBinding().viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                refreshProgress()
                updateStatus()
                showProgress()
                updateNavigationButtons()
                syncStubFragment()
            }
        })

        updateNavigationButtons()

    }

    /**
     * Both the selected state and the icon follow isCollected.
     */
    internal fun updateCollectButton() {
        requireBinding().layoutBtnCollect.isSelected = isCollected
        requireBinding().layoutBtnCollect.setImageResource(
            if (isCollected) R.drawable.chuh3132b else R.drawable.xz80dgkxf
        )

    }

    private fun toggleCollect() {
        val qId = currentQuestionId()
        // An id of 0 means no current question, for example an empty list.
        if (qId <= 0) return
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            toggleFavorite(qId, this@MgxkExerciseFragment)
        }
    }

    /**
     * For a valid id the favorite flag is read on IO; the updater discards the result if the user
     * has already moved to another page.
     */
    private fun updateStatus() {
        val qId = currentQuestionId()
        if (qId <= 0) {
            isCollected = false
            updateCollectButton()

            return
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            MgxkExerciseFragmentStatusDispatcher(qId, this@MgxkExerciseFragment).dispatch()
        }
    }

    /**
     * A fresh adapter is set on every call, so a rebuilt list recreates all pages; each page gets
     * the same cache key to read the chapter.
     */
    private fun setupPager() {
        if (questionIds.isEmpty()) {
            presenter.goBack()
            return
        }
        val key = chapterKey ?: ""
        requireBinding().viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = questionIds.size
            override fun createFragment(position: Int): Fragment {
                return MgxkExerciseStubFragment.newInstance(questionIds[position], key)
            }
        }
        // ViewPager2 keeps up to 30 pages on each side alive, so entered answers survive paging
        // within that range.
        requireBinding().viewPager.offscreenPageLimit = 30
        // The first child of ViewPager2 is its internal RecyclerView, whose overscroll glow is
        // turned off here.
        requireBinding().viewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        refreshProgress()
        updateStatus()
        showProgress()
        // Runs last; the type label stays empty until this asynchronous load finishes.
        loadQuestionTypes()
    }



    /**
     * Hides the timer for exam routes; setupExamMode runs later and shows it again for a running
     * exam.
     */
    private fun bindTitle() {
        if (!isExam) return
        val title = examTitle?.trim().orEmpty()
        requireBinding().layoutTimer.visibility = View.GONE
        if (title.isNotEmpty()) requireBinding().tvTitle.text = title


    }

    private fun hideExamInfo() {
        if (!isSimpleMode) return
        requireBinding().layoutTimer.visibility = View.GONE
    }

    private fun startCountdown(durationSeconds: Int) {
        job?.cancel()
        // lifecycleScope runs on the main thread by default, so the timer can update views
        // directly; the earlier job is cancelled first so only one timer runs.
        job = viewLifecycleOwner.lifecycleScope.launch {
            // 时间到自动交卷
            MgxkExerciseFragmentCountdownTimer(durationSeconds, this@MgxkExerciseFragment).countdown()
        }
    }

    /**
     * A running exam locks paging and starts the timer; review shows answers from the start and,
     * for history review, the result label.
     */
    private fun setupExamMode() {
        val exam = chapter?.exam ?: return
        if (!exam.isReview) {
            requireBinding().layoutTimer.visibility = View.VISIBLE
            // 进行中：隐藏上一题和下一题
            requireBinding().btnPreQuestion.visibility = View.INVISIBLE
            requireBinding().btnNextQuestion.visibility = View.GONE
            requireBinding().viewPager.isUserInputEnabled = false
            // The deadline is fixed once on elapsedRealtime, so recreation resumes rather than
            // restarts; for example, 600 s with 1500 ms elapsed gives (598500 + 999) / 1000 = 599
            // seconds. A passed deadline gives a negative value, and the timer then finishes at
            // once.
            if (examDeadline == 0L) examDeadline = SystemClock.elapsedRealtime() + exam.duration * 1000L
            startCountdown(((examDeadline - SystemClock.elapsedRealtime() + 999) / 1000).toInt())
        } else {
            setRetryable(true) // 仅回顾：初始显示答案+解析
            requireBinding().tvExamResult.visibility = if (isHistoryReview()) View.VISIBLE else View.GONE
            if (isHistoryReview()) updateErrorOnlyButton()
            syncStubFragment()
        }
    }


    private fun showDeleteDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(StringDecoder.decode("", ""))
            .setPositiveButton(R.string.mgxk_confirm) { _, _ -> deleteWrongQuestion() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Cancels the timer and saves the score, then returns and opens another screen by route name;
     * the flag makes repeat calls no-ops.
     */
    internal fun finishExercise() {
        if (submitted) return
        submitted = true
        job?.cancel()
        submitExam()
        // 返回列表
        presenter.goBack()
        presenter.showFragment(StringDecoder.decode("", ""))
    }

    private fun submitExam() {
        // Only a running exam is scored, and only once.
        if (!isPaused() || scoreSaved) return
        val exam = chapter?.exam ?: return
        // Sums the scores of questions marked correct, with a null score counted as 0; for
        // example, correct scores 2, 2 and null give 4.0.
        exam.total_score = exam.questions?.filter { it.isCorrect == true }?.sumOf { it.score?.toDouble() ?: 0.0 }?.toFloat() ?: 0f
        scoreSaved = true
        val userId = SpUtils.getBadgeCount()
        // A random UUID becomes the record id and is also passed to the saver as its lookup text.
        val id = UUID.randomUUID().toString()

        val userExam = UserExam(id, userId, exam.duration, exam.start_time, exam.title, exam.questions, exam.total_score, exam.isReview)

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            MgxkExerciseFragmentExamSaver(userExam, userId, id).save()
        }
    }
    private fun goPrevious() {
        if (currentPosition() > 0) requireBinding().viewPager.setCurrentItem(currentPosition() - 1, true)
        updateNavigationButtons()
    }

    /**
     * Builds a 5-column grid with one numbered cell per question in questionIds, highlighting the
     * current page; tapping a cell jumps there and closes the dialog.
     */
    private fun showJumpDialog() {

        val dialog = AlertDialog.Builder(requireContext()).create()

        // 记录每题状态
        val allAnswerStatus = HashMap<Int, Boolean?>() // key=questionId, value=false(错误) ,true(正确)
        // Created before the adapter so loadAnswers can refresh the grid after it fills
        // allAnswerStatus.
        val adapterRef = Ref.ObjectRef<RecyclerView.Adapter<QuestionViewHolder>>()

        val rv = RecyclerView(requireContext()).apply {
            layoutManager = GridLayoutManager(requireContext(), 5)
            setPadding(32, 32, 32, 32)
            clipToPadding = false
            val spacing = 16
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2)
                }
            })
        }
        val adapter = object : RecyclerView.Adapter<QuestionViewHolder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.to7ffm33, parent, false)
                return QuestionViewHolder(view)
            }

            override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
                val qId = questionIds.getOrNull(position) ?: 0

                val text = "${position + 1}"
                val status = allAnswerStatus[qId]
                val isCurrent = position == currentPosition()

                holder.bind(text, isCurrent, status) {
                    selectPosition(position)
                    dialog.dismiss()
                }
            }

            override fun getItemCount(): Int = questionIds.size
        }
        adapterRef.element = adapter
        rv.adapter = adapter
        dialog.setView(rv)
        // Shown before the empty check, so an empty list still opens an empty grid.
        dialog.show()

        if (questionIds.isEmpty()) return

        // In exam mode the chapter id is forced to 0 and only the exam path loads statuses.
        val chapterId = if (!isExam) chapter?.chapterId ?: 0 else 0

        // 异步加载每题的答题状态
        if (isExam || chapterId > 0) {
            val subjectId = chapter?.examSubjectId ?: SpUtils.getBadgeCount()
            viewLifecycleOwner.lifecycleScope.launch {
                // Any failure leaves every cell in the unanswered style.
                try {
                    loadAnswers(allAnswerStatus, adapterRef, subjectId, chapterId, if (chapter?.exam != null) 2 else 1, this@MgxkExerciseFragment)
                } catch (e: Exception) {
                    // 数据库未初始化或查询失败时，所有题目保持未作答状态
                }
            }
        }
    }

    /**
     * Only exams support filtering; "wrong" means isCorrect is exactly false, so unanswered
     * questions with null are left out.
     */
    private fun rebuildQuestionList() {
        val exam = chapter?.exam ?: return
        questionIds.clear()
        questionIds.addAll(
            if (showOnlyWrong) {
                exam.questions?.filter { it.isCorrect == false }?.mapNotNull { it.question_id } ?: emptyList()
            } else {
                allQuestionIds
            }
        )

        // With no wrong answers, the filter switches itself off and the full list comes back after
        // a toast.
        if (questionIds.isEmpty()) {
            showToast(StringDecoder.decode("", ""))
            showOnlyWrong = false
            questionIds.addAll(allQuestionIds)
        }
        setupPager()
        updateNavigationButtons()
        syncStubFragment()
    }

    private fun updateErrorOnlyButton() {
        requireBinding().layoutBtnOnlySeeError.isSelected = showOnlyWrong
    }

    /**
     * Removes the current question's incorrect-answer record and text answer for the subject, then
     * leaves the screen; with no valid id it just leaves.
     */
    private fun deleteWrongQuestion() {
        val questionId = currentQuestionId()
        if (questionId <= 0) {
            presenter.goBack()
            return
        }
        val subjectId = SpUtils.getBadgeCount()
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            DatabaseHolder.getExerciseAnswerRecordDao().deleteIncorrectByQuestion(subjectId, questionId)
            DatabaseHolder.getTextExerciseAnswerDao().deleteByExamQuestion(subjectId, questionId)
            launch(Dispatchers.Main) {
                presenter.goBack()
            }
        }
    }

    // 加载所有题目的类型信息
    private fun loadQuestionTypes() {
        // Snapshot of the ids, since questionIds can be rebuilt while the load runs.
        val ids = questionIds.toList()
        if (ids.isEmpty()) return
        viewLifecycleOwner.lifecycleScope.launch {
            val db = withContext(Dispatchers.IO) {
                MgxkExerciseFragmentDatabaseLoader().load()
            }
            val questions = withContext(Dispatchers.IO) {
                MgxkExerciseFragmentQuestionLoader(db, ids).load()
            }
            questionTypes.clear()
            // Questions with a null id are stored under 0.
            questions.forEach { q -> questionTypes[q.id ?: 0] = q.type }
            showProgress()
        }
    }
    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Bar and label show a 1-based position; for example page index 2 of 10 shows progress 3 with
     * max 10, and the max never drops below 1.
     */
    private fun updateProgress() {
        val current = currentPosition() + 1
        val total = questionIds.size.coerceAtLeast(1)
        requireBinding().pbExercise.max = total
        requireBinding().pbExercise.progress = current
        if (isSimpleMode) {
            // 题序
            requireBinding().tvQuestionTypeTag.text = StringDecoder.decode("", "") + current + "" + total
            return
        }

        // 题型
        val typeLabel: CharSequence = when (val type = questionTypes[currentQuestionId()]) {
            null -> ""
            1 -> getString(R.string.mgxk_type_single_choice)
            2 -> getString(R.string.mgxk_type_multiple_choice)
            3 -> getString(R.string.mgxk_type_judge)
            else -> getString(QuestionTypeLabels.getQuestionTypeLabelRes(type))
        }
        requireBinding().tvQuestionTypeTag.text = if (typeLabel.isNotEmpty()) {
            getString(R.string.mgxk_exercise_progress_stub, typeLabel, current, total)
        } else {
            "" + current + "" + total + ""
        }
    }

    private fun showProgress() {
        requireBinding().tvQuestionTypeTag.visibility = View.VISIBLE
        updateProgress()
    }

    private fun refreshProgress() { updateProgress() }
    internal fun currentPosition(): Int = requireBinding().viewPager.currentItem
    /**
     * Returns 0 when the list is empty or the position is out of range, and callers treat values ≤
     * 0 as no question.
     */
    internal fun currentQuestionId(): Int = questionIds.getOrNull(currentPosition()) ?: 0
    /**
     * True only in review mode for a chapter marked fromMyExamHistory; null counts as false.
     */
    private fun isHistoryReview(): Boolean {
        if (!isReviewMode()) return false
        val fromHistory = chapter?.fromMyExamHistory ?: false
        return fromHistory
    }

    /**
     * Applies answer visibility now and again after a post, since the page for a newly selected
     * position may not be attached yet; an older pending post is cancelled so only the latest
     * runs.
     */
    private fun syncStubFragment() {
        currentStubFragment()?.showAnswers(isRetryable())
        binding?.root?.let { container ->
            pendingRunnable?.let { container.removeCallbacks(it) }
            val r = Runnable {
                if (!isAdded || binding == null) return@Runnable
                currentStubFragment()?.showAnswers(isRetryable())
            }
            pendingRunnable = r
            container.post(r)
        }
    }

    /**
     * Returns null when there is no view or no child fragment carries the tag built from a fixed
     * prefix and the position.
     */
    private fun currentStubFragment(): MgxkExerciseStubFragment? {
        val position = binding?.viewPager?.currentItem ?: return null
        return childFragmentManager.findFragmentByTag(StringDecoder.decode("", "") + position) as? MgxkExerciseStubFragment
    }

    // ── 记录上次做到的位置 ──
    private fun restoreLastPosition() {
        // Exams keep their position in the grid store keyed by two subject ids, and chapters keep
        // theirs in the index store; with no chapter id nothing is restored.
        val saved = if (isExam) {
            val si = chapter?.examSubjectId ?: SpUtils.getBadgeCount()
            val ei = chapter?.subjectId ?: 0
            SpUtils.getGridValue(si, ei)
        } else {
            val chapterId = chapter?.chapterId ?: return
            SpUtils.getIndexValue(chapterId)
        }

        // Only positions past the first page and inside the list are offered; with 10 questions,
        // saved values 0 and 10 are ignored.
        if (saved in 1 until questionIds.size) {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.mgxk_from_last_position)
                .setPositiveButton(R.string.mgxk_confirm) {_, _ ->
                    requireBinding().viewPager.setCurrentItem(saved, false)
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    private fun saveLastPosition() {
        // Running exams and reviews do not save; the key order here must match
        // restoreLastPosition's reads.
        if (isPaused() || isReviewMode()) return
        val pos = binding?.viewPager?.currentItem ?: return
        if (isExam) {
            val si = chapter?.examSubjectId ?: SpUtils.getBadgeCount()
            val ei = chapter?.subjectId ?: 0
            SpUtils.saveGridValue(si, ei, pos)
        } else {
            val chapterId = chapter?.chapterId ?: return
            val si = chapter?.subjectId
            val ei = chapter?.examSubjectId ?: SpUtils.getBadgeCount()
            // The chapter range is recorded only for a positive subjectId; the index is saved in
            // any case.
            if (si != null && si > 0) {
                SpUtils.saveRange(ei, si, chapterId)
            }
            SpUtils.saveIndexValue(chapterId, pos)
        }
    }

    // 显示模拟考未结束提示
    private fun showExamNotEndTip() {
        // Only during a running exam that has not been submitted yet.
        if (!isPaused() || submitted) return
        showToast(getString(R.string.mgxk_tip_exam_not_end))
    }

    // ── ExerciseHost 实现 ──

    override fun setRetryable(retryable: Boolean) {
        this.retryable = retryable
    }
    override fun isRetryable(): Boolean = retryable

    /**
     * True only when the chapter has an exam whose isReview is false.
     */
    override fun isPaused(): Boolean = chapter?.exam?.isReview?.not() == true

    override fun isReviewMode(): Boolean = chapter?.exam?.isReview == true

    /**
     * Refreshes the bottom buttons, keeping the collect button shown.
     */
    override fun setFinished(finished: Boolean) { needsCollectRefresh = true; updateBottomButtons() }

    /**
     * Outside history review the result label is hidden; inside it, true shows the correct text in
     * green and false the error text in red.
     */
    override fun setLoading(loading: Boolean) {
        if (!isHistoryReview()) {
            requireBinding().tvExamResult.visibility = View.GONE
            return
        }
        requireBinding().tvExamResult.visibility = View.VISIBLE
        if (loading) {
            requireBinding().tvExamResult.setText(R.string.mgxk_correct)
            requireBinding().tvExamResult.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.color_16d229))
        } else {
            requireBinding().tvExamResult.setText(R.string.mgxk_error)
            requireBinding().tvExamResult.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.color_ff4343))
        }
    }

    /**
     * Previous shows after the first page; while confirm is visible, next is hidden so the answer
     * is confirmed first, and on the last page next is invisible, as with 10 questions at index 9.
     */
    override fun updateNavigationButtons() {
        // 模拟考进行中：隐藏上一题和下一题，禁止滑动
        if (isPaused()) {
            requireBinding().btnPreQuestion.visibility = View.INVISIBLE
            requireBinding().btnNextQuestion.visibility = View.GONE
            requireBinding().viewPager.isUserInputEnabled = false
            return
        }

        requireBinding().btnPreQuestion.visibility = if (currentPosition() > 0) View.VISIBLE else View.INVISIBLE
        if (requireBinding().btnConfirm.visibility == View.VISIBLE) {
            requireBinding().btnNextQuestion.visibility = View.GONE
            return
        }
        requireBinding().btnNextQuestion.visibility = if (currentPosition() >= questionIds.size - 1) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Confirm never appears in retry or review state, whatever the request.
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        if (isRetryable() || isReviewMode()) {
            requireBinding().btnConfirm.visibility = View.GONE
        } else {
            requireBinding().btnConfirm.visibility = if (enabled) View.VISIBLE else View.GONE
        }
        updateNavigationButtons()
    }

    /**
     * 记录答题结果到 chapter exam list
     */
    override fun recordResult(qId: Int, answerText: String?, isCorrect: Boolean) {
        // Writes into the in-memory exam question list that submitExam later scores; an unknown id
        // or a missing exam is ignored.
        val exam = chapter?.exam ?: return
        val question = exam.questions?.find { it.question_id == qId } ?: return
        question.answer = answerText
        question.isCorrect = isCorrect
    }


    override fun submit() {
        // On the last page outside a running exam, only the buttons are refreshed.
        if (currentPosition() < questionIds.size - 1) {
            requireBinding().viewPager.setCurrentItem(currentPosition() + 1, true)
        } else if (isPaused()) {
            finishExercise()
        }
        updateNavigationButtons()
    }

    override fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        showExamNotEndTip()
        // Returning false lets the key continue to normal handling.
        return false
    }

    override fun isFinished(): Boolean = isSimpleMode || isRetryable()

    override fun selectPosition(pos: Int) = super.selectPosition(pos)

    // 已缓存则直接返回
    override fun findViewById2(id: Int): View? {
        // Lookups that find nothing are not cached, so absent ids hit the view tree each time.
        viewCache[id]?.let { return it }

        val found = view?.findViewById<View>(id)
        if (found != null) viewCache[id] = found
        return found
    }

    class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val label: TextView = itemView.findViewById(R.id.tv_text)

        fun bind(
            text: String,
            isCurrent: Boolean,
            status: Boolean?,
            onClick: () -> Unit
        ) {
            val context = itemView.context
            label.text = text

            // The current page wins over answer status; then wrong, then correct, then the plain
            // unanswered style.
            when {
                isCurrent -> {
                    label.setBackgroundResource(R.drawable.igoo3zyd)
                    label.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.white))
                }
                status == false -> {
                    label.setBackgroundResource(R.drawable.q9myeu7)
                    label.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.white))
                }
                status == true -> {
                    label.setBackgroundResource(R.drawable.qtzi6as)
                    label.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.white))
                }
                else -> {
                    label.background = null
                    label.setTextColor(androidx.core.content.ContextCompat.getColor(context, android.R.color.black))
                }
            }

            itemView.setOnClickListener { onClick() }
        }
    }
}

class MgxkExerciseFragmentDatabaseLoader {
    /**
     * A nullable database passes through; the caller's loader copes with null.
     */
    suspend fun load(): AppDatabase? = DatabaseProvider.getDatabase()
}

class MgxkExerciseFragmentQuestionLoader(
    private val database: AppDatabase?,
    private val ids: List<Int>
) {
    /**
     * A null database or DAO yields an empty list, leaving every type label empty.
     */
    suspend fun load(): List<Question> = database?.questionDao()?.getQuestionsByIds(ids) ?: emptyList()
}

class MgxkExerciseFragmentExamSaver(
    private val exam: UserExam,
    private val index: Int,
    private val text: String
) {
    /**
     * The exam id and user id are recorded in ExamSubjectLookup only when the user id is positive.
     */
    suspend fun save() {
        DatabaseHolder.getUserExamDao().insert(exam)
        if (index > 0) ExamSubjectLookup.record(text, index)
    }
}

// Shows the remaining time once per second down to zero, then notifies the fragment
class MgxkExerciseFragmentCountdownTimer(
    private var remainingTime: Int,
    private val fragment: MgxkExerciseFragment
) {
    /**
     * tailrec makes this a loop that shows the value before decrementing; a start of 3 shows 3, 2,
     * 1, 0 and then, after one more second, finishes, about 4 seconds in all. A negative start
     * finishes at once, and a detached fragment stops the timer silently.
     */
    tailrec suspend fun countdown() {
        if (remainingTime < 0) {
            if (!fragment.isAdded) return
            fragment.finishExercise()
            return
        }

        val currentTime = remainingTime--
        if (!fragment.isAdded) return

        fragment.requireBinding().layoutTimer.visibility = View.VISIBLE
        fragment.requireBinding().tvExamTime.text = TimeFormatter.format(currentTime)

        delay(1000)
        countdown()
    }
}

class MgxkExerciseFragmentStatusDispatcher(
    private val index: Int,
    private val fragment: MgxkExerciseFragment
) {
    /**
     * The favorite read runs on the caller's dispatcher, IO here, and only the view update moves
     * to Main.
     */
    suspend fun dispatch() {
        val done = DatabaseHolder.getFavoriteQuestionDao().isFavorite(index)
        withContext(Dispatchers.Main) {
            MgxkExerciseFragmentMainThreadUpdater(index, done, fragment).update()
        }
    }

    // Applies the status only if the fragment is still on the same page
    class MgxkExerciseFragmentMainThreadUpdater(
        private val index: Int,
        private val done: Boolean,
        private val fragment: MgxkExerciseFragment
    ) {
        /**
         * Drops the result if the fragment is detached or the pager has moved to another question.
         */
        suspend fun update() {
            if (!fragment.isAdded) return
            if (fragment.currentQuestionId() == index) {
                fragment.isCollected = done
                fragment.updateCollectButton()
            }
        }
    }
}
