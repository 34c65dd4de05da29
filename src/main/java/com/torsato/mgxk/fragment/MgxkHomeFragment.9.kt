package com.torsato.mgxk.fragment

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.torsato.mgxk.adapter.PracticeMode
import com.torsato.mgxk.adapter.PracticeState
import com.torsato.quiz.database.AppDatabase
import com.torsato.quiz.database.excludeCategory96
import com.torsato.mgxk.databinding.FragmentMgxkHomeBinding
import com.torsato.mgxk.expiry.DaysUntilExpiry
import com.torsato.mgxk.dialog.MgxkInitResourceDialog
import com.torsato.mgxk.entity.ExamRuleEntity
import com.torsato.mgxk.entity.database.Categories
import com.torsato.app.utils.AnswerRepository
import com.torsato.app.utils.DatabaseHolder
import com.torsato.app.utils.SpUtils
import secure.text.codec.codec.StringDecoder
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/module_flavors/home")
@RequiresApi(Build.VERSION_CODES.O)
class MgxkHomeFragment : MgxkBaseFragment() {

    // 视图绑定
    private lateinit var binding: FragmentMgxkHomeBinding

    private var categories: List<Categories> = emptyList()
    private var selectedCategory: Categories? = null
    private var examRules: List<ExamRuleEntity> = emptyList()
    private var items: List<PracticeState> = emptyList()

    private var resourceDialog: MgxkInitResourceDialog? = null

    private fun loadCategories2(restoreSelection: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch {
            // 仅在“记住我”勾选后才读取题库
            if (!SpUtils.isRememberMe()) {
                categories = emptyList()
                selectedCategory = null
                items = emptyList()
                showExamRules(emptyList())
                setContentHidden(true)
                return@launch
            }
            setContentHidden(true)
            val dbName = getDatabaseName()
            if (dbName.isEmpty()) {
                categories = emptyList()
                selectedCategory = null
                items = emptyList()
                showExamRules(emptyList())
                setContentHidden(false)
                return@launch
            }
            val db = DatabaseHolder.getDatabase(dbName)
            if (db == null) {
                categories = emptyList()
                selectedCategory = null
                items = emptyList()
                showExamRules(emptyList())
                setContentHidden(false)
                return@launch
            }
            val dao = db.getCategoriesDao()

            val loadedCategories = withContext(Dispatchers.IO) {
                dao.findAllByTypeAssigned(4).filter { it.id != 96 }.sortedBy { it.description.toIntOrNull() ?: Int.MAX_VALUE }
            }
            categories = loadedCategories
            val defaultIndex = computeCount(loadedCategories, restoreSelection)
            selectedCategory = loadedCategories.getOrNull(defaultIndex)
            binding.tvExamInfo.text = buildExamOpenText(examRules, loadedCategories.size)
            if (selectedCategory == null) {
                items = emptyList()
                showExamRules(emptyList())
                setContentHidden(false)
            } else {
                reloadData()
            }
        }
    }

    private fun selectDefaultItem() {
        val target = items.firstOrNull { it.modeCopy == PracticeMode.UNANSWERED }
            ?: items.firstOrNull { it.modeCopy == PracticeMode.PARTIAL }
            ?: items.firstOrNull()
        if (target == null) {
            showMessage(StringDecoder.decode("", ""))
            return
        }
        saveChapterProgress(target)
    }

    private fun showExamRules(rules: List<ExamRuleEntity>) {
        examRules = rules
        val examRule = examRules.firstOrNull()
        val exam_date = examRule?.exam_date
        binding.tvDaysLeft.text = DaysUntilExpiry.getDaysLeft(exam_date).toString()

        binding.tvExamInfo.text = buildExamOpenText(rules, categories.size)
        loadCategories2(false)
    }

    private fun onHintClick(view: View) {
        runWhenLoggedIn {
            getDialogHelper().showFragment(StringDecoder.decode("", ""))
        }
    }

    private fun onHelpClick(view: View) {
        runWhenLoggedIn {
            getDialogHelper().showFragment(StringDecoder.decode("", ""))
        }
    }

    private suspend fun loadFilteredRuleIds(
        db: AppDatabase,
        today: LocalDate,
        weekday: Int,
        accountName: String
    ): List<Int> {
        val categoriesDao = db.getCategoriesDao()
        val examDao = db.getExamDao()
        val categoryIds = excludeCategory96(categoriesDao)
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

    private fun chooseItem(filteredItems: List<PracticeState>): PracticeState? {
        if (filteredItems.isEmpty()) return null
        // 优先恢复上次保存的分类和章节
        val cached = SpUtils.getRange(SpUtils.getBadgeCount())
        if (cached != null) {
            val (categoryId, chapter) = cached
            if (selectedCategory?.id == categoryId) {
                filteredItems.firstOrNull { it.id == chapter }?.let { return it }
            }
        }
        return filteredItems.firstOrNull { it.modeCopy == PracticeMode.UNANSWERED }
            ?: filteredItems.firstOrNull { it.wrongAlt > 0 }
    }

}
