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
import com.torsato.mgxk.databinding.FragmentChapterPracticeBinding
import com.torsato.mgxk.entity.MgxkChapterEntity
import com.torsato.mgxk.entity.SubSubjectEntityUtil
import com.torsato.mgxk.entity.database.Categories
import com.torsato.mgxk.exercise.ChapterEntityCache
import com.torsato.app.utils.DatabaseHolder
import com.torsato.app.utils.LocalFileResolver
import com.torsato.app.utils.QuestionDatabaseProvider
import com.torsato.app.utils.SpUtils
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/module_flavors/chapter_practice")
class MgxkChapterPracticeFragment : MgxkBaseFragment() {

    private lateinit var binding: FragmentChapterPracticeBinding

    private lateinit var adapter: MgxkHomeChapterAdapter
    private var categories: List<Categories> = emptyList()
    private var selectedIndex: Int = 0
    private var progressObserver: InvalidationTracker.Observer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChapterPracticeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        progressObserver?.let { observer ->
            runCatching { DatabaseHolder.database.invalidationTracker.removeObserver(observer) }
        }
        progressObserver = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        getSelectedCategory() ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            val dbPath = resolveDbPath()
            if (dbPath.isEmpty()) return@launch
            if (QuestionDatabaseProvider.getDatabase(dbPath) == null) return@launch
            val list = adapter.getItems()
            if (list.isEmpty()) {
                reloadSections()
                return@launch
            }
            val updated = withContext(Dispatchers.IO) {
                list.map { item ->
                    if (item.sessionIdBoxed == null) {
                        item
                    } else {
                        item.copy(timeText = buildTimeText(item.sessionIdBoxed).second)
                    }
                }
            }
            adapter.submitList(updated)
        }
    }

    override fun onFirstLoad() {
        super.onFirstLoad()

        setupRecycler()
        bindClickListeners()
        observeUserProgressDb()

        loadCategories(forceFirstSelected = true)
    }

    private fun setupRecycler() {
        adapter = MgxkHomeChapterAdapter { state ->
            val sectionId = state.sectionId
            if (state.questionIds.isEmpty() || sectionId == null) {
                showNotice(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""))
                return@MgxkHomeChapterAdapter
            }

            val categoryId = SpUtils.getCategoryId()
            state.sessionIdBoxed?.takeIf { it > 0 && sectionId > 0 }?.let { sessionId ->
                SpUtils.saveRange(categoryId, sessionId, sectionId)
            }

            val entity = MgxkChapterEntity(
                categoryId = SpUtils.getCategoryId(),
                questionIds = ArrayList(state.questionIds),
                sessionId = state.sessionIdBoxed,
                sectionId = sectionId,
                timeText = state.timeText,
            )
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

        val database = DatabaseHolder.database
        // Watches the user progress database and refreshes the section list on changes.
        val observer = object : InvalidationTracker.Observer(emptyArray<String>()) {
            override fun onInvalidated(tables: MutableSet<String>) {
                viewLifecycleOwner.lifecycleScope.launch { reloadSections() }
            }
        }
        database.invalidationTracker.addObserver(observer)
        progressObserver = observer
    }

    private fun bindClickListeners() {
        binding.header.backButton.setOnClickListener { onStartClick(it) }
        binding.header.titleText.text = getString(R.string.mgxk_title_chapter_practice)
        binding.cardSubjectLeft.setOnClickListener { selectFirstTab(it) }
        binding.cardSubjectRight.setOnClickListener { selectSecondTab(it) }
    }

    private fun loadCategories(forceFirstSelected: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch {
            val dbPath = resolveDbPath()
            if (dbPath.isEmpty()) {
                categories = emptyList()
                adapter.submitList(emptyList())
                binding.subjectTabs.visibility = View.GONE
                return@launch
            }

            val database = QuestionDatabaseProvider.getDatabase(dbPath)
            if (database == null) {
                categories = emptyList()
                adapter.submitList(emptyList())
                binding.subjectTabs.visibility = View.GONE
                return@launch
            }

            val categoriesDao = database.categoriesDao()
            categories = withContext(Dispatchers.IO) {
                categoriesDao.selectLevel2Categories()
            }

            val first = categories.isEmpty()
            if ( first) {
                adapter.submitList(emptyList())
                binding.subjectTabs.visibility = View.GONE
                return@launch
            }

            // 有分类数据：显示分类 Header。
            binding.subjectTabs.visibility = View.VISIBLE

            selectedIndex =
                if (forceFirstSelected) 0 else selectedIndex.coerceIn(0, max(categories.size - 1, 0))
            val summaries = withContext(Dispatchers.IO) {
                categories.map { c -> buildSummary(categoriesDao, c) }
            }
            bindTab(0, summaries.getOrNull(0))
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
        if (selectedIndex == 0) return
        selectedIndex = 0
        updateTabBackgrounds()
        reloadSections()
    }

    private fun selectSecondTab(view: View) {
        if (categories.size < 2 || selectedIndex == 1) return
        selectedIndex = 1
        updateTabBackgrounds()
        reloadSections()
    }

    private fun updateTabBackgrounds() {
        val leftSelected = selectedIndex == 0 || categories.size < 2
        binding.cardSubjectLeft.setBackgroundResource(
            if (leftSelected) R.drawable.r25h92u else R.drawable.e0uq0j
        )
        if (categories.size < 2) {
            return
        }
        binding.cardSubjectRight.setBackgroundResource(
            if (leftSelected) R.drawable.e0uq0j else R.drawable.r25h92u
        )
    }

    private fun reloadSections() {
        val category = getSelectedCategory() ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            val dbPath = resolveDbPath()
            if (dbPath.isEmpty()) return@launch
            val database = QuestionDatabaseProvider.getDatabase(dbPath) ?: return@launch
            val categoriesDao = database.categoriesDao()

            val sections = withContext(Dispatchers.IO) {
                val level3 = categoriesDao.findByTypeAndParent(type = 3, parent = category.id)
                level3.flatMap { chapter ->
                    categoriesDao.findByTypeAndParent(type = 3, parent = chapter.id).map { section ->
                        val exercise = categoriesDao.findExerciseByParent(section.id)
                        val ids = exercise?.questionIds
                            ?.split(",")
                            ?.mapNotNull { it.trim().toIntOrNull() }
                            ?.distinct()
                            ?.filter { it > 0 }
                            .orEmpty()
                        val stats = buildTimeText(exercise?.id)

                        PracticeState(
                            title = section.name,
                            year = false,
                            sessionIdBoxed = exercise?.id,
                            sectionId = section.id,
                            timeText = stats.second,
                            questionIds = ids,
                        )
                    }.filter { it.questionIds.isNotEmpty() }
                }
            }

            adapter.submitList(sections)
        }
    }

    private fun resolveDbPath(): String {
        val dbName = SpUtils.getDbName()
        return LocalFileResolver.resolveLocalFile(requireContext(), dbName)
    }

    private fun onStartClick(view: View) {
        presenter.goBack()
    }

    private fun getSelectedCategory(): Categories? {
        val index = if (categories.size >= 2) selectedIndex.coerceIn(0, 1) else 0
        return categories.getOrNull(index)
    }

    private data class CategorySummary(
        val name: String,
        val chapterCount: Int,
        val sectionCount: Int,
    )

    private fun buildSummary(categoriesDao: CategoriesDao, category: Categories): CategorySummary {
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
        summary ?: return ""

        val rawName = SubSubjectEntityUtil.displayName(SpUtils.getCategoryId())
        val cleanName = rawName
            .substringBefore(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""))
            .trim()
            .ifEmpty { rawName.ifEmpty { fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", "") } }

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
        val icon = if (name.contains(fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn.i6idxj("", ""))) {
            R.drawable.d64queu
        } else {
            R.drawable.muc0sfjl
        }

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
