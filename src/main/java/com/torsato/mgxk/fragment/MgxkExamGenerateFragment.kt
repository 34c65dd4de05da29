/*
 * Builds a random practice exam paper from exam rules for the subject picked on this screen. On
 * first load it resolves a local database name, reads the categories off the main thread, fills
 * the subject list and asks MgxkQuestionViewModel for rules. The examRules LiveData then drives
 * onRulesLoaded, which filters the rules by the selected category and fills the paper spinner.
 * Choosing a spinner entry stores selectedRule and lists points per question type. The start
 * button gathers question ids for the rule's categories, draws random questions per type, wraps
 * them in an Exam, puts the result in ChapterEntityCache and opens another fragment with the cache
 * key.
 */
package com.torsato.mgxk.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.torsato.app.utils.DatabaseProvider
import com.torsato.app.utils.LocalFileResolver
import com.torsato.app.utils.MgxkExamGenerateUiHelper
import com.torsato.app.utils.SpUtils
import com.torsato.about.R
import com.torsato.mgxk.adapter.MgxkExamGenerateLineAdapter
import com.torsato.mgxk.adapter.MgxkExamSubjectAdapter
import com.torsato.mgxk.databinding.ExamInfoBinding
import com.torsato.mgxk.databinding.ExamPageVariantBinding
import com.torsato.mgxk.entity.ExamRuleEntity
import com.torsato.mgxk.entity.MgxkChapterEntity
import com.torsato.mgxk.entity.SubSubjectEntityUtil
import com.torsato.mgxk.entity.database.Categories
import com.torsato.mgxk.entity.database.Exam
import com.torsato.mgxk.entity.database.ExamQuestion
import com.torsato.mgxk.exercise.ChapterEntityCache
import com.torsato.mgxk.viewmodel.MgxkQuestionViewModel
import com.torsato.quiz.database.excludeCategory96
import com.torsato.quiz.database.getQuestionsByIds
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import textguard.runtime.codec.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

@Route(path = "/module_flavors/exam_generate")
class MgxkExamGenerateFragment : MgxkBaseFragment() {

    /**
     * Set in onCreateView, so onFirstLoad and every later method must run after it.
     */
    private lateinit var rootBinding: ExamPageVariantBinding
    /**
     * Views of the exam body included inside rootBinding's tree.
     */
    private lateinit var examBinding: ExamInfoBinding

    private val questionViewModel: MgxkQuestionViewModel by viewModels()
    private val lineAdapter = MgxkExamGenerateLineAdapter()
    /**
     * A tap on a subject goes to updateSelectedIndex with the tapped position.
     */
    private val subjectAdapter = MgxkExamSubjectAdapter { updateSelectedIndex(it) }

    /**
     * Returned by isStatusBarDarkFont; starts false.
     */
    private var statusBarDarkFont = false
    /**
     * Indexed by selectedIndex. The subject labels are built from this list in the same order, so
     * a tapped position maps straight back to a category.
     */
    private var categories: List<Categories> = emptyList()
    private var selectedIndex = 0
    /**
     * Rules from the view model's last emission; a null emission is stored as an empty list.
     */
    private var ruleList: List<ExamRuleEntity> = emptyList()
    /**
     * The rule shown in the spinner. It is null while no rule is shown, and the start button then
     * does nothing.
     */
    private var selectedRule: ExamRuleEntity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootBinding = ExamPageVariantBinding.inflate(inflater, container, false)
        // Binds the included layout so its views can be reached without going through rootBinding.
        examBinding = ExamInfoBinding.bind(
            rootBinding.root.findViewById(R.id.layout_exam_body)
        )
        return rootBinding.root
    }

    override fun onFirstLoad() {
        super.onFirstLoad()

        rootBinding.headerBinding.backButton.setOnClickListener { presenter.goBack() }
        rootBinding.headerBinding.titleText.setText(R.string.mgxk_simulate_exam)
        examBinding.examPaperName.setText(R.string.mgxk_exam_paper_name)

        examBinding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        examBinding.recyclerView.adapter = lineAdapter
        lineAdapter.isTwoLine = true

        MgxkExamGenerateUiHelper.setupSubjectRecycler(examBinding, subjectAdapter)

        examBinding.startButton.setOnClickListener { onGenerateClick() }

        // Registered before loadCategories so the rules that loadQuestions later posts reach
        // onRulesLoaded. It is tied to the view lifecycle, so it stops with the view.
        questionViewModel.examRules.observe(viewLifecycleOwner) { onRulesLoaded(it) }
        loadCategories()
    }

    override fun isStatusBarDarkFont(): Boolean = statusBarDarkFont

    private fun updateSelectedIndex(index: Int) {
        // Tapping the subject that is already selected does not re-filter or rebuild the spinner.
        if (selectedIndex == index) return
        selectedIndex = index
        subjectAdapter.selectItem(index)
        refreshRuleDisplay()
    }

    private fun bindChapterSpinner() {
        // Null names become empty labels, so the label list keeps the same length and order as
        // categories.
        val labels = categories.map { it.name?.trim().orEmpty() }
        MgxkExamGenerateUiHelper.bindSubjects(
            examBinding,
            subjectAdapter,
            labels,
            SubSubjectEntityUtil.displayName(SpUtils.getBadgeCount()),
            selectedIndex
        )
    }

    /**
     * Checks ids first. Each rule's question_subject_ids is a JSON int array, and a rule is kept
     * when it lists the category id; for id 12, "[3,12]" matches and a null field counts as an
     * empty list. If no rule matches, it checks names instead. If the name is empty or still
     * matches nothing, the whole list comes back. The result is therefore empty only when the
     * input is empty.
     */
    private fun filterRulesByCategory(
        list: List<ExamRuleEntity>,
        category: Categories
    ): List<ExamRuleEntity> {
        if (list.isEmpty()) return emptyList()

        val categoryId = category.id
        if (categoryId != null) {
            val idFiltered = list.filter { rule ->
                val ids: List<Int> = rule.question_subject_ids
                    ?.let { Gson().fromJson<List<Int>>(it, object : TypeToken<List<Int>>() {}.type) }
                    .orEmpty()
                categoryId in ids
            }
            if (idFiltered.isNotEmpty()) return idFiltered
        }

        // No rule matched by id: fall back to matching the (normalized) category name
        var categoryName = category.name?.trim().orEmpty()
        if (categoryName.isEmpty()) return list

        // Normalizes the name. The first of three decoded fragments found in it replaces the whole
        // name with its paired decoded value, and the substring match below uses that value.
        if (categoryName.contains(StringDecoder.decode("", ""))) {
            categoryName = StringDecoder.decode("", "")
        } else if (categoryName.contains(StringDecoder.decode("", ""))) {
            categoryName = StringDecoder.decode("", "")
        } else if (categoryName.contains(StringDecoder.decode("", ""))) {
            categoryName = StringDecoder.decode("", "")
        }

        // Rules with a null subject_name never match here.
        val matched = list.filter { it.subject_name?.contains(categoryName) == true }
        return if (matched.isNotEmpty()) matched else list
    }

    /**
     * Needs a non-empty list, since list.first() throws otherwise. refreshRuleDisplay only calls
     * it after its empty check.
     */
    private fun bindRuleSpinner(list: List<ExamRuleEntity>) {
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.mgxk_spinner_item,
            list.map { it.subject_name ?: "" }
        )
        adapter.setDropDownViewResource(R.layout.mgxk_spinner_dropdown_item)

        // Ignores selection events fired while the spinner is being set up
        var suppressSelection = true
        // The listener reads the same list the adapter is built from, so a position maps directly
        // to its rule.
        examBinding.paperSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (suppressSelection) return
                showRuleDetails(list[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        examBinding.paperSpinner.adapter = adapter
        // Passing false selects without animation. The first rule is then shown directly below,
        // not through the listener.
        examBinding.paperSpinner.setSelection(0, false)
        // Posted so the spinner has been measured and its width and height are real when the
        // drop-down is sized.
        examBinding.paperSpinner.post { adjustDropDown() }
        suppressSelection = false

        // The spinner opens on entry 0, so its rule becomes selectedRule and its details are
        // shown.
        showRuleDetails(list.first())
    }

    /**
     * Resolves the stored display name to a local database name. Callers treat an empty result as
     * meaning there is nothing to load.
     */
    private fun getSubjectKey(): String {
        val displayName = SpUtils.getDisplayName()
        return LocalFileResolver.resolveLocalFile(requireContext(), displayName)
    }

    /**
     * Runs both when the subject changes and when rules arrive. It returns quietly until
     * categories are loaded, because getOrNull gives null for an index outside the list.
     */
    private fun refreshRuleDisplay() {
        val category = categories.getOrNull(selectedIndex) ?: return
        val filtered = filterRulesByCategory(ruleList, category)
        if (filtered.isEmpty()) {
            rootBinding.scrollContent.visibility = View.GONE
            // Clearing the rule makes the start button do nothing while the content is hidden.
            selectedRule = null
            showToast(getString(R.string.mgxk_exam_no_exercise))
            return
        }
        rootBinding.scrollContent.visibility = View.VISIBLE
        bindRuleSpinner(filtered)
    }

    /**
     * Gives the drop-down the spinner's full width. It is shifted left by the background's left
     * padding so it lines up with the outer edge, and it opens just below the spinner.
     */
    private fun adjustDropDown() {
        val spinner = examBinding.paperSpinner
        val padding = Rect()
        spinner.background?.getPadding(padding)
        spinner.dropDownWidth = spinner.width
        spinner.dropDownHorizontalOffset = -padding.left
        spinner.dropDownVerticalOffset = spinner.height
    }

    /**
     * Each line shows the total points for one question type, which is the per-question score
     * times the count; 10 single-choice questions at 2.0 each show 20.0. Types with a count of
     * zero get no line.
     */
    private fun showRuleDetails(entity: ExamRuleEntity) {
        selectedRule = entity
        examBinding.examPaperScore.text = getString(R.string.mgxk_score_stub, entity.exam_scores)
        examBinding.examPaperScore.visibility = View.VISIBLE
        examBinding.examTime.text = getString(R.string.mgxk_minute_stub, entity.exam_time)

        val lines = mutableListOf<String>()
        if (entity.single_choice_count > 0) {
            lines.add(getString(R.string.mgxk_single_choice_stub, entity.single_choice_scores * entity.single_choice_count))
        }
        if (entity.judge_question_count > 0) {
            lines.add(getString(R.string.mgxk_judge_question_stub, entity.judge_question_scores * entity.judge_question_count))
        }
        if (entity.multiple_choice_count > 0) {
            lines.add(getString(R.string.mgxk_multiple_choice_stub, entity.multiple_choice_scores * entity.multiple_choice_count))
        }
        if (entity.analyse_choice_count > 0) {
            lines.add(getString(R.string.mgxk_analyse_choice_stub, entity.analyse_choice_scores * entity.analyse_choice_count))
        }
        if (entity.short_answer_count > 0) {
            lines.add(getString(R.string.mgxk_short_answer_stub, entity.short_answer_scores * entity.short_answer_count))
        }
        if (entity.writing_question_count > 0) {
            lines.add(getString(R.string.mgxk_writing_question_stub, entity.writing_question_scores * entity.writing_question_count))
        }
        if (entity.essay_question_count > 0) {
            lines.add(getString(R.string.mgxk_essay_question_stub, entity.essay_question_scores * entity.essay_question_count))
        }
        if (entity.design_question_count > 0) {
            lines.add(getString(R.string.mgxk_design_question_stub, entity.design_question_scores * entity.design_question_count))
        }
        lineAdapter.submitItems(lines.map { MgxkExamGenerateLineAdapter.LineItem(-1, it) })
    }

    /**
     * Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed. Each
     * early exit hides the content and shows the same no-exercise toast.
     */
    private fun loadCategories() {
        viewLifecycleOwner.lifecycleScope.launch {
            val dbName = getSubjectKey()
            if (dbName.isEmpty()) {
                rootBinding.scrollContent.visibility = View.GONE
                showToast(getString(R.string.mgxk_exam_no_exercise))
                return@launch
            }

            val database = DatabaseProvider.getDatabase(dbName) ?: run {
                rootBinding.scrollContent.visibility = View.GONE
                showToast(getString(R.string.mgxk_exam_no_exercise))
                return@launch
            }

            // The query runs on the IO dispatcher, and the result is assigned back on the main
            // thread.
            categories = withContext(Dispatchers.IO) {
                database.categoriesDao().excludeCategory96()
            }
            if (categories.isEmpty()) {
                rootBinding.scrollContent.visibility = View.GONE
                showToast(getString(R.string.mgxk_exam_no_exercise))
                return@launch
            }

            // Clamps a kept index to the loaded list; an index of 5 with 3 categories becomes 2.
            selectedIndex = selectedIndex.coerceIn(0, (categories.size - 1).coerceAtLeast(0))
            bindChapterSpinner()

            // The stored badge count is used as the subject id. Zero or a negative value requests
            // no rules.
            val subjectId = SpUtils.getBadgeCount()
            if (subjectId > 0) {
                questionViewModel.loadQuestions(subjectId)
            } else {
                rootBinding.scrollContent.visibility = View.GONE
                showToast(getString(R.string.mgxk_exam_no_exercise))
            }
        }
    }

    /**
     * A null emission becomes an empty list. Once categories are loaded, refreshRuleDisplay turns
     * that into hidden content and a toast.
     */
    private fun onRulesLoaded(list: List<ExamRuleEntity>?) {
        ruleList = list ?: emptyList()
        refreshRuleDisplay()
    }

    /**
     * Does nothing when no rule is shown.
     */
    private fun onGenerateClick() {
        lifecycleScope.launch {
            val rule = selectedRule ?: return@launch
            getExamData(rule)
        }
    }

    /**
     * Reads the rule's category ids. For each one it collects the question ids of its type-3 child
     * categories, then loads those questions. It sorts the questions into one pool per type the
     * rule asks for, draws random questions from each pool, and hands the built paper to another
     * fragment through ChapterEntityCache. Every empty result along the way stops with the
     * no-exercise toast, except a missing database.
     */
    private suspend fun getExamData(entity: ExamRuleEntity) {
        val subjectIds = entity.question_subject_ids
            ?.let { Gson().fromJson(it, object : TypeToken<List<Int>>() {}.type) as List<Int> }
        if (subjectIds.isNullOrEmpty()) {
            showToast(getString(R.string.mgxk_exam_no_exercise))
            return
        }

        val dbName = getSubjectKey()
        if (dbName.isEmpty()) {
            showToast(getString(R.string.mgxk_exam_no_exercise))
            return
        }

        val database = DatabaseProvider.getDatabase(dbName) ?: return
        // All database reads for the draw happen in this single IO block. Only the question list
        // comes back to the main thread.
        val questions = withContext(Dispatchers.IO) {
        val categoriesDao = database.categoriesDao()
        val questionIds = mutableListOf<Int>()
        for (id in subjectIds) {
            for (child in categoriesDao.findByTypeAndParent(3, id)) {
                questionIds.addAll(database.examDao().getQuestionIdsByCategory(child.id))
            }
        }

        database.questionDao().getQuestionsByIds(questionIds)
        }
        if (questions.isNullOrEmpty()) {
            showToast(getString(R.string.mgxk_exam_no_exercise))
            return
        }

        val chioseList = mutableListOf<Int>()
        val judgeList = mutableListOf<Int>()
        val multiList = mutableListOf<Int>()
        val analyseList = mutableListOf<Int>()
        val shortList = mutableListOf<Int>()
        val writeList = mutableListOf<Int>()
        val essayList = mutableListOf<Int>()
        val designList = mutableListOf<Int>()

        // Questions with a null id are skipped. A type code goes into its pool only when the rule
        // asks for at least one question of that type.
        for (question in questions) {
            val id = question.id ?: continue
            if (entity.single_choice_count > 0 && question.type == 1) chioseList.add(id)
            if (entity.judge_question_count > 0 && question.type == 3) judgeList.add(id)
            if (entity.multiple_choice_count > 0 && question.type == 2) multiList.add(id)
            if (entity.analyse_choice_count > 0 && question.type == 6) analyseList.add(id)
            if (entity.short_answer_count > 0 && question.type == 8) shortList.add(id)
            if (entity.writing_question_count > 0 && question.type == 5) writeList.add(id)
            if (entity.essay_question_count > 0 && question.type == 9) essayList.add(id)
            if (entity.design_question_count > 0 && question.type == 10) designList.add(id)
        }

        val examQuestions = ArrayList<ExamQuestion>()
        val assignedIds = ArrayList<Int>()

        // Picks `count` random ids from the pool; skipped when the pool holds too few questions
        fun addRandomQuestions(count: Int, scores: Float, pool: MutableList<Int>) {
            // A pool of 5 ids with a count of 3 is shuffled in place, and its first 3 distinct
            // entries are kept. A pool of 2 with a count of 3 adds nothing, so that type is
            // missing from the paper.
            if (count <= 0) return
            if (pool.size < count) return
            pool.shuffle()
            val picked = pool.take(count)
            assignedIds.addAll(picked)
            examQuestions.addAll(picked.map { id ->
                ExamQuestion(id, scores)
            })
        }

        // The call order sets the order of the paper: single choice, judge, multiple choice,
        // analyse, short answer, writing, essay, then design.
        addRandomQuestions(entity.single_choice_count, entity.single_choice_scores, chioseList)
        addRandomQuestions(entity.judge_question_count, entity.judge_question_scores, judgeList)
        addRandomQuestions(entity.multiple_choice_count, entity.multiple_choice_scores, multiList)
        addRandomQuestions(entity.analyse_choice_count, entity.analyse_choice_scores, analyseList)
        addRandomQuestions(entity.short_answer_count, entity.short_answer_scores, shortList)
        addRandomQuestions(entity.writing_question_count, entity.writing_question_scores, writeList)
        addRandomQuestions(entity.essay_question_count, entity.essay_question_scores, essayList)
        addRandomQuestions(entity.design_question_count, entity.design_question_scores, designList)

        // exam_time is in minutes and is stored in seconds, so 90 becomes 5400. Each paper gets a
        // fresh random UUID and the current time in milliseconds.
        val examPaper = Exam(
            UUID.randomUUID().toString(),
            entity.exam_time * 60,
            System.currentTimeMillis(),
            entity.subject_name,
            examQuestions
        )

        // Empty when every requested type was skipped for having too few questions.
        if (assignedIds.isEmpty()) {
            showToast(getString(R.string.mgxk_exam_no_exercise))
            return
        }

        // Carries the subject id, the selected category's id, a copy of the drawn ids and the
        // paper.
        val chapterEntity = MgxkChapterEntity(
            SpUtils.getBadgeCount(),
            true,
            categories.getOrNull(selectedIndex)?.id,
            null,
            null,
            ArrayList(assignedIds),
            examPaper
        )

        // The next fragment gets only the cache key and fetches the entity from
        // ChapterEntityCache. This screen is closed before the new one is shown.
        val cacheKey = ChapterEntityCache.put(chapterEntity)
        presenter.goBack()
        presenter.showFragment(
            StringDecoder.decode("", ""),
            mapOf(StringDecoder.decode("", "") to cacheKey)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
