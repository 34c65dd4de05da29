/*
 * Runs a daily practice session for today. On first load it checks the routed date and builds up
 * to ten question IDs from the user's database, using a shuffle seeded from the date, exam and
 * subject. Each question is shown on its own page of a ViewPager2 filled with
 * MgxkExerciseStubFragment children, which receive a ChapterEntityCache key and report back
 * through the ExerciseHost callbacks. The page position, the answers and the submission state go
 * through AnswerRepository, keyed by exam ID, subject ID and date string, so a reopened session
 * resumes on its saved page. When every question has an answer, the session is marked submitted
 * and the presenter navigates away; a favorite toggle and a jump-to-question grid act on the
 * current page.
 */
package com.torsato.mgxk.fragment

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torsato.about.R
import com.torsato.quiz.database.AppDatabase
import com.torsato.quiz.database.excludeCategory96
import com.torsato.mgxk.databinding.Quma0kBinding
import com.torsato.mgxk.entity.MgxkChapterEntity
import com.torsato.mgxk.exercise.ChapterEntityCache
import com.torsato.mgxk.exercise.ExerciseHost
import com.torsato.mgxk.exercise.QuestionTypeLabels
import com.torsato.app.utils.AnswerRepository
import com.torsato.app.utils.DatabaseHolder
import com.torsato.app.utils.DatabaseProvider
import com.torsato.mgxk.entity.database.FavoriteQuestion
import com.torsato.quiz.database.getQuestionsByIds
import com.torsato.app.utils.LocalFileResolver
import com.torsato.app.utils.SpUtils
import java.time.LocalDate
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * java.time.LocalDate is used throughout, hence the API level requirement. View-bound state lives
 * in binding, while the question list, answer set and flags stay on the fragment across
 * onDestroyView.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Route(path = "/module_flavors/daily_practice")
class MgxkDailyPracticeFragment : MgxkBaseFragment(), ExerciseHost {

    /**
     * Filled from the fragment arguments by the generated ARouter injector. onFirstLoad parses it
     * as an ISO date, and a missing or unparsable value leaves practiceDate at today.
     */
    @Autowired
    @JvmField
    var dateArg: String? = null

    /**
     * Non-null only between onCreateView and onDestroyView; asynchronous callbacks check it or
     * isAdded before touching views.
     */
    private var binding: Quma0kBinding? = null

    /**
     * Throws outside the view lifecycle, so only code running while the view exists may use it.
     */
    private val b: Quma0kBinding get() = binding!!

    /**
     * Makes bindListeners register the page-change callback once per view; reset in onDestroyView
     * so a recreated view gets listeners again.
     */
    private var listenersBound = false

    /**
     * Set by loadExam only after a non-empty question list is built. Until then the blank subject
     * and zero exam ID make saveProgressIfNeeded and the jump-dialog lookup skip. It holds the
     * user key, which also selects the database.
     */
    private var subjectId = ""
    private var examId = 0
    /**
     * Stays today unless dateArg parses to another day, and in that case onFirstLoad leaves the
     * screen.
     */
    private var practiceDate: LocalDate = LocalDate.now()
    /**
     * Returned by ChapterEntityCache.put and passed to every page; onDestroy removes the entry.
     */
    private var cacheKey: String? = null
    private var chapterEntity: MgxkChapterEntity? = null

    // Question IDs in display order
    private val questionIds = mutableListOf<Int>()

    // questionId -> type (1=single, 2=multiple, 3=judge); populated async after questions load.
    private val questionTypes = HashMap<Int, Int>()

    // Question IDs the user has answered this session.
    private val answeredIds = HashSet<Int>()

    /**
     * Favorite state of the current question only; refreshed on page change and on resume.
     */
    private var collected = false
    /**
     * Once true, saveProgressIfNeeded stops writing the resume position.
     */
    private var submitted = false

    /**
     * One flag backs both isRetryable and isFinished and is pushed to the pages through
     * showAnswers; setupClicks resets it to false.
     */
    private var isNavEnabled: Boolean = false

    override fun isRetryable(): Boolean = isNavEnabled

    override fun setRetryable(enabled: Boolean) {
        isNavEnabled = enabled
    }

    override fun isFinished(): Boolean = isRetryable()

    /**
     * False until an entity with an exam exists; after that it is the inverse of isReviewMode.
     */
    override fun isPaused(): Boolean {
        val exam = chapterEntity?.exam ?: return false
        return !exam.isReview
    }

    override fun isReviewMode(): Boolean {
        val exam = chapterEntity?.exam ?: return false
        return exam.isReview
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = Quma0kBinding.inflate(inflater, container, false)
        return b.root
    }

    /**
     * The cache entry is dropped only when the fragment is destroyed for good. During a
     * configuration change it stays in the cache for pages restored with that key.
     */
    override fun onDestroy() {
        if (!requireActivity().isChangingConfigurations) {
            cacheKey?.let { ChapterEntityCache.remove(it) }
        }
        super.onDestroy()
    }

    /**
     * listenersBound is cleared together with the binding, because the old callbacks belonged to
     * the old ViewPager2.
     */
    override fun onDestroyView() {
        binding = null
        listenersBound = false
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Persists the current page whenever the fragment leaves the foreground, so
        // restorePosition can return to it later.
        saveProgressIfNeeded()
    }

    override fun onResume() {
        super.onResume()
        // The favorite state may have changed while paused. It is skipped before questions load,
        // when currentQuestionId would be 0.
        if (questionIds.isNotEmpty()) loadCollectedState()
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        dateArg?.let { d ->
            runCatching { LocalDate.parse(d) }.getOrNull()?.let { practiceDate = it }
        }
        // Only today's practice can be opened: any other parsed date shows the expired toast and
        // leaves without loading.
        if (practiceDate != LocalDate.now()) {
            showToast(getString(R.string.mgxk_home_daily_expired))
            presenter.goBack()
            return
        }
        b.tvTitle.text = getString(R.string.mgxk_daily_practice_title)
        b.ivBack.setOnClickListener { presenter.goBack() }
        // Click setup runs before the asynchronous loadExam, so the collect button is wired before
        // any page exists.
        setupClicks()
        loadExam()
    }

    /**
     * Confirm and next are mutually exclusive; updateNavigationButtons hides next while confirm is
     * visible.
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        b.btnConfirm.visibility = if (enabled) View.VISIBLE else View.GONE
        updateNavigationButtons()
    }

    override fun setLoading(loading: Boolean) {}

    /**
     * The collect button is shown on any call, but its icon is refreshed only when finished is
     * true.
     */
    override fun setFinished(finished: Boolean) {
        b.layoutBtnCollect.visibility = View.VISIBLE
        if (finished) updateCollectIcon()
    }

    /**
     * Works as "next": it moves one page forward, and on the last page it submits only when every
     * question is answered. For example, with 10 questions at index 9 and one still unanswered,
     * nothing happens.
     */
    override fun submit() {
        if (currentIndex < questionIds.size - 1) {
            b.viewPager.currentItem = currentIndex + 1
        } else if (isAllAnswered()) {
            submitExercise()
        }
        updateNavigationButtons()
    }

    /**
     * Does nothing on the first page apart from refreshing the buttons.
     */
    private fun goBack() {
        if (currentIndex > 0) b.viewPager.currentItem = currentIndex - 1
        updateNavigationButtons()
    }

    /**
     * Values of 0 or less are ignored. Submission is posted to the view's queue so it runs after
     * this callback returns, and submitIfAdded drops it if the fragment was detached in between.
     */
    override fun selectPosition(position: Int) {
        if (position > 0) {
            answeredIds.add(position)
        }
        updateNavigationButtons()
        if (isAllAnswered()) {
            b.root.post { submitIfAdded() }
        }
    }

    /**
     * Previous uses INVISIBLE so the layout keeps its slot on the first page. Next stays visible
     * on the last page once everything is answered, and pressing it there submits.
     */
    override fun updateNavigationButtons() {
        val index = currentIndex
        val total = questionIds.size
        b.btnPreQuestion.visibility =
            if (index > 0) View.VISIBLE else View.INVISIBLE
        if (b.btnConfirm.visibility == View.VISIBLE) {
            b.btnNextQuestion.visibility = View.GONE
        } else {
            val hasNext = currentIndex < total - 1
            b.btnNextQuestion.visibility =
                if (hasNext || isAllAnswered()) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Updates the matching question object inside chapterEntity's exam in place. An entity without
     * an exam and unknown IDs are ignored.
     */
    override fun recordResult(questionId: Int, selected: String?, isCorrect: Boolean) {
        val exam = chapterEntity?.exam ?: return
        val q = exam.questions?.firstOrNull { it.question_id == questionId } ?: return
        q.answer = selected
        q.isCorrect = isCorrect
    }

    // ── Data loading ──────────────────────────────────────────────────────────

    private fun loadExam() {
        // Database work runs on IO; the coroutine belongs to the view lifecycle and is cancelled
        // with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            val userKey = loadUserKey()
            // An empty user key means no database and gives the same toast as an empty question
            // list.
            val db = if (userKey.isEmpty()) null else DatabaseProvider.getDatabase(userKey)
            if (db == null) {
                showToast(getString(R.string.mgxk_previous_exam_no_exercise))
                return@launch
            }
            // The exam ID from SpUtils.getBadgeCount feeds the shuffle seed and every
            // AnswerRepository key.
            val currentExamId = SpUtils.getBadgeCount()
            val qIds = withContext(Dispatchers.IO) {
                buildQuestionIds(db, practiceDate, currentExamId, userKey)
            }

            // With no questions the fragment stays on screen and shows only the toast.
            if (qIds.isEmpty()) {
                showToast(getString(R.string.mgxk_previous_exam_no_exercise))
                return@launch
            }
            subjectId = userKey
            examId = currentExamId

            // If today's practiced count reaches the number of IDs, the session counts as done and
            // the screen leaves without showing pages. For example, 10 of 10 practiced navigates
            // out.
            val done = withContext(Dispatchers.IO) {
                AnswerRepository.countPracticed(currentExamId, userKey, practiceDate.toString(), qIds)
            }
            if (done >= qIds.size && qIds.isNotEmpty()) {
                submitted = true
                presenter.goBack()
                presenter.showFragment(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""))
            } else {
                // The entity carries only the title and IDs; its cache key is captured by every
                // page created afterwards.
                val entity = MgxkChapterEntity(
                    name = getString(R.string.mgxk_daily_practice_title),
                    questionIds = ArrayList(qIds)
                )
                chapterEntity = entity
                cacheKey = ChapterEntityCache.put(entity)
                // The list is cleared before it is filled, so a repeated load cannot duplicate
                // IDs.
                questionIds.clear()
                questionIds.addAll(qIds)
                setupViewPager()
                bindListeners()
            }
        }
    }

    /**
     * Gathers question IDs from type-4 subcategories under each category returned by
     * excludeCategory96, then takes ten after a seeded shuffle. Kotlin's Random gives the same
     * sequence for the same seed, so equal seedFor results pick the same questions and order each
     * time.
     */
    private suspend fun buildQuestionIds(
        db: AppDatabase,
        date: LocalDate,
        examId: Int,
        subjectId: String
    ): List<Int> {
        val categoriesDao = db.categoriesDao()
        val examDao = db.examDao()
        val categories = categoriesDao.excludeCategory96()
        // Deduplicated so each subcategory is queried only once.
        val subCategoryIds = categories.flatMap { cat ->
            categoriesDao.findByTypeAndParent(type = 4, parentId = cat.id)
                .mapNotNull { it.id }
        }.distinct()
        // Deduplicated so a question filed under several subcategories cannot appear twice.
        val allIds = subCategoryIds.flatMap { examDao.getQuestionIdsByCategory(it) }
            .distinct()
        return shuffleAndTake(
            allIds,
            10,
            AnswerRepository.seedFor(date, examId, subjectId)
        )
    }

    /**
     * The resolved key is used both as the subject ID and to open the database.
     */
    private fun loadUserKey(): String {
        val displayName = SpUtils.getDisplayName()
        return LocalFileResolver.resolveLocalFile(requireContext(), displayName)
    }

    // ── ViewPager ─────────────────────────────────────────────────────────────

    private fun setupViewPager() {
        if (questionIds.isEmpty()) {
            presenter.goBack()
            return
        }
        // The key and date string are fixed when the adapter is created; subjectId and examId are
        // read as each page is created.
        val capturedCacheKey = cacheKey ?: ""
        val capturedDateStr = practiceDate.toString()
        b.viewPager.adapter =
            object : FragmentStateAdapter(this@MgxkDailyPracticeFragment) {
                override fun getItemCount() = questionIds.size
                override fun createFragment(position: Int): MgxkExerciseStubFragment =
                    MgxkExerciseStubFragment.newInstance(
                        questionIds[position],
                        capturedCacheKey,
                        capturedDateStr,
                        subjectId,
                        examId
                    )
            }
        // A limit of 30 on each side exceeds the ten-question cap, so every page stays alive once
        // created.
        b.viewPager.offscreenPageLimit = 30
        // Child 0 of a ViewPager2 is its internal RecyclerView; this turns off its overscroll
        // effect.
        b.viewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        // The position is restored before the progress text and favorite state are computed, so
        // both reflect the restored page.
        restorePosition()
        refreshProgressText()
        loadCollectedState()
        showProgress()
        // Type labels arrive later; until then the tag shows no label.
        loadQuestionTypes()
    }

    private val currentIndex: Int get() = b.viewPager.currentItem

    private fun restorePosition() {
        val saved =
            AnswerRepository.getResumeIndex(examId, subjectId, practiceDate.toString())
        // Saved index 0 equals the default page, and out-of-range values are ignored (12 with 10
        // questions, for example).
        if (saved in 1 until questionIds.size) {
            b.viewPager.setCurrentItem(saved, false)
        }
    }

    // ── bindListeners ─────────────────────────────────────────────────────────

    private fun bindListeners() {
        if (listenersBound) return
        listenersBound = true
        b.apply {
            // Question type tag doubles as the jump-navigation button
            tvQuestionTypeTag.setOnClickListener { showJumpDialog() }

            btnPreQuestion.setOnClickListener { goBack() }
            btnNextQuestion.setOnClickListener { submit() }
            // Confirm delegates to the current page, which reports back through the ExerciseHost
            // callbacks.
            btnConfirm.setOnClickListener {
                val currentFragment = currentExerciseFragment()
                currentFragment?.submitAnswers()
            }
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    refreshProgressText()
                    loadCollectedState()
                    showProgress()
                    // Both buttons are forced visible first, then updateNavigationButtons hides
                    // what does not apply to the new page.
                    b.btnPreQuestion.visibility = View.VISIBLE
                    b.btnNextQuestion.visibility = View.VISIBLE
                    updateNavigationButtons()
                    notifyExerciseChanged()
                    // Saving on every page change keeps the resume index current even without a
                    // pause.
                    saveProgressIfNeeded()
                }
            })
        }
        updateNavigationButtons()
    }

    private fun showProgress() {
        b.tvQuestionTypeTag.visibility = View.VISIBLE
        updateProgressText()
    }

    private fun updateProgressText() {
        val num = currentIndex + 1
        // The progress is 1-based: index 2 of 10 gives progress 3 with max 10. The coerce keeps
        // max at least 1 when the list is empty.
        val total = questionIds.size.coerceAtLeast(1)
        b.pbExercise.max = total
        b.pbExercise.progress = num
        // Types 1 to 3 map directly and other values go through QuestionTypeLabels. A missing
        // entry, meaning types are not loaded yet or the ID is absent, gives no label.
        val typeLabel = questionTypes[currentQuestionId].let { type ->
            when (type) {
                null -> ""
                1 -> getString(R.string.mgxk_type_single_choice)
                2 -> getString(R.string.mgxk_type_multiple_choice)
                3 -> getString(R.string.mgxk_type_judge)
                else -> getString(QuestionTypeLabels.getQuestionTypeLabelRes(type))
            }
        }
        b.tvQuestionTypeTag.text = when {
            typeLabel.isNotEmpty() -> getString(
                R.string.mgxk_exercise_progress_stub,
                typeLabel,
                num,
                total
            )

            else -> "$num$total"
        }
    }

    /**
     * Loads question types asynchronously and refreshes the tag once they arrive.
     */
    private fun loadQuestionTypes() {
        // The snapshot lets the query run on the list as it was at launch.
        val snapshot = questionIds.toList()
        if (snapshot.isEmpty()) return
        viewLifecycleOwner.lifecycleScope.launch {
            val db = withContext(Dispatchers.IO) { DatabaseProvider.getDatabase(subjectId) } ?: return@launch
            val questions = withContext(Dispatchers.IO) { db.questionDao().getQuestionsByIds(snapshot) }
            questionTypes.clear()
            // A null ID is stored under key 0, and a null type as 0, which then takes the
            // QuestionTypeLabels branch.
            questions.forEach { questionTypes[it.id ?: 0] = it.type ?: 0 }
            showProgress()   // refresh counter with type label
        }
    }

    private fun refreshProgressText() {
        updateProgressText()
    }

    // ── Question number jump dialog ───────────────────────────────────────────

    private fun showJumpDialog() {
        // The dialog is created before the adapter so item clicks can dismiss it.
        val dialog = AlertDialog.Builder(requireContext()).create()
        // Starts empty, so every number is neutral until the background lookup fills it; a null
        // value means no stored answer.
        val dialogAnswerStates = HashMap<Int, Boolean?>()
        val grid = RecyclerView(requireContext())
        // Five columns; the padding and spacing values are raw pixels.
        grid.layoutManager = GridLayoutManager(requireContext(), 5)
        grid.setPadding(32, 32, 32, 32)
        grid.clipToPadding = false
        val spacing = 16
        grid.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.set(spacing, spacing, spacing, spacing)
            }
        })
        val adapter = object : RecyclerView.Adapter<QuestionNumberHolder>() {
            override fun getItemCount() = questionIds.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                QuestionNumberHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_question_number, parent, false)
                )

            override fun onBindViewHolder(holder: QuestionNumberHolder, position: Int) {
                // Current-page highlighting takes precedence over correctness in bind.
                val qId = questionIds.getOrNull(position) ?: 0
                holder.bind(
                    number = (position + 1).toString(),
                    isCurrent = position == currentIndex,
                    isAnsweredCorrect = dialogAnswerStates[qId],
                    onClick = {
                        b.viewPager.setCurrentItem(position, true)
                        dialog.dismiss()
                    }
                )
            }
        }
        grid.adapter = adapter
        dialog.setView(grid)
        dialog.show()
        // Load the answered/correct state of each question
        if (questionIds.isEmpty()) return
        val dateStr = practiceDate.toString()
        val subjId = subjectId
        val exmId = examId
        // Before a session has loaded, the lookup is skipped and the grid stays neutral.
        if (dateStr.isBlank() || subjId.isBlank() || exmId <= 0) return
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            val states = questionIds.associateWith { qId ->
                AnswerRepository.getAnswer(exmId, subjId, dateStr, qId)?.isCorrect
            }
            // The map is changed and the grid refreshed on the main thread only.
            withContext(Dispatchers.Main) {
                // Skip the update once the fragment or its view is gone
                if (isAdded && binding != null) {
                    dialogAnswerStates.putAll(states)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Adds spacing only below and to the right of each item, and skips views that have no adapter
     * position.
     */
    private class ItemSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return

            outRect.bottom = spacing
            outRect.right = spacing
        }
    }

    private class QuestionNumberHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tv: TextView = itemView.findViewById(R.id.tv_text)
        fun bind(
            number: String,
            isCurrent: Boolean,
            isAnsweredCorrect: Boolean?,
            onClick: () -> Unit
        ) {
            val ctx = itemView.context
            tv.text = number
            // Precedence: the current page first, then correct, then wrong, and otherwise
            // unanswered.
            when {
                isCurrent -> {
                    tv.setBackgroundResource(R.drawable.bg_question_number_current)
                    tv.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                }

                isAnsweredCorrect == true -> {
                    tv.setBackgroundResource(R.drawable.bg_question_number_correct)
                    tv.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                }

                isAnsweredCorrect == false -> {
                    tv.setBackgroundResource(R.drawable.bg_question_number_wrong)
                    tv.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                }

                else -> {
                    tv.background = null
                    tv.setTextColor(ContextCompat.getColor(ctx, android.R.color.black))
                }
            }
            // The listener is replaced on every bind, so a recycled holder jumps to its new
            // position.
            itemView.setOnClickListener { onClick() }
        }
    }

    // ── Collect (favorite) ────────────────────────────────────────────────────

    private fun setupClicks() {
        // The empty listener makes the exercise area consume taps so they do not reach views
        // beneath it.
        b.layoutExercise.apply {
            isClickable = true
            isFocusable = true
            setOnClickListener { }
        }
        isNavEnabled = false
        b.layoutBtnCollect.setOnClickListener { saveCurrentAnswer() }
    }

    private fun saveCurrentAnswer() {
        val qId = currentQuestionId
        // 0 means there is no current question, for example before loading.
        if (qId <= 0) return
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val dao = DatabaseHolder.getFavoriteQuestionDao()
            // Checked and toggled on IO, and the new state is the inverse of the state read.
            val isCollected = dao.isFavorite(qId)
            if (isCollected) {
                dao.deleteByQuestionId(qId)
            } else {
                dao.insert(FavoriteQuestion(qId, System.currentTimeMillis()))
            }
            withContext(Dispatchers.Main) {
                // A result that arrives after the fragment detaches is dropped.
                if (!isAdded) return@withContext
                collected = !isCollected
                updateCollectIcon()
                showToastById(if (collected) R.string.mgxk_collect_success else R.string.mgxk_cancel_collect_success)
            }
        }
    }

    private fun loadCollectedState() {
        val qId = currentQuestionId
        if (qId <= 0) {
            collected = false
            updateCollectIcon(); return
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val isCollected = DatabaseHolder.getFavoriteQuestionDao().isFavorite(qId)
            withContext(Dispatchers.Main) {
                if (!isAdded) return@withContext
                // Only apply the state if the user is still on the same question
                if (currentQuestionId == qId) {
                    collected = isCollected
                    updateCollectIcon()
                }
            }
        }
    }

    private fun updateCollectIcon() {
        val resId = if (collected) R.drawable.ic_collect_checked else R.drawable.ic_collect_unchecked
        b.layoutBtnCollect.setImageResource(resId)
    }

    // ── Submission ────────────────────────────────────────────────────────────

    private fun isAllAnswered(): Boolean {
        // An empty list never counts as complete, so auto-submit cannot fire with nothing loaded.
        if (questionIds.isEmpty()) return false
        val dateStr = practiceDate.toString()
        // A question counts if it was reported this session or AnswerRepository has a stored
        // answer for today; IDs of 0 or less never count.
        return questionIds.all { qId ->
            qId > 0 && (
                    qId in answeredIds ||
                            AnswerRepository.getAnswer(examId, subjectId, dateStr, qId) != null
                    )
        }
    }

    private fun submitIfAdded() {
        if (isAdded) submitExercise()
    }

    private fun submitExercise() {
        // Set first, so any later saveProgressIfNeeded, such as one from onPause during
        // navigation, writes nothing.
        submitted = true
        AnswerRepository.markSubmitted(examId, subjectId, practiceDate.toString())
        presenter.goBack()
        presenter.showFragment(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""))
    }

    // ── Progress persistence ──────────────────────────────────────────────────

    private fun saveProgressIfNeeded() {
        if (submitted) return
        if (examId <= 0 || subjectId.isBlank() || questionIds.isEmpty()) return
        // After the view is destroyed there is no pager to read, so nothing is saved.
        val index = binding?.viewPager?.currentItem ?: return
        AnswerRepository.saveAnswerPosition(examId, subjectId, practiceDate.toString(), index)
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private val currentQuestionId: Int
        get() = questionIds.getOrNull(b.viewPager.currentItem) ?: 0

    private fun notifyExerciseChanged() {
        currentExerciseFragment()?.showAnswers(isNavEnabled)
        // The posted call repeats the update on the next main-loop turn, reaching a page the
        // adapter may add only after this callback.
        b.root.post { syncExerciseState() }
    }

    private fun syncExerciseState() {
        currentExerciseFragment()?.showAnswers(isNavEnabled)
    }

    private fun currentExerciseFragment(): MgxkExerciseStubFragment? {
        val position = b.viewPager.currentItem
        // The tag is a fixed prefix plus the pager position; null is returned when that page has
        // not been created yet.
        val tag = fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", "") + position
        return childFragmentManager.findFragmentByTag(tag) as? MgxkExerciseStubFragment
    }

    /**
     * A Fisher-Yates shuffle followed by take. With 25 IDs and count 10 it returns the first 10
     * shuffled IDs; with 4 IDs it returns all 4.
     */
    private fun shuffleAndTake(ids: List<Int>, count: Int, seed: Int): List<Int> {
        if (ids.isEmpty() || count <= 0) return emptyList()
        val random = Random(seed)
        val shuffled = ids.toMutableList()
        // i runs from the last index down to 1, and j is drawn from 0 to i inclusive, so every
        // order is possible.
        for (i in shuffled.lastIndex downTo 1) {
            val j = random.nextInt(i + 1)
            val temp = shuffled[i]
            shuffled[i] = shuffled[j]
            shuffled[j] = temp
        }
        return shuffled.take(count.coerceAtMost(shuffled.size))
    }
}
