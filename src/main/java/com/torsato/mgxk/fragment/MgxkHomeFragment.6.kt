package com.torsato.mgxk.fragment

import android.graphics.Color
import android.os.Build
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.torsato.about.R
import com.torsato.mgxk.adapter.PracticeState
import com.torsato.mgxk.databinding.U21enwzBinding
import com.torsato.mgxk.entity.ExamRuleEntity
import com.torsato.mgxk.entity.SubSubjectEntity
import com.torsato.mgxk.entity.SubSubjectEntityUtil
import com.torsato.mgxk.entity.database.Categories
import com.torsato.mgxk.eventbus.HomeExamSubjectChangedEvent
import com.torsato.mgxk.expiry.DaysUntilExpiry
import com.torsato.app.utils.AnswerRepository
import com.torsato.app.utils.DatabaseProvider
import com.torsato.app.utils.DateUtils
import com.torsato.app.utils.LocalFileResolver
import com.torsato.app.utils.SpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import protect.runtime.text.text.StringDecoder

@Route(path = "/module_flavors/home")
@RequiresApi(Build.VERSION_CODES.O)
class MgxkHomeFragment : MgxkBaseFragment() {
    private lateinit var binding: U21enwzBinding

    private var subSubject: SubSubjectEntity? = null
    private var selectedCategory: Categories? = null
    private var categories: List<Categories> = emptyList()

    // 考试规则
    private var examRules: List<ExamRuleEntity> = emptyList()
    private var items: List<PracticeState> = emptyList()
    private fun buildExamOpenText(
        rules: List<ExamRuleEntity>,
        subCount: Int,
    ): String {
        val nearest = rules.firstOrNull()
        val dateText = DaysUntilExpiry.getTitle(nearest?.exam_date) ?: return StringDecoder.decode("", "")
        val resolvedSubCount =
            subCount.takeIf { it > 0 }
                ?: countDistinctSubjectIds(rules).takeIf { it > 0 }
                ?: rules.size.coerceAtLeast(1)

        return getString(
            R.string.mgxk_home_exam_open,
            dateText,
            formatNumberText(resolvedSubCount),
        )
    }

    private fun formatYear(dateStr: String?): String {
        if (dateStr.isNullOrBlank()) return StringDecoder.decode("", "")
        val year = DateUtils.getYear(dateStr)
        return year?.let { "${it}" + StringDecoder.decode("", "") } ?: StringDecoder.decode("", "")
    }

    private fun onRouteEntryClick(view: View) {
        performAction {
            getDialogHelper(this).navigate(StringDecoder.decode("", ""))
        }
    }

    private fun buildScoreSpan(
        score: Int,
        total: Int,
    ): android.text.SpannableString = android.text.SpannableString("$score${StringDecoder.decode("", "")}$total")

    private fun onAltRouteEntryClick(view: View) {
        performAction {
            getDialogHelper(this).navigate(StringDecoder.decode("", ""))
        }
    }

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

    private fun initContent() {
        if (SpUtils.isRememberMe()) {
            loadQuestionList()
        } else {
            initData()
        }
        loadDayCompletion()
        loadStatistics()
        clearPendingState()
    }

    /** 切换当前科目并刷新相关数据 */
    private fun applySubSubject(sub: SubSubjectEntity) {
        subSubject = sub
        examRules = emptyList()
        SpUtils.setBadgeCount(sub.id)
        val localName = LocalFileResolver.getLocalFileName(requireContext(), sub)
        SpUtils.setDisplayName(
            localName.ifEmpty {
                LocalFileResolver.extractFileBaseName(sub.url)
            },
        )
        binding.mjtq1oyf.setText(SubSubjectEntityUtil.displayName(sub.id))
        binding.cxt4wkx.text = StringDecoder.decode("", "")
        binding.nsbkjvfc.text = StringDecoder.decode("", "")
        loadCategories2(true)
        clearPendingState()

        loadDayCompletion()
        loadStatistics()
        viewModel3.setSubjectId(sub.id)
        HomeExamSubjectChangedEvent.postValue(true)
    }

    private fun loadDayCompletion() {
        viewLifecycleOwner.lifecycleScope.launch {
            val databaseName = getDatabaseName(this@MgxkHomeFragment)
            val subId = SpUtils.getBadgeCount()
            val db = if (databaseName.isNotEmpty()) DatabaseProvider.getDatabase(databaseName) else null
            val today = java.time.LocalDate.now()

            val daySummary =
                withContext(Dispatchers.IO) {
                    queryDayList(db, this@MgxkHomeFragment, today, subId, databaseName)
                }

            val stats =
                AnswerRepository.buildProgressStats(
                    subId,
                    databaseName,
                    today.toString(),
                    daySummary,
                )
            withContext(Dispatchers.Main) {
                updateDayStats(this@MgxkHomeFragment, stats, today)
            }
        }
    }

}
