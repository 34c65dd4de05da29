/*
 * Drives a practice home screen: it picks a sub-subject, resolves that subject's local question
 * database, loads its categories and practice items, and shows today's progress plus a
 * Sunday-to-Saturday bar chart with a total count, an accuracy and a consecutive-day streak.
 * onFirstLoad wires the view model, views, click listeners and a Room invalidation observer, then
 * either rebuilds from stored preferences or runs a fetch-and-install flow behind an init dialog;
 * onResume and onVisibleResume both rerun initContent. The mutable state (selectedSubSubject,
 * selectedCategory, categories, examRules, items) is written from coroutines on the view lifecycle
 * scope, and the item loaders drop their result when the selected category changed meanwhile. Each
 * day's question set is up to 10 ids drawn by a seeded shuffle, and changes to the progress tables
 * trigger state refreshes through ProgressInvalidationObserver.
 */
package com.torsato.mgxk.fragment

import android.database.sqlite.SQLiteException
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.room.InvalidationTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.torsato.about.R
import com.torsato.quiz.database.AppDatabase
import com.torsato.quiz.database.CategoriesDao
import com.torsato.quiz.database.excludeCategory96
import com.torsato.mgxk.adapter.PracticeMode
import com.torsato.mgxk.adapter.PracticeState
import com.torsato.mgxk.category.CategoryListBuilder
import com.torsato.mgxk.databinding.FragmentMgxkHomeBinding
import com.torsato.mgxk.databinding.ItemMgxkWeekBarBinding
import com.torsato.mgxk.dialog.MgxkInitResourceDialog
import com.torsato.mgxk.entity.ExamRuleEntity
import com.torsato.mgxk.entity.MgxkChapterEntity
import com.torsato.mgxk.entity.SubSubjectEntity
import com.torsato.mgxk.entity.SubSubjectEntityUtil
import com.torsato.mgxk.entity.database.Categories
import com.torsato.mgxk.eventbus.HomeExamSubjectChangedEvent
import com.torsato.mgxk.exercise.ChapterEntityCache
import com.torsato.mgxk.expiry.DaysUntilExpiry
import com.torsato.mgxk.session.UserSession
import com.torsato.app.utils.AnswerRepository
import com.torsato.app.utils.DatabaseHolder
import com.torsato.app.utils.DatabaseProvider
import com.torsato.app.utils.DateUtils
import com.torsato.app.utils.InitResult
import com.torsato.app.utils.LocalFileResolver
import com.torsato.app.utils.OfflineDataInstaller
import com.torsato.app.utils.SpUtils
import com.torsato.app.utils.SubjectLoadResult
import com.torsato.mgxk.viewmodel.MgxkQuestionViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import stringcrypt.runtime.decoder.decoder.StringDecoder
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/module_flavors/home")
@RequiresApi(Build.VERSION_CODES.O)
class MgxkHomeFragment : MgxkBaseFragment() {

    /**
     * Static helpers that take the fragment explicitly; click listeners, the rule observer and
     * ProgressInvalidationObserver call into the fragment through them.
     */
    companion object {

        /**
         * Opens a route only after runWhenLoggedIn allows it, passing the date as its ISO text
         * (yyyy-MM-dd), the same key form the day statistics use.
         */
        private fun onDateCardClick(fragment: MgxkHomeFragment, date: LocalDate, view: View) {
            fragment.runWhenLoggedIn {
                fragment.presenter.showFragment(
                    StringDecoder.decode("", ""),
                    mapOf(StringDecoder.decode("", "") to date.toString())
                )
            }
        }

        /**
         * Rules from the view model go through showExamRules, which stores them and also reloads
         * the category list from the first category.
         */
        private fun onRulesLoaded(fragment: MgxkHomeFragment, rules: List<ExamRuleEntity>) {
            fragment.showExamRules(rules)
        }

        /**
         * Same login gate as onDateCardClick, but the route gets no arguments.
         */
        private fun onStartCardClick(fragment: MgxkHomeFragment, view: View) {
            fragment.runWhenLoggedIn {
                fragment.presenter.showFragment(
                    StringDecoder.decode("", "")
                )
            }
        }

        private fun onShareClick(
            fragment: MgxkHomeFragment,
            view: View,
        ) {
            fragment.runWhenLoggedIn {
                fragment.presenter.showFragment(StringDecoder.decode("", ""))
            }
        }

        /**
         * The header click toggles between the two default sub-subjects rather than opening a
         * route.
         */
        private fun onStartClick(
            fragment: MgxkHomeFragment,
            view: View,
        ) {
            fragment.selectDefaultSubject()
        }

        /**
         * Thin wrapper so the private isDayCompleted can be reached from outside the companion.
         */
        suspend fun queryRecordedDays(
            days: HashSet<String>,
            subjectDao: AppDatabase,
            databaseName: String,
            fragment: MgxkHomeFragment,
            userId: Int,
            today: LocalDate,
        ): Boolean {
            return isDayCompleted(days, subjectDao, databaseName, fragment, userId, today)
        }

        /**
         * Returns an index into categories, not a count; passing true for fromDb makes
         * findSelectedIndex return 0 without looking at the saved range.
         */
        fun computeCount(fragment: MgxkHomeFragment, categories: List<Categories>, fromDb: Boolean): Int {
            return fragment.findSelectedIndex(categories, fromDb)
        }

        fun showRules(fragment: MgxkHomeFragment, items: List<PracticeState>) {
            fragment.updatePracticeStates(items)
        }

        @JvmStatic
        fun setCategoryList(b: MgxkHomeFragment, list: List<Categories>) {
            b.categories = list
        }

        /**
         * A day counts as done when its ISO date key is already in the set; otherwise it needs
         * both a database and a non-blank name, rebuilds that day's seeded question ids and asks
         * AnswerRepository.countMatches whether at least one of them was answered. With no
         * database or a blank name the answer is false, which is what ends a streak in
         * countConsecutiveDays.
         */
        private suspend fun isDayCompleted(
            set: HashSet<String>,
            ctx: AppDatabase?, showRule: String, f: MgxkHomeFragment, rule: Int, cal: LocalDate
        ): Boolean {
            val dStr = cal.toString()
            if (set.contains(dStr)) return true
            if (ctx == null || showRule.isBlank()) return false

            val ids = f.loadFilteredRuleIds(ctx, cal, rule, showRule)
            return AnswerRepository.countMatches(rule, showRule, dStr, ids) > 0
        }
    }

    // 视图绑定
    private lateinit var binding: FragmentMgxkHomeBinding
    /**
     * Scoped to this fragment, so the exam rules it holds survive view recreation while the
     * fragment lives.
     */
    private val questionViewModel by viewModels<MgxkQuestionViewModel>()
    /**
     * Set while the init dialog flow runs so a second loadCategories(false) call returns at once;
     * the retry path passes true to bypass it.
     */
    private var loading = false
    private var dataLoaded = false
    /**
     * Dismissed and cleared on install success, on exit and in onDestroyView, so a dialog is never
     * left attached to a dead view.
     */
    private var resourceDialog: MgxkInitResourceDialog? = null
    /**
     * Kept so onDestroyView can unregister the observer and observeUserProgressDb does not
     * register a second one.
     */
    private var dataObserver: InvalidationTracker.Observer? = null

    /**
     * Written only by applySubSubject; showInfoDialog falls back to id 30 while it is null, and
     * selectDefaultSubject treats null as not being the first default.
     */
    private var selectedSubSubject: SubSubjectEntity? = null
    private var selectedCategory: Categories? = null
    /**
     * Categories of type 4 for the current database, ordered by sort; showNextCategory,
     * findSelectedIndex and restoreSelectedCategory all index into this list.
     */
    private var categories: List<Categories> = emptyList()

    // 考试规则
    private var examRules: List<ExamRuleEntity> = emptyList()
    /**
     * Practice states of the selected category; ProgressInvalidationObserver refreshes them only
     * while the list is non-empty.
     */
    private var items: List<PracticeState> = emptyList()

    /**
     * Backing cache for findViewById2, cleared when the view is destroyed so views from an old
     * hierarchy are not handed out.
     */
    val viewCache16: MutableMap<Int, View> = LinkedHashMap()

    /**
     * 单天统计结果。
     */
    data class DayStats(
        val date: LocalDate,
        val answered: Int,
        val correct: Int,
        val finished: Boolean
    ) {
        override fun toString(): String {
            return StringDecoder.decode("", "") + date +
                    StringDecoder.decode("", "") + answered +
                    StringDecoder.decode("", "") + correct +
                    StringDecoder.decode("", "") + finished + ""
        }
    }

    /**
     * The subclass captures List<Int> as a reified type so Gson can build the generic list despite
     * erasure.
     */
    private class IntListTypeToken : TypeToken<List<Int>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMgxkHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * binding already exists here, and checkResources runs last because it may hide content or
     * open the init dialog, which relies on the views and listeners set up by the calls before it.
     */
    override fun onFirstLoad() {
        super.onFirstLoad()
        observeViewModel()
        setupUI()
        setupClickListeners()
        observeUserProgressDb()
        checkResources()
    }

    /**
     * Both onResume and onVisibleResume call initContent, so every return to the page re-reads
     * items, day progress and weekly statistics.
     */
    override fun onResume() {
        super.onResume()
        // 每次回到页面都刷新首页
        initContent()
    }

    override fun onVisibleResume() {
        super.onVisibleResume()
        initContent()
    }

    /**
     * Observer removal is wrapped in runCatching so a failure to get the database or remove the
     * observer cannot stop the rest of the teardown; the cache is cleared after super so no later
     * lookup sees the old views.
     */
    override fun onDestroyView() {
        dataLoaded = false
        resourceDialog?.dismissAllowingStateLoss()
        resourceDialog = null
        dataObserver?.let { runCatching { DatabaseHolder.getUserProgressDatabase().invalidationTracker.removeObserver(it) } }
        dataObserver = null
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache16.clear()
    }

    /**
     * Looks the view up once and caches it; when the fragment has no view it returns null without
     * caching anything.
     */
    override fun findViewById2(viewId: Int): View? {
        var cached = viewCache16[viewId]
        if (cached == null) {
            cached = view?.findViewById(viewId) ?: return null
            viewCache16[viewId] = cached
        }
        return cached
    }

    private fun updatePracticeStates(list: List<PracticeState>) {
    }

    /**
     * Shrinks only the last occurrence of keyword to 70% size; for example text "120 items" with
     * keyword "items" spans indices 4 to 9. When the keyword is absent the text comes back
     * unstyled.
     */
    private fun highlightLastRequest(text: String, keyword: String): CharSequence {
        val builder = SpannableString(text)
        val start = text.lastIndexOf(keyword)
        if (start >= 0) {
            builder.setSpan(
                RelativeSizeSpan(0.7f),
                start,
                start + keyword.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }

    /**
     * The fragment itself, not viewLifecycleOwner, is the lifecycle owner here, so the observer
     * stays registered across view recreation; observeUserProgressDb guards itself against double
     * registration with dataObserver, but this call has no such guard.
     */
    private fun observeViewModel() {
        questionViewModel.examRules.observe(this) { list ->
            onRulesLoaded(this, list)
        }
    }

    /**
     * The nearest exam is taken to be the first rule; the message uses DaysUntilExpiry.getTitle
     * and only falls back to summary when the title is null, and the subject name defaults to id
     * 30 when nothing is selected.
     */
    private fun showInfoDialog(fragment: MgxkHomeFragment, view: View) {
        val examDate = fragment.examRules.firstOrNull()?.exam_date

        val msg = DaysUntilExpiry.getTitle(examDate) ?: DaysUntilExpiry.summary(examDate)

        val daysLeft = DaysUntilExpiry.getDaysLeft(examDate)

        fragment.presenter.showFragment(
            StringDecoder.decode("", ""),
            mapOf(
                StringDecoder.decode("", "") to fragment.binding.headerText.text.toString(),
                StringDecoder.decode("", "") to SubSubjectEntityUtil.displayName(
                    fragment.selectedSubSubject?.id ?: 30
                ),
                StringDecoder.decode("", "") to msg,
                StringDecoder.decode("", "") to daysLeft
            )
        )
    }

    /**
     * updateSubjectList applies a subject (which empties examRules and starts the category and
     * progress loads), then showExamRules redraws the exam texts from the current rule list and
     * reloads categories.
     */
    private fun reloadData(force: Boolean = false) {
        updateSubjectList()
        showExamRules(examRules)
        loadDayCompletion()
        onDataReloaded()
    }

    /**
     * With the remember-me flag set, everything is rebuilt from stored preferences; otherwise
     * content stays hidden while the fetch-and-install dialog flow runs, and loadCategories(false)
     * does nothing if that flow is already running.
     */
    private fun checkResources() {
        if (SpUtils.isRememberMe()) {
            reloadData(false)
            return
        }
        setContentHidden(true)
        loadCategories(false)
    }

    // Cycles to the category after the current one.
    private fun showNextCategory() {
        if (categories.size <= 1) return
        val currentIndex =
            categories.indexOfFirst { it.id == selectedCategory?.id }.coerceAtLeast(0)
        val nextIndex = (currentIndex + 1) % categories.size
        val nextCategory = categories[nextIndex]
        if (selectedCategory?.id == nextCategory.id) return
        selectedCategory = nextCategory
        loadCategoryData()
    }

    // Switches between the subject with id 30 and the one with id 31.
    private fun selectDefaultSubject() {
        val list = SubSubjectEntityUtil.getData()
        if (list.size < 2) {
            return
        }
        val entityJs = list.find { it.id == 30 } ?: list[0]
        val entityLs = list.find { it.id == 31 } ?: list[1]
        val selected = selectedSubSubject
        val target = if (selected != null && selected.id == entityJs.id) entityLs else entityJs
        applySubSubject(target)
    }

    /**
     * todayText is filled once here, so it keeps the date from the first load until the view is
     * recreated.
     */
    private fun setupUI() {
        binding.apply {
            todayText.text = getTodayKey()
            setupCards()
        }
    }

    /**
     * The category is captured before the coroutine starts; a missing database name or database
     * just reveals the content without touching items. Unlike loadQuestionList, this path does not
     * run refreshStates on the built list.
     */
    private fun loadCategoryData() {
        val category = selectedCategory ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            val databaseName = resolveDatabaseName()
            if (databaseName.isEmpty()) {
                setContentHidden(false)
                return@launch
            }
            val database = DatabaseProvider.getDatabase(databaseName)
            if (database == null) {
                setContentHidden(false)
                return@launch
            }
            val dao = database.categoriesDao()
            val states: List<PracticeState>
            withContext(Dispatchers.IO) {
                states = CategoryProgressQuery(database, dao, category)
            }
            // The category may have changed while loading.
            if (selectedCategory?.id != category.id) {
                return@launch
            }
            items = states
            updatePracticeStates(states)
            setContentHidden(false)
        }
    }

    // Selects the saved subject, else the one with id 30, else the first one.
    private fun updateSubjectList() {
        val list = SubSubjectEntityUtil.getData()
        if (list.isEmpty()) {
            return
        }
        val active = SpUtils.getBadgeCount()
        val mine = list.find { it.id == active }

        val selected = list.find { it.id == 30 }
        applySubSubject(mine ?: selected ?: list.first())
    }

    private fun onDataReloaded() {
    }

    private fun updateProgressStats(list: List<UserSession.ProgressStats>) {
    }

    /**
     * Days with answer records for cid form the fast path; the database and name allow per-day
     * fallback checks. For example, if today is not done but the previous two days are and the day
     * before them is not, counting starts yesterday and the streak is 2; if neither today nor
     * yesterday is done it is 0. The loop bounds the result at 366.
     */
    private suspend fun countConsecutiveDays(cid: Int, eid: String, database: AppDatabase?): Int {
        val dbCate = DatabaseHolder.getExerciseAnswerRecordDao()
        val namesInCategory = dbCate.findAnsweredDays(cid).toHashSet()

        // No recorded days and no way to fall back means no day can be complete, so the walk is
        // skipped.
        if (namesInCategory.isEmpty() && (eid.isBlank() || database == null)) {
            return 0
        }

        val messagesTable = database
        var streak = 0
        var date = LocalDate.now()

        // If today isn't completed, start counting from yesterday.
        if (!isDayCompleted(namesInCategory, messagesTable, eid, this, cid, date)) {
            date = date.minusDays(1)
        }

        // Check up to 366 days, going back from the effective start date
        for (i in 0..365) {
            if (isDayCompleted(namesInCategory, messagesTable, eid, this, cid, date)) {
                streak++
                date = date.minusDays(1)
            } else {
                // Found a day that isn't complete, so the streak ends.
                break
            }
        }
        return streak
    }

    /**
     * The info and help buttons share one listener; the practice button reads LocalDate.now() at
     * click time, so it always targets the current day.
     */
    private fun setupClickListeners() {

        binding.headerText.setOnClickListener { onStartClick(this, it) }
        val infoClickListener = View.OnClickListener { showInfoDialog(this, it) }
        binding.infoButton.setOnClickListener(infoClickListener)
        binding.helpButton.setOnClickListener(infoClickListener)
        binding.practiceButton.setOnClickListener { onDateCardClick(this, LocalDate.now(), it) }
    }

    // Shows the init dialog, then fetches the categories and downloads the resources.
    private fun loadCategories(forceReloadCache: Boolean) {
        if (loading && !forceReloadCache) {
            return
        }
        loading = true
        resourceDialog =
            MgxkInitResourceDialog.show(childFragmentManager, onRetry = {
                loading = false
                loadCategories(true)
            }, onExit = {
                loading = false
                resourceDialog?.dismissAllowingStateLoss()
                resourceDialog = null
                setContentHidden(false)
            })
        resourceDialog?.showError(getString(R.string.mgxk_init_loading_categories))

        viewLifecycleOwner.lifecycleScope.launch {
            val configResult = withContext(Dispatchers.IO) {
                fetchConfig()
            }
            if (!isAdded) return@launch
            if (!configResult.success) {
                loading = false
                resourceDialog?.showMessage(
                    configResult.message ?: getString(R.string.mgxk_init_failed)
                )
                setContentHidden(false)
                return@launch
            }

            resourceDialog?.showError(getString(R.string.mgxk_init_loading_download))
            val initResult = withContext(Dispatchers.IO) {
                loadSubjects(configResult)
            }

            loading = false
            if (!isAdded) return@launch
            if (initResult.isSuccess) {
                resourceDialog?.dismissAllowingStateLoss()
                resourceDialog = null
                reloadData(true)
            } else {
                resourceDialog?.showMessage(
                    initResult.errorMessage ?: getString(R.string.mgxk_init_failed)
                )
                setContentHidden(false)
            }
        }
    }

    /**
     * On an SQLiteException the database is fetched again by name and queried once more; if it
     * cannot be obtained or the second query fails, an empty list is returned instead of throwing.
     */
    private suspend fun loadCategories(categoriesDao: CategoriesDao, dbName: String): List<Categories> {
        return try {
            categoriesDao.excludeCategory96()
        } catch (exception: SQLiteException) {
            // 查询失败时按名称重新打开数据库再查一次
            val database = DatabaseProvider.getDatabase(dbName) ?: return emptyList()
            runCatching { database.categoriesDao().excludeCategory96() }.getOrDefault(emptyList())
        }
    }

    /**
     * 加载分类列表并写入引用
     */
    private suspend fun loadCategories(
        mCategoryItems: Ref.ObjectRef<List<PracticeState>>,
        db: AppDatabase,
        categoriesDao: CategoriesDao,
        entity: Categories
    ) {
        mCategoryItems.element = CategoryListBuilder.buildCategoryList(db, categoriesDao, entity)
    }

    /**
     * INVISIBLE rather than GONE keeps the layout's space while content is hidden, so nothing
     * shifts when it reappears.
     */
    private fun setContentHidden(hidden: Boolean) {
        binding.contentLayout.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Callers treat an empty result as "no local database" and skip loading.
     */
    private fun resolveDatabaseName(): String {
        val fromSp = SpUtils.getDisplayName()
        return LocalFileResolver.resolveLocalFile(requireContext(), fromSp)
    }

    /**
     * The saved range's first value wins over the current selection; with ids [5, 7, 9] and a
     * saved first value of 7 the result is 1. Any miss, an empty list or forceFirst yields 0.
     */
    private fun findSelectedIndex(categories: List<Categories>, forceFirst: Boolean): Int {
        if (categories.isEmpty()) return 0
        if (forceFirst) return 0
        val range = SpUtils.getRange(SpUtils.getBadgeCount())
        val targetId = range?.first ?: selectedCategory?.id ?: return 0
        categories.forEachIndexed { index, category ->
            if (category.id == targetId) return index
        }
        return 0
    }

    /**
     * When the remember-me flag is off or no database can be resolved, it returns without
     * revealing content; only an empty category list or a missing selection reveals it.
     * restoreSelectedCategory runs first so the saved category wins over the index picked earlier.
     */
    private fun loadQuestionList() {
        viewLifecycleOwner.lifecycleScope.launch {
            if (!SpUtils.isRememberMe()) return@launch
            val databaseName = resolveDatabaseName()
            if (databaseName.isEmpty()) return@launch
            val database = DatabaseProvider.getDatabase(databaseName) ?: return@launch
            val categories = this@MgxkHomeFragment.categories
            if (categories.isEmpty()) {
                setContentHidden(false)
                return@launch
            }
            restoreSelectedCategory()
            val active = selectedCategory ?: run {
                setContentHidden(false)
                return@launch
            }
            val categoriesDao = database.categoriesDao()
            val list = withContext(Dispatchers.IO) {
                loadCategoryItems(database, categoriesDao, active)
            }
            // Drop the result if another category was selected meanwhile.
            if (selectedCategory?.id != active.id) return@launch
            items = list
            showRules(this@MgxkHomeFragment, list)
            setContentHidden(false)
        }
    }

    /**
     * Each card's icon, title and click target are set from fixed resources; only the first card
     * routes through the companion helper.
     */
    private fun setupCards() {
        binding.firstCard.run {
            icon.setImageResource(R.drawable.ic_home_card_first)
            title.text = getString(R.string.home_card_first)
            root.setOnClickListener { onStartCardClick(this@MgxkHomeFragment, it) }
        }
        binding.secondCard.run {
            icon.setImageResource(R.drawable.ic_home_card_second)
            title.text = getString(R.string.home_card_second)
            root.setOnClickListener { onHintClick(it) }
        }
        binding.thirdCard.run {
            icon.setImageResource(R.drawable.ic_home_card_third)
            title.text = getString(R.string.home_card_third)
            root.setOnClickListener { onHelpClick(it) }
        }
    }

    /**
     * A week with no answers shows the empty view and skips building bars; past that check days
     * holds at least one entry, so maxOf below cannot fail on an empty list.
     */
    private fun renderWeekStats(days: List<DayStats>, streak: Int) {
        val wread = binding.weekStats
        val totalAnswered = days.sumOf { it.answered }
        val totalCorrect = days.sumOf { it.correct }

        val hasPracticeDays = totalAnswered > 0
        binding.weekStatsEmpty.visibility = if (hasPracticeDays) View.GONE else View.VISIBLE
        wread.root.visibility = if (hasPracticeDays) View.VISIBLE else View.GONE
        if (!hasPracticeDays) {
            return
        }

        val labels = listOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        // Bar heights are scaled relative to the busiest day
        val maxAnswered = days.maxOf { it.answered }.coerceAtLeast(1)
        // Example in pixels: maxHeight 240, minBarHeight 48, busiest day 30 answers; a day with 5
        // gives 5*240/30 = 40, raised to 48, and the busiest day gets 240. Days with no answers
        // use the fixed emptyBarHeight instead.
        val maxHeight = resources.getDimensionPixelSize(R.dimen.dp_80)
        val minBarHeight = resources.getDimensionPixelSize(R.dimen.dp_16)
        val emptyBarHeight = resources.getDimensionPixelSize(R.dimen.dp_48)
        val barGroup = wread.barContainer
        barGroup.removeAllViews()

        days.forEachIndexed { index, day ->
            val itemBinding = ItemMgxkWeekBarBinding.inflate(layoutInflater, barGroup, false)
            // Labels are matched by position to the seven days from getWeekDates, Sunday first; a
            // missing label becomes empty text.
            itemBinding.weekLabel.text = labels.getOrElse(index) { "" }

            val params = itemBinding.bar.layoutParams
            if (day.answered > 0) {
                itemBinding.bar.setBackgroundResource(R.drawable.bg_week_bar_filled)
                params.height = maxOf(minBarHeight, day.answered * maxHeight / maxAnswered)
            } else {
                itemBinding.bar.setBackgroundResource(R.drawable.bg_week_bar_empty)
                params.height = emptyBarHeight
            }
            itemBinding.bar.layoutParams = params

            // Width 0 with weight 1 splits the row into equal columns, one per day.
            val itemParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            barGroup.addView(itemBinding.root, itemParams)
        }

        // Accuracy is truncated, not rounded: 17 correct of 20 gives 85, and 2 of 3 gives 66.
        val overallAccuracy = if (totalAnswered <= 0) {
            0
        } else {
            ((totalCorrect.toDouble() / totalAnswered.toDouble()) * 100.0)
                .toInt()
                .coerceIn(0, 100)
        }
        wread.countText.text = highlightLastRequest(
            getString(R.string.mgxk_home_week_count_value, totalAnswered),
            StringDecoder.decode("", "")
        )
        wread.accuracyText.text = highlightLastRequest(
            getString(R.string.mgxk_home_week_accuracy_value, overallAccuracy),
            StringDecoder.decode("", "")
        )
        wread.streakText.text = highlightLastRequest(
            getString(R.string.mgxk_home_week_streak_value, streak),
            StringDecoder.decode("", "")
        )
    }

    /**
     * Without an exam title from the first rule a fixed decoded text is returned. The subject
     * count prefers the caller's value, then the distinct ids in the rules, then the rule count
     * floored at 1; for example 0 categories and rules listing [1,2] and [2] give 2.
     */
    private fun buildExamOpenText(
        rules: List<ExamRuleEntity>,
        subCount: Int,
    ): String {
        val nearest = rules.firstOrNull()
        val dateText = DaysUntilExpiry.getTitle(nearest?.exam_date) ?: return StringDecoder.decode("", "")
        val resolvedSubCount =
            subCount.takeIf { it > 0 }
                ?: countDistinctSubjects(rules).takeIf { it > 0 }
                ?: rules.size.coerceAtLeast(1)

        return getString(
            R.string.mgxk_home_exam_open,
            dateText,
            formatNumberText(resolvedSubCount),
        )
    }

    /**
     * A null or blank date and an unparsable year both return the same fallback text; otherwise
     * the year is followed by a decoded suffix.
     */
    private fun formatYear(dateStr: String?): String {
        if (dateStr.isNullOrBlank()) return StringDecoder.decode("", "")
        val year = DateUtils.getYear(dateStr)
        return year?.let { "${it}" + StringDecoder.decode("", "") } ?: StringDecoder.decode("", "")
    }

    private fun onRouteEntryClick(view: View) {
        runWhenLoggedIn {
            presenter.showFragment(StringDecoder.decode("", ""))
        }
    }

    /**
     * Joins the two numbers around a decoded separator; no spans are applied despite the return
     * type.
     */
    private fun buildScoreSpan(
        score: Int,
        total: Int,
    ): android.text.SpannableString = android.text.SpannableString("$score${StringDecoder.decode("", "")}$total")

    private fun onAltRouteEntryClick(view: View) {
        runWhenLoggedIn {
            presenter.showFragment(StringDecoder.decode("", ""))
        }
    }

    /**
     * Each search starts after the previous match, so for "Goal 10, done 10" with numbers 10 and
     * 10 the second search begins at index 7 and colours the later 10. A number that is not found
     * leaves the start point unchanged, and matching is by substring, so 1 would match the first
     * digit of 10.
     */
    private fun highlightNumbers(
        text: String,
        vararg numbers: Int,
    ): CharSequence {
        val spannable = android.text.SpannableString(text)
        var searchFrom = 0

        numbers.forEach { number ->
            val token = number.toString()
            val start = text.indexOf(token, searchFrom)
            if (start >= 0) {
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))),
                    start,
                    start + token.length,
                    android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                searchFrom = start + token.length
            }
        }

        return spannable
    }

    /**
     * Day completion and weekly statistics are refreshed on both branches, even while the init
     * flow is still running.
     */
    private fun initContent() {
        if (SpUtils.isRememberMe()) {
            loadQuestionList()
        } else {
            checkResources()
        }
        loadDayCompletion()
        loadStatistics()
    }

    /** 切换当前科目并刷新相关数据 */
    private fun applySubSubject(sub: SubSubjectEntity) {
        selectedSubSubject = sub
        examRules = emptyList()
        SpUtils.setBadgeCount(sub.id)
        val localName = LocalFileResolver.getLocalFileName(requireContext(), sub)
        SpUtils.setDisplayName(
            localName.ifEmpty {
                LocalFileResolver.extractFileBaseName(sub.url)
            },
        )
        binding.headerText.setText(SubSubjectEntityUtil.displayName(sub.id))
        binding.tvExamInfo.text = StringDecoder.decode("", "")
        binding.tvDaysLeft.text = StringDecoder.decode("", "")
        // true keeps the saved category selection; the exam texts were cleared just above so old
        // values are not shown while new rules load.
        loadLocalCategories(true)

        loadDayCompletion()
        loadStatistics()
        // The view model is asked for data for the new subject id; its examRules LiveData feeds
        // showExamRules through observeViewModel.
        questionViewModel.loadQuestions(sub.id)
        HomeExamSubjectChangedEvent.postValue(true)
    }

    /**
     * The database is null when no name resolves, and queryDayList then returns no ids. The
     * subject id and database name are passed as the seed inputs of loadFilteredRuleIds, and the
     * resulting stats feed updateProgress on the main thread.
     */
    private fun loadDayCompletion() {
        viewLifecycleOwner.lifecycleScope.launch {
            val databaseName = resolveDatabaseName()
            val subId = SpUtils.getBadgeCount()
            val db = if (databaseName.isNotEmpty()) DatabaseProvider.getDatabase(databaseName) else null
            val today = java.time.LocalDate.now()

            val daySummary =
                withContext(Dispatchers.IO) {
                    queryDayList(db, today, subId, databaseName)
                }

            val stats =
                AnswerRepository.buildProgressStats(
                    subId,
                    databaseName,
                    today.toString(),
                    daySummary,
                )
            withContext(Dispatchers.Main) {
                updateDate(stats, today)
            }
        }
    }

    /**
     * A non-positive target becomes 10 and progress is clamped into 0..target: target 10 with
     * progress 4 gives 40% and a continue label, while progress 12 clamps to 10, counts as
     * complete and hides the start button.
     */
    private fun updateProgress(
        targetRaw: Int,
        progressRaw: Int,
        date: LocalDate,
    ) {
        val target = if (targetRaw > 0) targetRaw else 10
        val progress = progressRaw.coerceIn(0, target)
        val completed = progress >= target && target > 0

        binding.statusView.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
        binding.statusView.text = buildStatusText(target, progress)
        binding.progressBar.progress = if (target <= 0) 0 else (progress * 100 / target).coerceIn(0, 100)

        if (completed) {
            binding.startButton.visibility = View.GONE
            binding.hintView.visibility = View.VISIBLE
        } else {
            binding.startButton.visibility = View.VISIBLE
            binding.hintView.visibility = View.GONE

            binding.startButton.setBackgroundResource(R.drawable.bg_home_start_button)
            binding.startButton.setTextColor(Color.WHITE)
            binding.startButton.text = getString(
                if (progress > 0) R.string.mgxk_home_continue_today
                else R.string.mgxk_home_start_practice
            )
        }
        // Re-bound on every call so the click always opens the date this progress was computed
        // for.
        binding.startButton.setOnClickListener {
            onDateCardClick(this, date, it)
        }
    }

    /**
     * The range is half-open in the system zone: from the week's Sunday at midnight up to the
     * following Sunday at midnight. The subject id goes in as the first, integer argument and the
     * database name as the string argument of buildDayStats and loadDayCount.
     */
    private fun loadStatistics() {
        viewLifecycleOwner.lifecycleScope.launch {
            val databaseName = resolveDatabaseName()
            val userId = SpUtils.getBadgeCount()
            val subjectDao = if (databaseName.isNotEmpty()) {
                DatabaseProvider.getDatabase(databaseName)
            } else null

            val dates = getWeekDates(LocalDate.now())
            val zone = ZoneId.systemDefault()
            val start = dates.first().atStartOfDay(zone).toInstant().toEpochMilli()
            val end = dates.last().plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli()

            val completedDays = withContext(Dispatchers.IO) {
                buildDayStats(
                    userId,
                    start,
                    end,
                    dates,
                    subjectDao,
                    databaseName,
                    this@MgxkHomeFragment,
                )
            }

            val total = withContext(Dispatchers.IO) {
                loadDayCount(this@MgxkHomeFragment, userId, databaseName, subjectDao)
            }

            // Both queries suspend, so the fragment may be gone when they finish; rendering is
            // skipped then.
            if (!isAdded) return@launch
            renderWeekStats(completedDays, total)
        }
    }

    /**
     * A non-positive target becomes null and is shown as 0; with no target the progress is only
     * floored at 0. Zero progress uses the short string with one highlighted number, otherwise
     * both numbers are highlighted.
     */
    private fun buildStatusText(target: Int, progress: Int): CharSequence {
        val cleanTarget = target.coerceAtLeast(0).takeIf { it > 0 }
        val cleanProgress = progress.coerceIn(0, cleanTarget ?: progress.coerceAtLeast(0))

        val text = if (cleanProgress <= 0) {
            val prefix = getString(R.string.mgxk_home_today_count, cleanTarget ?: 0)
            highlightNumbers(prefix, cleanTarget ?: 0)
        } else {
            val prefix = getString(R.string.mgxk_home_daily_status, cleanTarget ?: 0, cleanProgress)
            highlightNumbers(prefix, cleanTarget ?: 0, cleanProgress)
        }
        return text
    }

    /**
     * The observer is registered once on the user progress database and lives until onDestroyView
     * removes it.
     */
    private fun observeUserProgressDb() {
        if (dataObserver != null) return // 防止重复注册
        val db = DatabaseHolder.getUserProgressDatabase()

        val observer = ProgressInvalidationObserver(
            this,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        db.invalidationTracker.addObserver(observer)
        dataObserver = observer
    }

    /**
     * The chapter comes from parentCategoryId, else the selected category, and nothing happens
     * without a categoryId. The saved range lets findSelectedIndex, chooseItem and
     * restoreSelectedCategory restore this choice later; the entity is stored in
     * ChapterEntityCache and only its returned id is passed as the route argument.
     */
    private fun saveChapterProgress(mode: PracticeState) {
        val chapter = mode.parentCategoryId ?: selectedCategory?.id ?: return
        val dayNo = mode.categoryId ?: return
        SpUtils.saveRange(
            SpUtils.getBadgeCount(),
            chapter,
            dayNo
        )
        val entry = MgxkChapterEntity(
            examSubjectId = SpUtils.getBadgeCount(),
            subjectId = chapter,
            chapterId = dayNo,
            name = mode.timeText,
            questionIds = ArrayList(mode.questionIds),
        )
        val sId = ChapterEntityCache.put(entry)
        presenter.showFragment(StringDecoder.decode("", ""), mapOf(
            StringDecoder.decode("", "") to sId))
    }

    private fun trimCategoryName(list: List<PracticeState>) {
        selectedCategory?.name?.trim()
    }

    /**
     * The table holds 11 names for 0 to 10. For 11 to 19 a decoded prefix is followed by the ones
     * name (15 uses digitNames[5]); round tens add a decoded suffix to the tens name (40); other
     * two-digit values join the tens and ones names (42 uses digitNames[4] then digitNames[2]);
     * 100 and above stay as digits.
     */
    private fun formatNumberText(num: Int): String {
        val digitNames = arrayOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )

        return when {
            num in 0..10 -> digitNames[num]
            num < 20 -> StringDecoder.decode("", "") + digitNames[num - 10]
            num < 100 -> {
                val tens = num / 10
                val ones = num % 10
                if (ones == 0) {
                    digitNames[tens] + StringDecoder.decode("", "")
                } else {
                    digitNames[tens] + "" + digitNames[ones]
                }
            }
            else -> num.toString()
        }
    }

    /**
     * Each early exit clears categories, selection and items together so no stale list outlives
     * its database; only the remember-me exit leaves content hidden. Type 4 categories other than
     * id 96 are sorted by sort with nulls last, so sorts [3, null, 1] come out 1, 3, null.
     */
    private fun loadLocalCategories(restoreSelection: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch {
            // 仅在“记住我”勾选后才读取题库
            if (!SpUtils.isRememberMe()) {
                categories = emptyList()
                selectedCategory = null
                items = emptyList()
                showRules(this@MgxkHomeFragment, emptyList())
                setContentHidden(true)
                return@launch
            }
            setContentHidden(true)
            val dbName = resolveDatabaseName()
            if (dbName.isEmpty()) {
                categories = emptyList()
                selectedCategory = null
                items = emptyList()
                showRules(this@MgxkHomeFragment, emptyList())
                setContentHidden(false)
                return@launch
            }
            val db = DatabaseProvider.getDatabase(dbName)
            if (db == null) {
                categories = emptyList()
                selectedCategory = null
                items = emptyList()
                showRules(this@MgxkHomeFragment, emptyList())
                setContentHidden(false)
                return@launch
            }
            val dao = db.categoriesDao()

            val loadedCategories = withContext(Dispatchers.IO) {
                dao.findByType(4).filter { it.id != 96 }.sortedBy { it.sort ?: Int.MAX_VALUE }
            }
            categories = loadedCategories
            // computeCount takes the inverse flag: restoreSelection true lets findSelectedIndex
            // use the saved range, false forces index 0.
            val defaultIndex = computeCount(this@MgxkHomeFragment, loadedCategories, !restoreSelection)
            selectedCategory = loadedCategories.getOrNull(defaultIndex)
            binding.tvExamInfo.text = buildExamOpenText(examRules, loadedCategories.size)
            if (selectedCategory == null) {
                items = emptyList()
                showRules(this@MgxkHomeFragment, emptyList())
                setContentHidden(false)
            } else {
                loadQuestionList()
            }
        }
    }

    /**
     * Prefers the first not-started item, then the first in-progress one, then any item; an empty
     * list only shows a toast.
     */
    private fun selectDefaultItem() {
        val target = items.firstOrNull { it.mode == PracticeMode.NOT_STARTED }
            ?: items.firstOrNull { it.mode == PracticeMode.IN_PROGRESS }
            ?: items.firstOrNull()
        if (target == null) {
            showToast(StringDecoder.decode("", ""))
            return
        }
        saveChapterProgress(target)
    }

    /**
     * Because loadLocalCategories gets false here, every new rule delivery reselects the first
     * category.
     */
    private fun showExamRules(rules: List<ExamRuleEntity>) {
        examRules = rules
        val examRule = examRules.firstOrNull()
        val exam_date = examRule?.exam_date
        binding.tvDaysLeft.text = DaysUntilExpiry.getDaysLeft(exam_date).toString()

        binding.tvExamInfo.text = buildExamOpenText(rules, categories.size)
        loadLocalCategories(false)
    }

    private fun onHintClick(view: View) {
        runWhenLoggedIn {
            presenter.showFragment(StringDecoder.decode("", ""))
        }
    }

    private fun onHelpClick(view: View) {
        runWhenLoggedIn {
            presenter.showFragment(StringDecoder.decode("", ""))
        }
    }

    /**
     * Collects the type 4 children of every category except 96, removes duplicate category and
     * question ids, and returns up to 10 ids shuffled with a seed built from the date, the int
     * argument and the name.
     */
    private suspend fun loadFilteredRuleIds(
        db: AppDatabase,
        today: LocalDate,
        weekday: Int,
        accountName: String
    ): List<Int> {
        val categoriesDao = db.categoriesDao()
        val examDao = db.examDao()
        val categoryIds = categoriesDao.excludeCategory96()
            .flatMap { category ->
                categoriesDao.findByTypeAndParent(4, category.id)
                    .mapNotNull { it.id }
            }
            .distinct()

        val allQuestionIds = categoryIds
            .flatMap { examDao.getQuestionIdsByCategory(it) }
            .distinct()

        val seed = AnswerRepository.seedFor(today, weekday, accountName)
        return pickRandomSubset(allQuestionIds, 10, seed)
    }

    /**
     * The saved chapter is restored only when the saved category is the selected one; otherwise it
     * falls back to the first not-started item, then the first with wrong answers, and returns
     * null if neither exists.
     */
    private fun chooseItem(filteredItems: List<PracticeState>): PracticeState? {
        if (filteredItems.isEmpty()) return null
        // 优先恢复上次保存的分类和章节
        val cached = SpUtils.getRange(SpUtils.getBadgeCount())
        if (cached != null) {
            val (categoryId, chapter) = cached
            if (selectedCategory?.id == categoryId) {
                filteredItems.firstOrNull { it.categoryId == chapter }?.let { return it }
            }
        }
        return filteredItems.firstOrNull { it.mode == PracticeMode.NOT_STARTED }
            ?: filteredItems.firstOrNull { it.wrong > 0 }
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1. DAY_OF_WEEK runs from 1 for Sunday to 7 for
     * Saturday, so index 0 of the array is never used.
     */
    private fun getTodayKey(): String {
        val c = Calendar.getInstance()
        val m = c.get(Calendar.MONTH) + 1
        val d = c.get(Calendar.DAY_OF_MONTH)
        val arr = arrayOf("", StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        val weekDay = arr[c.get(Calendar.DAY_OF_WEEK)]
        return "" + m + d + StringDecoder.decode("", "") + weekDay
    }

    /**
     * Empty input or a non-positive count gives an empty list. The shuffle works on a copy, and
     * Random with the same seed gives the same order, so equal seeds return the same subset; with
     * 25 ids and a count of 10 the first 10 shuffled ids are returned.
     */
    private fun pickRandomSubset(
        allIds: List<Int>,
        targetCount: Int,
        seed: Int
    ): List<Int> {
        if (allIds.isEmpty() || targetCount <= 0) return emptyList()
        val rnd = Random(seed)
        val shuffled = allIds.toMutableList()
        // Fisher–Yates 洗牌（可控随机种子）
        for (i in shuffled.lastIndex downTo 1) {
            val j = rnd.nextInt(i + 1)
            val t = shuffled[i]; shuffled[i] = shuffled[j]; shuffled[j] = t
        }
        return shuffled.take(minOf(targetCount, shuffled.size))
    }

    /**
     * previousOrSame keeps a Sunday as the start, so a Wednesday yields the Sunday three days
     * before through the following Saturday.
     */
    private fun getWeekDates(date: LocalDate): List<LocalDate> {
        val startOfWeek = date.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
        return (0..6).map { startOfWeek.plusDays(it.toLong()) }
    }

    /**
     * Only the saved category id is used; when it is absent from categories the current selection
     * stays as it is.
     */
    private fun restoreSelectedCategory() {
        val (selectedSubject, _) = SpUtils.getRange(SpUtils.getBadgeCount()) ?: return

        categories.firstOrNull { it.id == selectedSubject }?.let {
            selectedCategory = it
        }
    }

    /**
     * Each rule's ids are read as a JSON int array first; when Gson throws or yields null, the
     * text is trimmed of decoded affixes and split instead, dropping pieces that are not integers.
     * Rules with "[3,5]" and "5，7" give the ids 3, 5 and 7, so the result is 3.
     */
    private fun countDistinctSubjects(rules: List<ExamRuleEntity>): Int {
        val subjectIds = ArrayList<Int>()
        for (rule in rules) {
            val raw = rule.question_subject_ids?.trim() ?: ""
            val ids: List<Int> = if (raw.isEmpty()) {
                emptyList()
            } else {
                runCatching<List<Int>?> {
                    Gson().fromJson(raw, IntListTypeToken().type)
                }.getOrNull()
                    // 不是 JSON 数组时按中英文逗号拆分
                    ?: raw.removePrefix(StringDecoder.decode("", ""))
                        .removeSuffix(StringDecoder.decode("", ""))
                        .split(',', '\uff0c')
                        .mapNotNull { it.trim().toIntOrNull() }
            }
            subjectIds.addAll(ids)
        }
        return subjectIds.distinct().size
    }

    /**
     * Aggregates are keyed by dayKey and matched to each date's ISO string. A day with no answered
     * count is recomputed from its seeded question ids when a database and non-blank name exist;
     * correct is then answered minus wrong, floored at 0, and always capped at answered before
     * building DayStats.
     */
    private suspend fun buildDayStats(
        periodDays: Int,
        startMillis: Long,
        endMillis: Long,
        dates: List<LocalDate>,
        database: AppDatabase?,
        userId: String,
        fragment: MgxkHomeFragment
    ): List<DayStats> {
        val dayMap = DatabaseHolder.getExerciseAnswerRecordDao()
            .findDayPracticeAggregates(periodDays, startMillis, endMillis)
            .associateBy { it.dayKey }
        return dates.map { date ->
            val dateKey = date.toString()
            val agg = dayMap[dateKey]
            var answered = agg?.answeredCount?.coerceAtLeast(0) ?: 0
            var correct = agg?.correctCount?.coerceAtLeast(0) ?: 0
            // 没有当天的聚合数据时，按答题记录重新计算
            if (answered <= 0 && database != null && userId.isNotBlank()) {
                val records = fragment.loadFilteredRuleIds(database, date, periodDays, userId)
                val stats = AnswerRepository.buildProgressStats(periodDays, userId, dateKey, records)
                answered = stats.answeredCount.coerceAtLeast(0)
                correct = (answered - stats.wrongCount).coerceAtLeast(0)
            }
            DayStats(
                date = date,
                answered = answered,
                correct = correct.coerceAtMost(answered),
                finished = answered > 0
            )
        }
    }

    /**
     * Forwards its arguments in order to countConsecutiveDays.
     */
    private suspend fun loadDayCount(
        fragment: MgxkHomeFragment,
        periodDays: Int,
        userId: String,
        database: AppDatabase?
    ): Int {
        return fragment.countConsecutiveDays(periodDays, userId, database)
    }

    private suspend fun fetchConfig(): SubjectLoadResult {
        return OfflineDataInstaller.fetchSubjects()
    }

    /**
     * 子学科列表为空时传入空列表
     */
    private suspend fun loadSubjects(result: SubjectLoadResult): InitResult {
        // Runs on the IO dispatcher from loadCategories; InitResult decides whether the dialog
        // closes or shows an error.
        return OfflineDataInstaller.downloadAndInstall(
            requireContext(),
            result.subjects ?: emptyList()
        )
    }

    /**
     * 查询日期列表，数据库为空时返回空列表
     */
    private suspend fun queryDayList(
        db: AppDatabase?,
        ld: LocalDate,
        categoriesId: Int,
        userId: String,
    ): List<Int> {
        // The int and string arguments are passed straight to loadFilteredRuleIds as its seed
        // inputs.
        return if (db == null) emptyList() else loadFilteredRuleIds(db, ld, categoriesId, userId)
    }

    /**
     * 仅在 Fragment 已添加时更新进度
     */
    private suspend fun updateDate(
        stats: UserSession.ProgressStats,
        ld: LocalDate,
    ) {
        if (!isAdded) return
        updateProgress(
            stats.totalQuestions,
            stats.answeredCount,
            ld
        )
    }

    /**
     * 加载分类列表并刷新状态
     */
    private suspend fun loadCategoryItems(
        db: AppDatabase,
        categoriesDao: CategoriesDao,
        entity: Categories
    ): List<PracticeState> {
        val items = CategoryListBuilder.buildCategoryList(db, categoriesDao, entity)
        val textExerciseAnswerDao = DatabaseHolder.getTextExerciseAnswerDao()
        return CategoryListBuilder.refreshStates(textExerciseAnswerDao, items)
    }

    /**
     * Category query without the retry that loadCategories(dao, name) adds.
     */
    private suspend fun CategoryLoadAction(categoriesDao: CategoriesDao): List<Categories> {
        return categoriesDao.excludeCategory96()
    }

    /**
     * Builds items without refreshStates; loadCategoryData uses this path.
     */
    private suspend fun CategoryProgressQuery(
        database: AppDatabase,
        categoriesDao: CategoriesDao,
        categories: Categories
    ): List<PracticeState> =
        CategoryListBuilder.buildCategoryList(database, categoriesDao, categories)

    private suspend fun CategoriesLoader(database: AppDatabase): List<Categories> =
        database.categoriesDao().excludeCategory96()

    /**
     * Runs refreshStates with the text-exercise answer records on the given list.
     */
    private suspend fun PracticeListLoader(list: MutableList<PracticeState>): List<PracticeState> =
        CategoryListBuilder.refreshStates(
            DatabaseHolder.getTextExerciseAnswerDao(),
            list
        )

    /**
     * Registered for one decoded table name plus the ones passed in. Room calls onInvalidated off
     * the main thread, so the work is moved onto the view lifecycle scope, which runs on the main
     * thread; the isAdded check comes first because a detached fragment has no view lifecycle to
     * launch on.
     */
    class ProgressInvalidationObserver(
        private val fragment: MgxkHomeFragment, vararg tables: String
    ) : InvalidationTracker.Observer(StringDecoder.decode("", ""), *tables) {
        override fun onInvalidated(tables: Set<String>) {
            if(!fragment.isAdded){
                return
            }
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                val isContainTextExerciseTable = tables.contains(StringDecoder.decode("", "")) || tables.contains(StringDecoder.decode("", ""))
                // Item states are refreshed only for text-exercise table changes while items are
                // loaded; weekly statistics are reloaded alongside. Day completion reacts to those
                // tables and to one more.
                val isContainProgress = isContainTextExerciseTable && fragment.items.isNotEmpty()
                if (isContainProgress) {
                    // Recompute the item states from the database off the main thread
                    val tmpItems = withContext(Dispatchers.IO) {
                        DatabaseHolder.getTextExerciseAnswerDao().let {
                            CategoryListBuilder.refreshStates(
                                it, fragment.items
                            )
                        }
                    }
                    fragment.items = tmpItems
                    showRules(fragment, tmpItems)
                    fragment.loadStatistics()
                }
                if((isContainTextExerciseTable || tables.contains(StringDecoder.decode("", ""))) ){
                    fragment.loadDayCompletion()
                }
            }
        }
    }

    /**
     * 按照自然顺序的逆序排列
     */
    class ExamNameComparator : Comparator<ExamRuleEntity> {
        /**
         * Arguments are swapped to sort by exam name descending, with a null name compared as
         * empty text.
         */
        override fun compare(left: ExamRuleEntity, right: ExamRuleEntity): Int = compareValues(
            (right.exam_name ?: ""), (left.exam_name ?: "")
        )
    }

    /**
     * Adds a right gap after every item except the last; a view with no adapter position, such as
     * one being removed, gets no offset.
     */
    class SubjectItemDecoration(private val rightOffset: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val pos = parent.getChildAdapterPosition(view)
            if (pos == RecyclerView.NO_POSITION) return
            val count = parent.adapter?.itemCount ?: 0
            val isLast = pos >= count - 1
            if (!isLast) {
                outRect.right = rightOffset
            }
        }
    }

    /**
     * Wraps a fixed fragment as a function value that always returns that same instance.
     */
    class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
        override fun invoke(): Fragment = fragment
    }

    /**
     * Reads viewModelStore from the owner each time it is invoked rather than keeping the store.
     */
    class ViewModelStoreSupplier(private val supplier: () -> ViewModelStoreOwner) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = supplier().viewModelStore
    }
}
