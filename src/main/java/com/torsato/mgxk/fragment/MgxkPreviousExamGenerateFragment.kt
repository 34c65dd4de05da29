/*
 * Shows a screen where the user picks a subject category and then a past exam paper, and shows
 * that paper's question count, total score, score per question type and duration before starting
 * it. Rules come from the view model's LiveData, and categories are read from a local database.
 * Whenever either arrives, or the category changes, loadExamQuestions filters the rules, fills the
 * spinner and applies the first rule. applyExamRule then loads the questions and stores the result
 * in selectedChapter, which the start button hands on. If categories finish before rules, content
 * is hidden with a toast until the rules observer reruns the load.
 */
package com.torsato.mgxk.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.torsato.about.R
import com.torsato.mgxk.adapter.MgxkPrevExamSubjectAdapter
import com.torsato.mgxk.databinding.ExamBodyBinding
import com.torsato.mgxk.databinding.ExamBinding
import com.torsato.mgxk.entity.ExamRuleEntity
import com.torsato.mgxk.entity.MgxkChapterEntity
import com.torsato.mgxk.entity.SubSubjectEntityUtil
import com.torsato.mgxk.entity.database.Categories
import com.torsato.mgxk.entity.database.Exam
import com.torsato.mgxk.entity.database.ExamQuestion
import com.torsato.mgxk.entity.database.Question
import com.torsato.mgxk.viewmodel.MgxkQuestionViewModel
import com.torsato.quiz.database.excludeCategory96
import com.torsato.quiz.database.getQuestionsByIds
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torsato.mgxk.exercise.ChapterEntityCache
import com.torsato.app.utils.DatabaseProvider
import com.torsato.app.utils.LocalFileResolver
import com.torsato.app.utils.SpUtils
import com.evnotro.lon.utils.FragmentRouter
import protection.strings.decode.core.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/module_flavors/previous_exam_generate")
class MgxkPreviousExamGenerateFragment : MgxkBaseFragment() {
    private var statusBarDarkFont: Boolean = false

    /**
     * Set in onCreateView; examBodyBinding binds an included layout found inside this root, so
     * both bindings share one view hierarchy.
     */
    private lateinit var rootBinding: ExamBinding
    private lateinit var examBodyBinding: ExamBodyBinding
    /**
     * Stays null until an applyExamRule coroutine finishes; the start button does nothing while it
     * is null.
     */
    private var selectedChapter: MgxkChapterEntity? = null
    /**
     * The picker currently showing, if any; cleared by its dismiss listener and in onDestroyView.
     */
    private var paperPickerDialog: Dialog? = null
    /**
     * Index into examRules of the chosen paper; reset to 0 whenever the spinner is refilled and
     * used to pre-check the picker row.
     */
    private var selectedRuleIndex: Int = 0
    private val subjectAdapter = MgxkPrevExamSubjectAdapter { index ->
        updateSelectedCategory(index)
    }
    /**
     * Index into categories; kept across reloads and clamped once categories are read.
     */
    private var selectedCategoryIndex: Int = 0
    private var categories: List<Categories> = emptyList()
    /**
     * examRules is the subset of allRules for the selected category, sorted by exam name; allRules
     * holds every rule the view model delivered.
     */
    private var examRules: List<ExamRuleEntity> = emptyList()
    private var allRules: List<ExamRuleEntity> = emptyList()
    private val questionViewModel: MgxkQuestionViewModel by viewModels()

    override fun isStatusBarDarkFont(): Boolean = statusBarDarkFont

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        rootBinding = ExamBinding.inflate(inflater, container, false)
        examBodyBinding = ExamBodyBinding.bind(rootBinding.root.findViewById(R.id.layout_exam_body))
        return rootBinding.root
    }

    override fun onDestroyView() {
        // Dismissed here so the dialog does not outlive the view whose bindings its click handlers
        // use.
        paperPickerDialog?.dismiss()
        paperPickerDialog = null
        super.onDestroyView()
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        rootBinding.headerBinding.backButton.setOnClickListener {
            presenter.goBack()
        }
        rootBinding.headerBinding.titleText.text = getString(R.string.mgxk_previous_exam_title)
        setupSubjectRecycler()

        examBodyBinding.startButton.setOnClickListener {
            val chapter = selectedChapter ?: return@setOnClickListener
            // Only the id returned by ChapterEntityCache travels in the route arguments; the
            // chapter object itself stays in the cache.
            val chapterEntityId = ChapterEntityCache.put(chapter)
            hideKeyboard()
            FragmentRouter.showFragment(
                StringDecoder.decode("", ""),
                mapOf(StringDecoder.decode("", "") to chapterEntityId),
            )
        }

        // Rules only trigger a reload once categories exist; otherwise loadCategories runs the
        // load itself when it finishes.
        questionViewModel.examRules.observe(viewLifecycleOwner) {
            allRules = it ?: emptyList()
            if (categories.isNotEmpty()) loadExamQuestions()
        }
        // Requests rules for the current SpUtils.getBadgeCount() value; the result arrives through
        // the observer above.
        questionViewModel.loadQuestions(SpUtils.getBadgeCount())
        loadCategories()
    }

    /**
     * Resolves the SpUtils display name to a local file path; each loader rebuilds it instead of
     * caching it.
     */
    private fun buildDatabasePath(): String {
        val databaseName = SpUtils.getDisplayName()
        return LocalFileResolver.resolveLocalFile(requireContext(), databaseName)
    }

    private fun loadCategories() {
        viewLifecycleOwner.lifecycleScope.launch {
            val path = buildDatabasePath()
            // An empty path skips opening and falls into the no-exercise branch.
            val database = if (path.isNotEmpty()) DatabaseProvider.getDatabase(path) else null
            if (database == null) {
                rootBinding.contentScroll.visibility = View.GONE
                showToast(
                    getString(R.string.mgxk_previous_exam_no_exercise),
                )
                return@launch
            }

            // The excludeCategory96 query runs on the IO dispatcher, and the result replaces the
            // whole list.
            categories = withContext(Dispatchers.IO) {
                database.categoriesDao().excludeCategory96()
            }

            if (categories.isNotEmpty()) {
                // Clamping keeps an old index valid, e.g. a stored index 5 with 3 categories
                // becomes 2.
                selectedCategoryIndex = selectedCategoryIndex.coerceIn(0, (categories.size - 1).coerceAtLeast(0))
                updateSubjectList()
                loadExamQuestions()
            } else {
                rootBinding.contentScroll.visibility = View.GONE
                showToast(
                    getString(R.string.mgxk_previous_exam_no_exercise),
                )
            }
        }
    }

    private fun updateSubjectList() {
        // Null names become empty strings and surrounding spaces are trimmed.
        val subjectNames = categories.map { it.name.orEmpty().trim() }
        examBodyBinding.subjectTitle.text = SubSubjectEntityUtil.displayName(SpUtils.getBadgeCount())
        val hasCategories = subjectNames.isNotEmpty()
        examBodyBinding.subjectSection.visibility = if (hasCategories) View.VISIBLE else View.GONE
        if (!hasCategories) return

        subjectAdapter.setSubjects(subjectNames, selectedCategoryIndex)
        // Posted so the RecyclerView has been measured first; before layout its width is 0. For a
        // width of 1000 px, a spacing of 18 px and two or more subjects, each item gets (1000 -
        // 18) / 2 = 491 px; a single subject takes the full width.
        examBodyBinding.subjectRecycler.post {
            val itemSpacing = resources.getDimensionPixelSize(R.dimen.dp_6)
            val minVisibleItems = if (subjectNames.size > 1) 2 else 1
            val totalSpacing = itemSpacing * (minVisibleItems - 1)
            val availableWidth = (examBodyBinding.subjectRecycler.width - totalSpacing).coerceAtLeast(0)
            val itemWidth = availableWidth / minVisibleItems
            subjectAdapter.setItemWidth(itemWidth)
            subjectAdapter.notifyDataSetChanged()
        }
    }

    private fun setupSubjectRecycler() {
        // Returns early when already set up, so the spacing decoration is never added twice.
        if (examBodyBinding.subjectRecycler.layoutManager != null) return
        examBodyBinding.subjectRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        examBodyBinding.subjectRecycler.adapter = subjectAdapter
        val margin = resources.getDimensionPixelSize(R.dimen.dp_6)
        examBodyBinding.subjectRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Spacing between neighbouring subject items
                if (parent.getChildAdapterPosition(view) > 0) {
                    // The first item gets no left offset, so the row starts flush with the list
                    // edge.
                    outRect.left = margin
                }
            }
        })
    }

    internal fun updateSelectedCategory(index: Int) {
        // Tapping the selected subject again does not reload.
        if (selectedCategoryIndex == index) return
        selectedCategoryIndex = index
        subjectAdapter.selectPosition(index)
        loadExamQuestions()
    }

    /**
     * Silently returns if the database cannot be opened or the index is out of range; the database
     * is only used as a check here.
     */
    private fun loadExamQuestions() {
        viewLifecycleOwner.lifecycleScope.launch {
            val path = buildDatabasePath()
            val database = DatabaseProvider.getDatabase(path) ?: return@launch
            val category = categories.getOrNull(selectedCategoryIndex) ?: return@launch
            // Rules match on exam_category_id equal to the selected category id; sortedBy places
            // rules with a null exam_name first.
            val rules = allRules.filter { it.exam_category_id == category.id }
            examRules = rules.sortedBy { it.exam_name }

            // With no rules for this category, content is hidden and the user is told there is
            // nothing to practise.
            if (examRules.isEmpty()) {
                rootBinding.contentScroll.visibility = View.GONE
                showToast(
                    getString(R.string.mgxk_previous_exam_no_exercise),
                )
                return@launch
            }

            rootBinding.contentScroll.visibility = View.VISIBLE
            populateExamRuleSpinner(examRules)
        }
    }

    private fun populateExamRuleSpinner(items: List<ExamRuleEntity>) {
        // Runs from a coroutine, so the fragment may already be detached from its context.
        if (context == null) return
        val options = items.map { it.exam_name.orEmpty().trim() }
        selectedRuleIndex = 0

        val adapter = ArrayAdapter(requireContext(), R.layout.item_exam_rule_spinner, options)
        examBodyBinding.ruleSpinner.adapter = adapter
        // Selects row 0 without animation, matching the selectedRuleIndex reset above.
        examBodyBinding.ruleSpinner.setSelection(0, false)

        // The spinner opens the bottom-sheet picker instead of its own dropdown
        examBodyBinding.ruleSpinner.setOnTouchListener { _, event ->
            if (event.action == android.view.MotionEvent.ACTION_UP) {
                showExamPaperPicker(items, options)
            }
            // Returning true consumes every touch, so the spinner's own dropdown never opens and
            // the picker opens only on ACTION_UP.
            true
        }

        // items is never empty here, because loadExamQuestions returns before this call when no
        // rules match.
        applyExamRule(items.first())
    }

    private fun showExamPaperPicker(source: List<ExamRuleEntity>, options: List<String>) {
        // Nothing is shown when the fragment is not attached or there are no papers.
        if (!isAdded || options.isEmpty()) return
        // Dismisses any earlier picker first, so at most one is open.
        paperPickerDialog?.dismiss()

        val context = requireContext()
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_exam_paper_picker, null, false)
        val listView = dialogView.findViewById<ListView>(R.id.lvExamPaper)
        listView.adapter = ArrayAdapter(context, R.layout.checked_item, options)
        listView.choiceMode = ListView.CHOICE_MODE_SINGLE
        // The checked row follows selectedRuleIndex, clamped to the list bounds.
        listView.setItemChecked(selectedRuleIndex.coerceIn(0, options.lastIndex), true)
        applyScrollbarStyle(listView)

        val dialog = Dialog(context, R.style.DialogBottomStyle)
        dialog.setContentView(dialogView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // Runs on any close, whether by the close icon, an outside tap, back or an item pick, so
        // the field never points at a closed dialog.
        dialog.setOnDismissListener {
            paperPickerDialog = null
        }

        // Full-width sheet pinned to the bottom; the transparent window background lets the
        // layout's own background show.
        dialog.window?.let { window ->
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes = window.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
        }
        paperPickerDialog = dialog

        dialogView.findViewById<ImageView>(R.id.ivSheetClose).setOnClickListener {
            dialog.dismiss()
        }

        // position indexes both options and source, since options was built from the same list in
        // the same order.
        listView.setOnItemClickListener { _, _, position, _ ->
            selectedRuleIndex = position
            examBodyBinding.ruleSpinner.setSelection(position, false)
            applyExamRule(source[position])
            dialog.dismiss()
        }

        dialog.show()
        // Styling is applied again once the list has been laid out inside the shown dialog.
        listView.post { applyScrollbarStyle(listView) }
    }

    /**
     * The thumb is a rounded rectangle 4 dp wide and 24 dp tall in the exam_paper_scrollbar_thumb
     * colour.
     */
    private fun applyScrollbarStyle(listView: ListView) {
        listView.isVerticalScrollBarEnabled = true
        listView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        val thumbColor = ContextCompat.getColor(listView.context, R.color.exam_paper_scrollbar_thumb)
        val thumbDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = resources.getDimension(R.dimen.dp_4)
            setColor(thumbColor)
            setSize(
                resources.getDimensionPixelSize(R.dimen.dp_4),
                resources.getDimensionPixelSize(R.dimen.dp_24),
            )
        }

        // From Android Q the public setters are used, and the return skips the reflection path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            listView.verticalScrollbarThumbDrawable = thumbDrawable
            listView.verticalScrollbarTrackDrawable = ColorDrawable(Color.TRANSPARENT)
            return
        }

        // Older platforms have no public setter for the thumb drawable, so it is set through reflection
        runCatching {
            val view = View::class.java.getDeclaredField(StringDecoder.decode("", ""))
            view.isAccessible = true
            // Each null lookup returns from applyScrollbarStyle; runCatching swallows any
            // reflection failure, leaving the default scrollbar.
            val fieldValue = view.get(listView) ?: return
            val nestedField = fieldValue.javaClass.getDeclaredField(StringDecoder.decode("", ""))
            nestedField.isAccessible = true
            val nestedValue = nestedField.get(fieldValue) ?: return
            val drawable = nestedValue.javaClass.getDeclaredMethod(StringDecoder.decode("", ""), Drawable::class.java)
            drawable.isAccessible = true
            drawable.invoke(nestedValue, thumbDrawable)
        }
    }

    /**
     * Loads the rule's questions and rebuilds the summary texts and selectedChapter; each call
     * launches its own coroutine.
     */
    private fun applyExamRule(entity: ExamRuleEntity) {
        viewLifecycleOwner.lifecycleScope.launch {
            val path = buildDatabasePath()
            val database = DatabaseProvider.getDatabase(path) ?: return@launch
            val examQuestions = ArrayList<ExamQuestion>()
            val questionIds = ArrayList<Int>()
            // question_subject_ids is parsed as a JSON array of ints, with null treated as an
            // empty array.
            val questions = withContext(Dispatchers.IO) {
                database.questionDao().getQuestionsByIds(Gson().fromJson<List<Int>>(entity.question_subject_ids ?: "[]", object : TypeToken<List<Int>>() {}.type))
            }
            val questionsByType = mutableMapOf<Int, MutableList<Question>>()
            for (question in questions) {
                // Questions without an id are skipped entirely; those without a type still count
                // toward the totals but not the type summary.
                val questionId = question.id ?: continue
                examQuestions.add(ExamQuestion(questionId, question.scores?.toFloat()))
                questionIds.add(questionId)
                val type = question.type ?: continue
                questionsByType.getOrPut(type) { mutableListOf() }.add(question)
            }

            // Missing scores add 0, e.g. scores 2, 2 and null total 4.0.
            val totalScore = examQuestions.fold(0f) { sum, examQuestion -> sum + (examQuestion.score ?: 0f) }
            examBodyBinding.paperMeta.text = getString(
                R.string.mgxk_prev_exam_paper_meta,
                questionIds.size,
                totalScore,
            )
            examBodyBinding.typeSummary.text = summarizeTypes(questionsByType)
            examBodyBinding.durationText.text = getString(R.string.mgxk_prev_exam_minute, entity.exam_time)

            // duration is exam_time converted to seconds (90 minutes gives 5400), and start_time
            // records when the rule was applied.
            val examSnapshot = Exam(
                duration = entity.exam_time * 60,
                start_time = System.currentTimeMillis(),
                title = entity.exam_name,
                questions = examQuestions,
            )

            // questionIds is copied into a new ArrayList for the chapter.
            selectedChapter = MgxkChapterEntity(
                SpUtils.getBadgeCount(),
                true,
                categories.getOrNull(selectedCategoryIndex)?.id,
                entity.id,
                entity.exam_name,
                ArrayList(questionIds),
                examSnapshot,
            )
        }
    }

    /**
     * Types appear in the fixed order 1 to 10; any other type value is left out.
     */
    private fun summarizeTypes(map: Map<Int, List<Question>>): String {
        val types = mutableListOf<String>()
        appendTypeSummary(map, types, 1, R.string.mgxk_prev_exam_type_single)
        appendTypeSummary(map, types, 2, R.string.mgxk_prev_exam_type_multiple)
        appendTypeSummary(map, types, 3, R.string.mgxk_prev_exam_type_judge)
        appendTypeSummary(map, types, 4, R.string.mgxk_prev_exam_type_qa)
        appendTypeSummary(map, types, 5, R.string.mgxk_prev_exam_type_writing)
        appendTypeSummary(map, types, 6, R.string.mgxk_prev_exam_type_analyse)
        appendTypeSummary(map, types, 7, R.string.mgxk_prev_exam_type_comment)
        appendTypeSummary(map, types, 8, R.string.mgxk_prev_exam_type_short)
        appendTypeSummary(map, types, 9, R.string.mgxk_prev_exam_type_essay)
        appendTypeSummary(map, types, 10, R.string.mgxk_prev_exam_type_design)
        return types.joinToString(StringDecoder.decode("", ""))
    }

    private fun appendTypeSummary(
        map: Map<Int, List<Question>>,
        types: MutableList<String>,
        type: Int,
        labelRes: Int,
    ) {
        val items = map[type] ?: return
        if (items.isEmpty()) return
        // The per-type total takes the first question's score times the count, e.g. 5 questions
        // with the first scoring 2 gives 10.0, even if the others differ.
        val score = items.first().scores ?: 0
        val totalScore = items.size.toFloat() * score
        val label = getString(R.string.mgxk_prev_exam_type_part, getString(labelRes), totalScore)
        types.add(label)
    }
}
