package com.torsato.mgxk.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.room.InvalidationTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.torsato.mgxk.databinding.MgxkTabtwoLayoutBinding
import com.torsato.mgxk.dialog.MgxkInitResourceDialog
import com.torsato.mgxk.entity.ExamRuleEntity
import com.torsato.mgxk.entity.database.Categories
import com.torsato.app.utils.DatabaseHolder
import com.torsato.app.utils.SpUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import textguard.runtime.decoding.decoding.StringDecoder
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import kotlin.random.Random

@RequiresApi(Build.VERSION_CODES.O)
@Route(path = "/module_flavors/home")
class MgxkHomeFragment : MgxkBaseFragment() {

    private lateinit var binding : MgxkTabtwoLayoutBinding
    private var resourceDialog: MgxkInitResourceDialog? = null
    private var dataLoaded = false

    private var dataObserver: InvalidationTracker.Observer? = null

    private var selectedCategory: Categories? = null
    private var categories: List<Categories> = emptyList()

    val viewCache16: MutableMap<Int, View> = LinkedHashMap()
    private fun getTodayKey(): String {
        val c = Calendar.getInstance()
        val m = c.get(Calendar.MONTH) + 1
        val d = c.get(Calendar.DAY_OF_MONTH)
        val arr = arrayOf("", StringDecoder.text("", ""), StringDecoder.text("", ""), StringDecoder.text("", ""), StringDecoder.text("", ""), StringDecoder.text("", ""), StringDecoder.text("", ""), StringDecoder.text("", ""))
        val weekDay = arr[c.get(Calendar.DAY_OF_WEEK)]
        return "" + m + d + StringDecoder.text("", "") + weekDay
    }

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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MgxkTabtwoLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun getWeekDates(date: LocalDate): List<LocalDate> {
        val startOfWeek = date.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
        return (0..6).map { startOfWeek.plusDays(it.toLong()) }
    }

    private fun restoreSelectedCategory() {
        val (selectedSubject, _) = SpUtils.getRange(SpUtils.getBadgeCount()) ?: return

        categories.firstOrNull { it.id == selectedSubject }?.let {
            selectedCategory = it
        }
    }

    private fun countDistinctSubjects(rules: List<ExamRuleEntity>): Int {
        val subjectIds = ArrayList<Int>()
        for (rule in rules) {
            val raw = rule.question_subject_ids?.trim() ?: ""
            val ids: List<Int> = if (raw.isEmpty()) {
                emptyList()
            } else {
                runCatching<List<Int>?> {
                    Gson().fromJson(raw, object : TypeToken<List<Int>>() {}.type)
                }.getOrNull()
                    // 不是 JSON 数组时按中英文逗号拆分
                    ?: raw.removePrefix(StringDecoder.text("", ""))
                        .removeSuffix(StringDecoder.text("", ""))
                        .split(',', '\uff0c')
                        .mapNotNull { it.trim().toIntOrNull() }
            }
            subjectIds.addAll(ids)
        }
        return subjectIds.distinct().size
    }

    override fun onDestroyView() {
        dataLoaded = false
        resourceDialog?.dismissAllowingStateLoss()
        resourceDialog = null
        dataObserver?.let { runCatching { DatabaseHolder.Instance.database.invalidationTracker.removeObserver(it) } }
        dataObserver = null
        super.onDestroyView()
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        // 每次回到页面都刷新首页
        refreshHomeUi()
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        observeViewModel()
        initViews()
        setupClickListeners()
        observeUserProgress()
        initData()
    }

    override fun onVisibleResume() {
        super.onVisibleResume()
        refreshHomeUi()
    }

    override fun onPageVisible() {
        super.onPageVisible()
        refreshHomeUi()
    }

    override fun clearViewCache() {
        viewCache16.clear()
    }

    override fun findViewById2(viewId: Int): View? {
        var cached = viewCache16[viewId]
        if (cached == null) {
            cached = view?.findViewById(viewId) ?: return null
            viewCache16[viewId] = cached
        }
        return cached
    }

    data class DayStats(
        val date: LocalDate,
        val answered: Int,
        val correct: Int,
        val finished: Boolean
    ) {
        override fun toString(): String {
            return StringDecoder.text("", "") + date +
                    StringDecoder.text("", "") + answered +
                    StringDecoder.text("", "") + correct +
                    StringDecoder.text("", "") + finished + ""
        }
    }
}
