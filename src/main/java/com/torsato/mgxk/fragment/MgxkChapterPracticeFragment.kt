/*
 * Shows chapter practice as up to two subject tabs over a list of sections with questions, read
 * from a local question database whose file name comes from SpUtils. After the first load,
 * loadCategories reads the type-2 categories, fills the tabs and calls reloadSections, which
 * rebuilds the list for the selected tab off the main thread. A Room observer on the user progress
 * database reloads the list whenever answers change, and onResume refreshes it on return. Tapping
 * a section caches an MgxkChapterEntity and opens another fragment with its cache key.
 */
package com.torsato.mgxk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.InvalidationTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.torsato.about.R
import com.torsato.mgxk.adapter.MgxkHomeChapterAdapter
import com.torsato.mgxk.adapter.PracticeState
import com.torsato.quiz.database.CategoriesDao
import com.torsato.mgxk.databinding.ChapterListBinding
import com.torsato.mgxk.entity.MgxkChapterEntity
import com.torsato.mgxk.entity.SubSubjectEntityUtil
import com.torsato.mgxk.entity.database.Categories
import com.torsato.mgxk.exercise.ChapterEntityCache
import com.torsato.app.utils.DatabaseHolder
import com.torsato.app.utils.LocalFileResolver
import com.torsato.app.utils.DatabaseProvider
import com.torsato.mgxk.category.CategoryListBuilder
import com.torsato.app.utils.SpUtils
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Screen reachable through its ARouter path; setup waits for onFirstLoad, so adapter must exist
 * before onResume reads it.
 */
@Route(path = "/module_flavors/chapter_practice")
class MgxkChapterPracticeFragment : MgxkBaseFragment() {

    private lateinit var binding: ChapterListBinding

    /**
     * Created in setupRecycler; onResume and loadCategories assume it is initialised.
     */
    internal lateinit var adapter: MgxkHomeChapterAdapter
    /**
     * Type-2 categories from the last load; empty until loading finishes or when no database is
     * found.
     */
    internal var categories: List<Categories> = emptyList()
    /**
     * After a load this is only 0 or 1, since at most two tabs are shown.
     */
    private var selectedIndex: Int = 0
    /**
     * Kept so onDestroyView can unregister it and observeUserProgressDb does not register twice.
     */
    private var progressObserver: InvalidationTracker.Observer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChapterListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // runCatching keeps a failure in fetching the database or removing the observer from
        // skipping super.onDestroyView.
        progressObserver?.let { observer ->
            runCatching { DatabaseHolder.getUserProgressDatabase().invalidationTracker.removeObserver(observer) }
        }
        // Clearing it lets observeUserProgressDb register a fresh observer later.
        progressObserver = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // No selected category means nothing was loaded yet, so there is nothing to refresh.
        getSelectedCategory() ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            val dbPath = resolveDbPath()
            if (dbPath.isEmpty()) return@launch
            if (DatabaseProvider.getDatabase(dbPath) == null) return@launch
            val list = adapter.getItems()
            // An empty list is rebuilt from scratch; otherwise a copy of the current items goes to
            // ProgressObserver.
            if (list.isEmpty()) {
                reloadSections()
                return@launch
            }
            ProgressObserver(this@MgxkChapterPracticeFragment, list.toMutableList())
        }
    }

    override fun onFirstLoad() {
        super.onFirstLoad()

        // Order matters: the adapter and click handlers must exist before loadCategories submits
        // lists and binds tabs.
        setupRecycler()
        bindClickListeners()
        observeUserProgressDb()

        loadCategories(forceFirstSelected = true)
    }

    private fun setupRecycler() {
        // Runs when a section row is tapped.
        adapter = MgxkHomeChapterAdapter { state ->
            val sectionId = state.categoryId
            // A section without questions or without an id cannot be practised, so only a toast is
            // shown.
            if (state.questionIds.isEmpty() || sectionId == null) {
                showToast(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""))
                return@MgxkHomeChapterAdapter
            }

            val categoryId = SpUtils.getBadgeCount()
            // The range is saved only when both parent and section ids are positive, e.g. parent
            // 12 and section 34 but not parent 0.
            state.parentCategoryId?.takeIf { it > 0 && sectionId > 0 }?.let { sessionId ->
                SpUtils.saveRange(categoryId, sessionId, sectionId)
            }

            val entity = MgxkChapterEntity(
                examSubjectId = SpUtils.getBadgeCount(),
                questionIds = ArrayList(state.questionIds),
                subjectId = state.parentCategoryId,
                chapterId = sectionId,
                name = state.timeText,
            )
            // The entity goes into a cache and only its key travels as the navigation argument.
            val key = ChapterEntityCache.put(entity)
            presenter.showFragment(
                fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""),
                mapOf(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", "") to key),
            )
        }

        binding.chaptersRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.chaptersRecycler.adapter = adapter
    }

    private fun observeUserProgressDb() {
        if (progressObserver != null) return

        val database = DatabaseHolder.getUserProgressDatabase()
        // Watches the user progress database and refreshes the section list on changes.
        val observer = object : InvalidationTracker.Observer(arrayOf("text_exercise_answer")) {
            override fun onInvalidated(tables: Set<String>) {
                // Launched on the view lifecycle scope so the reload is cancelled with the view.
                viewLifecycleOwner.lifecycleScope.launch { reloadSections() }
            }
        }
        database.invalidationTracker.addObserver(observer)
        progressObserver = observer
    }

    private fun bindClickListeners() {
        binding.header.ivBack.setOnClickListener { onStartClick(it) }
        binding.header.tvTitle.text = getString(R.string.mgxk_title_chapter_practice)
        binding.cardSubjectLeft.setOnClickListener { selectFirstTab(it) }
        binding.cardSubjectRight.setOnClickListener { selectSecondTab(it) }
    }

    private fun loadCategories(forceFirstSelected: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch {
            // An empty path or a missing database clears the list and hides the tabs, leaving no
            // stale data.
            val dbPath = resolveDbPath()
            if (dbPath.isEmpty()) {
                categories = emptyList()
                adapter.submitList(emptyList())
                binding.subjectTabs.visibility = View.GONE
                return@launch
            }

            val database = DatabaseProvider.getDatabase(dbPath)
            if (database == null) {
                categories = emptyList()
                adapter.submitList(emptyList())
                binding.subjectTabs.visibility = View.GONE
                return@launch
            }

            val categoriesDao = database.categoriesDao()
            categories = withContext(Dispatchers.IO) {
                // Type 2 rows are the subjects shown as tabs.
                categoriesDao.findByType(2)
            }

            val first = categories.isEmpty()
            if ( first) {
                adapter.submitList(emptyList())
                binding.subjectTabs.visibility = View.GONE
                return@launch
            }

            // 有分类数据：显示分类 Header。
            binding.subjectTabs.visibility = View.VISIBLE

            // Reloads keep the previous tab unless forced; e.g. index 5 with four categories
            // becomes 3 here and then 1 below.
            selectedIndex =
                if (forceFirstSelected) 0 else selectedIndex.coerceIn(0, max(categories.size - 1, 0))
            val summaries = withContext(Dispatchers.IO) {
                // Computed on the IO dispatcher because it queries the DAO.
                CategoryItemMapper(this@MgxkChapterPracticeFragment, categoriesDao)
            }
            bindTab(0, summaries.getOrNull(0))
            // The right tab only appears with at least two categories; any further ones are not
            // shown.
            if (categories.size >= 2) {
                binding.cardSubjectRight.visibility = View.VISIBLE
                bindTab(1, summaries.getOrNull(1))
                selectedIndex = selectedIndex.coerceIn(0, 1)
            } else {
                binding.cardSubjectRight.visibility = View.GONE
                selectedIndex = 0
            }
            updateTabBackgrounds()
            reloadSections()
        }
    }

    private fun selectFirstTab(view: View) {
        // A tap on the already selected tab does nothing.
        if (selectedIndex == 0) return
        selectedIndex = 0
        updateTabBackgrounds()
        reloadSections()
    }

    private fun selectSecondTab(view: View) {
        // The right tab is ignored when it is hidden or already selected.
        if (categories.size < 2 || selectedIndex == 1) return
        selectedIndex = 1
        updateTabBackgrounds()
        reloadSections()
    }

    private fun updateTabBackgrounds() {
        // With one category the left tab is always drawn selected and the hidden right tab is left
        // alone.
        val leftSelected = selectedIndex == 0 || categories.size < 2
        binding.cardSubjectLeft.setBackgroundResource(
            if (leftSelected) R.drawable.r25h92u else R.drawable.e0uq0j
        )
        if (categories.size < 2) {
            return
        }
        // The right tab always takes the opposite drawable of the left one.
        binding.cardSubjectRight.setBackgroundResource(
            if (leftSelected) R.drawable.e0uq0j else R.drawable.r25h92u
        )
    }

    private fun reloadSections() {
        // The category is captured before launching, so a later tab switch starts its own reload.
        val category = getSelectedCategory() ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            val dbPath = resolveDbPath()
            if (dbPath.isEmpty()) return@launch
            // If the database is gone the current list is kept unchanged.
            val database = DatabaseProvider.getDatabase(dbPath) ?: return@launch
            val categoriesDao = database.categoriesDao()

            val sections = withContext(Dispatchers.IO) {
                // Sections with no questions are dropped so every row can be opened.
                CategoryListBuilder.buildCategoryList(database, categoriesDao, category)
                    .filter { it.questionIds.isNotEmpty() }
            }

            adapter.submitList(sections)
        }
    }

    private fun resolveDbPath(): String {
        val dbName = SpUtils.getDisplayName()
        // Callers treat an empty result as no database being available.
        return LocalFileResolver.resolveLocalFile(requireContext(), dbName)
    }

    private fun onStartClick(view: View) {
        // The back arrow only asks the presenter to navigate back.
        presenter.goBack()
    }

    private fun getSelectedCategory(): Categories? {
        // Matches the tab clamp: index 0 or 1 with two or more categories, otherwise 0; null when
        // the list is empty.
        val index = if (categories.size >= 2) selectedIndex.coerceIn(0, 1) else 0
        return categories.getOrNull(index)
    }

    data class CategorySummary(
        val name: String,
        val chapterCount: Int,
        val sectionCount: Int,
    )

    /**
     * Runs DAO queries, so call it off the main thread; e.g. two type-3 children holding 3 and 4
     * type-3 children give chapterCount 2 and sectionCount 7.
     */
    internal fun buildSummary(categoriesDao: CategoriesDao, category: Categories): CategorySummary {
        val chapters = categoriesDao.findByTypeAndParent(3, category.id)
        val sections = chapters.sumOf { chapter ->
            categoriesDao.findByTypeAndParent(3, chapter.id).size
        }
        return CategorySummary(
            name = category.name?.trim().orEmpty(),
            chapterCount = chapters.size,
            sectionCount = sections,
        )
    }

    private fun buildSubtitle(summary: CategorySummary?): String {
        // A missing summary leaves the subtitle blank.
        summary ?: return ""

        val rawName = SubSubjectEntityUtil.displayName(SpUtils.getBadgeCount())
        // Keeps the text before a separator; if that is blank it falls back to the full name, then
        // to a fixed default.
        val cleanName = rawName
            .substringBefore(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""))
            .trim()
            .ifEmpty { rawName.ifEmpty { fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", "") } }

        // The sections format is used only with sectionCount above zero, e.g. 5 chapters and 0
        // sections use the shorter format with just the name and 5.
        return if (summary.sectionCount > 0) {
            getString(
                R.string.mgxk_chapter_subject_meta_sections,
                cleanName,
                summary.chapterCount,
                summary.sectionCount,
            )
        } else {
            getString(R.string.mgxk_chapter_subject_meta, cleanName, summary.chapterCount)
        }
    }

    private fun bindTab(index: Int, summary: CategorySummary?) {
        val name = summary?.name.orEmpty()
        val meta = buildSubtitle(summary)
        // The icon depends on whether the tab name contains a fixed marker string.
        val icon = if (name.contains(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""))) {
            R.drawable.d64queu
        } else {
            R.drawable.muc0sfjl
        }

        // Index 0 fills the left card; any other index fills the right.
        if (index == 0) {
            binding.tvSubjectNameLeft.text = name
            binding.tvSubjectMetaLeft.text = meta
            binding.ivSubjectLeft.setImageResource(icon)
        } else {
            binding.tvSubjectNameRight.text = name
            binding.tvSubjectMetaRight.text = meta
            binding.ivSubjectRight.setImageResource(icon)
        }
    }
}
