package com.torsato.mgxk.fragment

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.annotation.RequiresApi
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.room.InvalidationTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.torsato.mgxk.adapter.PracticeState
import com.torsato.mgxk.databinding.FragmentMgxkHomeBinding
import com.torsato.mgxk.dialog.MgxkInitResourceDialog
import com.torsato.mgxk.entity.ExamRuleEntity
import com.torsato.mgxk.entity.SubSubjectEntity
import com.torsato.mgxk.entity.SubSubjectEntityUtil
import com.torsato.mgxk.entity.database.Categories
import com.torsato.mgxk.expiry.DaysUntilExpiry
import com.torsato.mgxk.session.UserSession
import com.torsato.app.utils.DatabaseManager
import com.torsato.app.utils.SpUtils
import com.torsato.mgxk.viewmodel.MgxkQuestionViewModel
import stringcrypt.runtime.decoder.decoder.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/module_flavors/home")
@RequiresApi(26)
class MgxkHomeFragment : MgxkBaseFragment() {

    private lateinit var binding: FragmentMgxkHomeBinding
    private val viewModel by viewModels<MgxkQuestionViewModel>()
    private var examRules = emptyList<ExamRuleEntity>()
    private var categories = emptyList<Categories>()
    private var currentCategory: Categories? = null
    private var items = emptyList<PracticeState>()
    private var busy = false
    private var selectedSubject: SubSubjectEntity? = null
    private var resourceDialog: MgxkInitResourceDialog? = null
    private var observer: InvalidationTracker.Observer? = null

    private fun updatePracticeStates(list: List<PracticeState>) {
    }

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

    private fun observeViewModel() {
        viewModel.examRulesLiveData().observe(this) { list ->
            onExamRulesChanged(list)
        }
    }

    private fun showInfoDialog(fragment: MgxkHomeFragment, view: View) {
        val examDate = fragment.examRules.firstOrNull()?.exam_date

        val msg = DaysUntilExpiry.getTitle(examDate) ?: DaysUntilExpiry.summary(examDate)

        val daysLeft = DaysUntilExpiry.getDaysLeft(examDate)

        fragment.router().showFragment(
            StringDecoder.decode("", ""),
            mapOf(
                StringDecoder.decode("", "") to fragment.binding.headerText.text.toString(),
                StringDecoder.decode("", "") to SubSubjectEntityUtil.displayName(
                    fragment.selectedSubject?.id ?: 30
                ),
                StringDecoder.decode("", "") to msg,
                StringDecoder.decode("", "") to daysLeft
            )
        )
    }

    private fun reloadData(force: Boolean) {
        updateSubjectList()
        refreshExamInfo(force)
        refreshEntries()
        onDataReloaded()
    }

    private fun checkResources() {
        if (SpUtils.isResourceInitialized()) {
            reloadData(false)
            return
        }
        setLoading(true)
        initResources()
    }

    // Cycles to the category after the current one.
    private fun showNextCategory() {
        if (categories.size <= 1) return
        val currentIndex =
            categories.indexOfFirst { it.id == currentCategory?.id }.coerceAtLeast(0)
        val nextIndex = (currentIndex + 1) % categories.size
        val nextCategory = categories[nextIndex]
        if (currentCategory?.id == nextCategory.id) return
        currentCategory = nextCategory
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
        val selected = selectedSubject
        val target = if (selected != null && selected.id == entityJs.id) entityLs else entityJs
        selectSubjectItem(target)
    }

    private fun setupUI() {
        binding.apply {
            todayText.text = getTodayKey()
            updateSubjectList()
            bindEntryCards()
            setupCards()
            refreshEntries()
            loadStatistics()
        }
    }

    private fun loadCategoryData() {
        val category = currentCategory ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            val databaseName = getTodayKey()
            if (databaseName.isEmpty()) {
                setLoading(false)
                return@launch
            }
            val database = DatabaseManager.getDatabase(databaseName)
            if (database == null) {
                setLoading(false)
                return@launch
            }
            val dao = database.practiceDao()
            val states: List<PracticeState>
            withContext(Dispatchers.IO) {
                states = buildPracticeStates(database, dao, category)
            }
            // The category may have changed while loading.
            if (currentCategory?.id != category.id) {
                return@launch
            }
            items = states
            updatePracticeStates(states)
            setLoading(false)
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
        selectSubjectItem(mine ?: selected ?: list.first())
    }

    private fun onDataReloaded() {
    }

    private fun updateProgressStats(list: List<UserSession.ProgressStats>) {
    }
}
