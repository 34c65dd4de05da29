package com.torsato.mgxk.fragment

import android.graphics.Color
import android.view.View
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.torsato.about.R
import com.torsato.mgxk.adapter.PracticeState
import com.torsato.quiz.database.AppDatabase
import com.torsato.mgxk.databinding.FragmentMgxkHomeBinding
import com.torsato.mgxk.entity.ExamRuleEntity
import com.torsato.mgxk.entity.database.Categories
import com.torsato.app.utils.DatabaseManager
import com.torsato.app.utils.SpUtils
import strguard.runtime.codec.codec.StringDecoder
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// This excerpt is part 6 of 9 of MgxkHomeFragment. It covers the progress and status display,
// the start and hint buttons, loading the week statistics, and the start and share clicks.
// Members used here but declared in the other parts:
//   fun selectDefaultSubject()
//   fun getDatabaseName(fragment: MgxkHomeFragment): String
//   fun findSelectedIndex(list: List<Categories>, flag: Boolean): Int
//   fun onDateCardClick(fragment: MgxkHomeFragment, date: LocalDate, view: View)
//   fun showWeekStats(fragment: MgxkHomeFragment, list: List<*>, count: Int)
//   fun formatStatusText(text: String, vararg values: Int): CharSequence
//   fun showPracticeStates(list: List<PracticeState>)
//   fun recentDates(date: LocalDate? = null): List<LocalDate>
//   suspend fun isDayCompleted(days: HashSet<String>, database: AppDatabase, databaseName: String, fragment: MgxkHomeFragment, userId: Int, date: LocalDate): Boolean
//   fun getDialogHelper(fragment: MgxkHomeFragment): FragmentRouter
@RequiresApi(26)
@Route(path = "/module_flavors/home")
class MgxkHomeFragment : MgxkBaseFragment() {

    private lateinit var binding: FragmentMgxkHomeBinding

    private var selectedCategory: Categories? = null
    private var examRules: List<ExamRuleEntity> = emptyList()
    private var items: List<PracticeState> = emptyList()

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
        binding.startButton.setOnClickListener {
            onDateCardClick(this, date, it)
        }
    }

    private fun loadStatistics() {
        viewLifecycleOwner.lifecycleScope.launch {
            val databaseName = getDatabaseName(this@MgxkHomeFragment)
            val userId = SpUtils.getBadgeCount()
            val subjectDao = if (databaseName.isNotEmpty()) {
                DatabaseManager.getDatabase(databaseName)
            } else null

            val dates = recentDates()
            val zone = ZoneId.systemDefault()
            val start = dates.first().atStartOfDay(zone).toInstant().toEpochMilli()
            val end = dates.last().plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli()

            val completedDays = withContext(Dispatchers.IO) {
                DayStatsBuilder(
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
                DayCountLoader(this@MgxkHomeFragment, userId, databaseName, subjectDao)
            }

            if (!isAdded) return@launch
            showWeekStats(this@MgxkHomeFragment, completedDays, total)
        }
    }

    private fun buildStatusText(target: Int, progress: Int): CharSequence {
        val cleanTarget = target.coerceAtLeast(0).takeIf { it > 0 }
        val cleanProgress = progress.coerceIn(0, cleanTarget ?: progress.coerceAtLeast(0))

        val text = if (cleanProgress <= 0) {
            val prefix = getString(R.string.mgxk_home_today_count, cleanTarget ?: 0)
            formatStatusText(prefix, cleanTarget ?: 0)
        } else {
            val prefix = getString(R.string.mgxk_home_daily_status, cleanTarget ?: 0, cleanProgress)
            formatStatusText(prefix, cleanTarget ?: 0, cleanProgress)
        }
        return text
    }

    companion object {
        private fun onShareClick(
            fragment: MgxkHomeFragment,
            view: View,
        ) {
            fragment.runWhenLoggedIn {
                getDialogHelper(fragment).share(StringDecoder.decode("", ""))
            }
        }

        private fun onStartClick(
            fragment: MgxkHomeFragment,
            view: View,
        ) {
            fragment.selectDefaultSubject()
        }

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

        fun computeCount(fragment: MgxkHomeFragment, categories: List<Categories>, fromDb: Boolean): Int {
            return fragment.findSelectedIndex(categories, fromDb)
        }

        fun showRules(fragment: MgxkHomeFragment, items: List<PracticeState>) {
            fragment.showPracticeStates(items)
        }
    }
}
