/*
 * Shows the current subject's categories as a horizontal selectable list and, on start, builds a
 * question id list for the chosen category, caches it and navigates to the answer page.
 * onCreateView must run first because it creates both bindings that onFirstLoad and every later
 * method read. onFirstLoad wires labels, the list and the start button, then loadCategories fills
 * categories and clamps selectedIndex before refreshSubjectList binds the names. Taps in the list
 * go through setSelectedIndex. startPractice reads categories, selectedIndex and subjectName, all
 * written by the loading path.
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
import com.torsato.mgxk.adapter.MgxkPrevExamSubjectAdapter
import com.torsato.quiz.database.excludeCategory96
import com.torsato.mgxk.databinding.ExamBodyBinding
import com.torsato.mgxk.databinding.ExamPageBinding
import com.torsato.mgxk.entity.MgxkChapterEntity
import com.torsato.mgxk.entity.SubSubjectEntityUtil
import com.torsato.mgxk.entity.database.Categories
import com.torsato.mgxk.exercise.ChapterEntityCache
import com.torsato.app.utils.DatabaseHolder
import com.torsato.app.utils.DatabaseProvider
import com.torsato.app.utils.LocalFileResolver
import com.torsato.app.utils.SpUtils
import com.torsato.app.utils.WrongQuestionRefresher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import protect.runtime.strings.strings.StringDecoder

/**
 * MGXK 高频错题页面。
 * <p>
 * 按分类展示科目列表，选择科目后组装试题 id 并跳转作答页面。
 * </p>
 */
@Route(path = "/module_flavors/high_frequency_wrong")
class MgxkHighFrequencyWrongFragment : MgxkBaseFragment() {
    /**
     * Assigned only in onCreateView; as a lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rootBinding: ExamPageBinding
    /**
     * Wraps the included body view found inside rootBinding's hierarchy, so both bindings refer to
     * one view tree.
     */
    private lateinit var examBodyBinding: ExamBodyBinding

    //adapter
    private val subjectAdapter = MgxkPrevExamSubjectAdapter(::setSelectedIndex)

    //定义参数
    private var selectedIndex = 0
    /**
     * Stays empty until loadCategories finishes; a start tap before then gets a null category and
     * only shows a toast.
     */
    private var categories: List<Categories> = emptyList()
    /**
     * Copied from the displayed subject title in refreshSubjectList and used as the cached chapter
     * name.
     */
    private var subjectName: String = ""
    private var statusBarDarkFont = false

    /**
     * 创建页面视图。
     * <p>
     * 绑定页面根布局，并挂接 layout_exam_body 子布局的 ExamBodyBinding 视图引用。
     * </p>
     *
     * @param inflater 布局填充器
     * @param container 父容器
     * @param savedInstanceState 恢复状态
     * @return 页面根视图
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootBinding = ExamPageBinding.inflate(inflater, container, false)
        // The body layout's id comes from com.torsato.about.R, not the mgxk module's own
        // resources.
        val bodyView = rootBinding.root.findViewById<View>(R.id.layout_exam_body)
        examBodyBinding = ExamBodyBinding.bind(bodyView)
        return rootBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 首次进入页面时初始化标题、静态文本、科目列表与点击事件，并加载分类。
     */
    override fun onFirstLoad() {
        super.onFirstLoad()
        rootBinding.headerBinding.titleText.setText(getString(R.string.mgxk_hfw_title))
        rootBinding.headerBinding.backButton.setOnClickListener { view -> onBackClick(view) }
        // Labels and the RecyclerView are set up before loadCategories runs, so refreshSubjectList
        // always finds the adapter attached.
        bindStaticLabels()
        setupSubjectRecycler()
        WrongQuestionRefresher.launchSync(requireContext())
        examBodyBinding.startButton.setOnClickListener { view ->
            onRetryClick(view)
        }
        loadCategories()
    }

    override fun isStatusBarDarkFont() = statusBarDarkFont

    /**
     * 绑定页面静态文本，并隐藏提示视图所在的信息行。
     */
    private fun bindStaticLabels() {
        examBodyBinding.subjectTypeLabel.setText(R.string.mgxk_hfw_subject_type)
        examBodyBinding.contentLabel.setText(R.string.mgxk_hfw_content_label)
        examBodyBinding.contentTip.setText(R.string.mgxk_hfw_content_tip)
        examBodyBinding.typeDesc.setText(R.string.mgxk_hfw_type_desc)
        examBodyBinding.countLabel.setText(R.string.mgxk_hfw_count_label)
        examBodyBinding.countValue.setText(R.string.mgxk_hfw_count_value)
        examBodyBinding.startButton.setText(R.string.mgxk_hfw_start)

        // 隐藏提示视图所在的信息行
        val infoRow = examBodyBinding.tipView.parent
        if (infoRow is View) {
            infoRow.visibility = View.GONE
        }
    }

    /**
     * 配置科目横向列表 RecyclerView，仅初始化一次。
     */
    private fun setupSubjectRecycler() {
        // Makes the setup run once; a second pass would add another ItemDecoration and double
        // every gap.
        if (examBodyBinding.subjectRecycler.layoutManager != null) {
            return
        }
        examBodyBinding.subjectRecycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        examBodyBinding.subjectRecycler.adapter = subjectAdapter
        val gap = resources.getDimensionPixelSize(R.dimen.dp_6)
        examBodyBinding.subjectRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Views being removed or animated can report NO_POSITION and get no offset.
                val position = parent.getChildAdapterPosition(view)
                if (position == RecyclerView.NO_POSITION) {
                    return
                }
                val count = parent.adapter?.itemCount ?: 0
                // With 3 items, positions 0 and 1 get the gap on their right side and position 2
                // gets none.
                if (position < count - 1) {
                    outRect.right = gap // 仅在项之间插入间距，末项无右边距
                }
            }
        })
    }

    /**
     * 切换选中的科目并通知 adapter。
     */
    private fun setSelectedIndex(index: Int) {
        // Selecting the already selected index returns early, so the adapter is not notified
        // again.
        if (selectedIndex == index) {
            return
        }
        selectedIndex = index
        subjectAdapter.selectPosition(index)
    }

    /**
     * 响应返回按钮。
     */
    private fun onBackClick(view: View) {
        presenter.goBack()
    }

    /**
     * 响应开始按钮，校验通过后开始练习。
     * @param view 点击的按钮
     */
    private fun onRetryClick(view: View) {
        runWhenLoggedIn {
            startPractice()
        }
    }

    /**
     * 组装当前选中科目的考试页面参数。
     * <p>
     * 优先读取该科目的高频错题 id；为空时按分类聚合试题 id，随机抽取最多 500 题。
     * 章节数据写入 ChapterEntityCache 后，携带缓存标识跳转作答页面。
     * </p>
     */
    private fun startPractice() {
        // Runs on the view lifecycle scope, so the work is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // The application context is taken on the main thread before the IO switch;
            // requireContext throws if the fragment is detached.
            val appContext = requireContext().applicationContext
            val localSubjectId = resolveSubjectId()
            if (localSubjectId.isEmpty()) {
                showToast(getString(R.string.mgxk_previous_exam_no_exercise))
                return@launch
            }
            val database = DatabaseProvider.getDatabase(localSubjectId)
            if (database == null) {
                showToast(getString(R.string.mgxk_previous_exam_no_exercise))
                return@launch
            }
            // getOrNull covers an empty list and an index beyond the list.
            val category = categories.getOrNull(selectedIndex)
            if (category == null) {
                showToast(StringDecoder.decode("", ""))
                return@launch
            }
            val questionIds = withContext(Dispatchers.IO) {
                // Up to 500 top wrong question ids for this subject and category; a null category
                // id is passed as -1. distinct drops repeated ids.
                val wrongQuestionIds = DatabaseHolder.getHighFrequencyWrongQuestionDao()
                    .getTopQuestionIds(localSubjectId, category.id ?: -1, 500)
                    .distinct()
                // When wrong ids exist, the category fallback below is skipped entirely.
                if (wrongQuestionIds.isNotEmpty()) {
                    return@withContext wrongQuestionIds
                }

                // 错题记录为空时先触发刷新，再按分类抽取试题。
                WrongQuestionRefresher.launchSync(appContext)

                val categoriesDao = database.categoriesDao()
                val examDao = database.examDao()
                // Only child categories of type 4 under the selected category are used, and
                // mapNotNull drops children without an id.
                val questionCategoryIds = categoriesDao.findByTypeAndParent(4, category.id)
                    .mapNotNull { it.id }
                    .distinct()
                // Example: children with question ids [1,2] and [2,3] flatten to [1,2,2,3],
                // distinct gives [1,2,3], then the order is shuffled and at most 500 are kept.
                questionCategoryIds
                    .flatMap { examDao.getQuestionIdsByCategory(it) }
                    .distinct()
                    .shuffled()
                    .take(500)
            }
            if (questionIds.isNotEmpty()) {
                // A blank subjectName falls back to the page title string.
                val cacheKeyFullname = subjectName.trim().ifEmpty { getString(R.string.mgxk_hfw_title) }
                val chapterEntity = MgxkChapterEntity(
                    chapterId = category.id,
                    name = cacheKeyFullname,
                    questionIds = ArrayList(questionIds)
                )
                // Only the token returned by the cache goes into the route params; the question id
                // list itself stays in ChapterEntityCache.
                val cacheToken = ChapterEntityCache.put(chapterEntity)
                val routePath = StringDecoder.decode("", "")
                val paramKey = StringDecoder.decode("", "")
                val flagKey = StringDecoder.decode("", "")
                val categoryNameKey = StringDecoder.decode("", "")
                // A null category name becomes an empty string, so every map value is non-null as
                // Map<String, Any> requires.
                val categoryNameValue = category.name?.trim() ?: ""
                val params = mapOf<String, Any>(
                    paramKey to cacheToken,
                    flagKey to true,
                    categoryNameKey to categoryNameValue
                )
                presenter.showFragment(routePath, params = params)
            } else {
                showToast(getString(R.string.mgxk_previous_exam_no_exercise))
            }
        }
    }

    /**
     * 读取当前科目编码并解析为本地科目 id。
     */
    private fun resolveSubjectId(): String {
        // The display name stored in SpUtils is resolved through LocalFileResolver into the id
        // used to open the subject database. An empty result is treated as having no exercise.
        val subjectCode = SpUtils.getDisplayName()
        return LocalFileResolver.resolveLocalFile(requireContext(), subjectCode)
    }

    /**
     * 加载分类列表。
     * <p>
     * 在 IO 线程读取分类后刷新科目列表；无科目、无数据库或无分类时隐藏内容区域并提示。
     * </p>
     */
    private fun loadCategories() {
        // The database read runs on IO and the result is assigned after withContext returns to the
        // scope's main dispatcher, so categories is only written on the main thread.
        viewLifecycleOwner.lifecycleScope.launch {
            val localSubjectId = resolveSubjectId()
            if (localSubjectId.isEmpty()) {
                rootBinding.scrollContent.visibility = View.GONE
                showToast(getString(R.string.mgxk_previous_exam_no_exercise))
                return@launch
            }
            val database = DatabaseProvider.getDatabase(localSubjectId)
            if (database == null) {
                rootBinding.scrollContent.visibility = View.GONE
                showToast(getString(R.string.mgxk_previous_exam_no_exercise))
                return@launch
            }
            val list = withContext(Dispatchers.IO) {
                database.categoriesDao().excludeCategory96()
            }
            categories = list
            if (categories.isNotEmpty()) {
                // Keeps an earlier selection valid after a reload; for example, index 5 with 3
                // categories becomes 2.
                selectedIndex = selectedIndex.coerceIn(0, (categories.size - 1).coerceAtLeast(0))
                rootBinding.scrollContent.visibility = View.VISIBLE
                refreshSubjectList()
            }
            else {
                rootBinding.scrollContent.visibility = View.GONE
                showToast(getString(R.string.mgxk_previous_exam_no_exercise))
            }
        }
    }

    /**
     * 刷新科目宫格与主预览标题。
     * <p>
     * 分类名称批量绑定给 adapter，通过 post() 读取 RecyclerView 最新宽度后再计算各项宽度。
     * </p>
     */
    private fun refreshSubjectList() {
        // subjectName is read back from the TextView, so the cached chapter name matches the title
        // the user sees.
        examBodyBinding.subjectTitle.setText(SubSubjectEntityUtil.displayName(SpUtils.getBadgeCount()))
        subjectName = examBodyBinding.subjectTitle.text?.toString() ?: ""
        val names = categories.map { it.name?.trim() ?: "" }
        // The section is hidden when every category was dropped; this list keeps one entry per
        // category, with a null name turned into an empty string.
        examBodyBinding.subjectSection.visibility = if (names.isEmpty()) View.GONE else View.VISIBLE
        if (names.isEmpty()) {
            return
        }
        subjectAdapter.setSubjects(names, selectedIndex)
        // post defers the width calculation until after layout, when the RecyclerView's width has
        // been measured instead of possibly being 0.
        examBodyBinding.subjectRecycler.post { updateItemWidth(names) }
    }

    /**
     * 按 RecyclerView 宽度更新科目项宽度。
     * <p>
     * 科目只有 1 条时占满整行宽度；多于 1 条时按 dp_6 间距均分两列宽度。
     * </p>
     * @param names 科目名称列表
     */
    private fun updateItemWidth(names: List<String>) {
        val gap = resources.getDimensionPixelSize(R.dimen.dp_6)
        // Example: width 700 px, gap 12 px and two names give (700 - 12) / 2 = 344 px per item; a
        // single name gets the full 700 px.
        val columnCount = if (names.size > 1) 2 else 1
        val totalGap = gap * (columnCount - 1)
        val width = (examBodyBinding.subjectRecycler.width - totalGap).coerceAtLeast(0)
        subjectAdapter.setItemWidth(width / columnCount)
        // All items are rebound so the new width reaches views that are already on screen.
        subjectAdapter.notifyDataSetChanged()
    }
}
