/*
 * Shows the result of one day's practice. It rebuilds that day's seeded selection of up to ten
 * question ids, looks up each stored answer, and fills in accuracy, correct and wrong counts,
 * elapsed time and one colored bar per question. It also shows an accuracy level for each day of
 * the current Sunday-to-Saturday week and a count of consecutive fully answered days. Database and
 * answer lookups run on the IO dispatcher inside the view lifecycle scope, and the views are
 * written only after checking that the fragment is still attached and its binding still exists.
 */
package com.torsato.mgxk.fragment

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.torsato.about.R
import com.torsato.quiz.database.AppDatabase
import com.torsato.quiz.database.excludeCategory96
import com.torsato.mgxk.databinding.ExamResultBinding
import com.torsato.app.utils.AnswerRepository
import com.torsato.app.utils.DatabaseProvider
import com.torsato.app.utils.LocalFileResolver
import com.torsato.app.utils.SpUtils
import shield.strings.codec.codec.StringDecoder
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/module_flavors/daily_practice_result")
@RequiresApi(Build.VERSION_CODES.O)
class MgxkDailyPracticeResultFragment : MgxkBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null getter below throws outside
     * that window, which is why loadResultData checks this field before touching views.
     */
    private var _binding: ExamResultBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ExamResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * Runs after the view exists, so the binding is available here; it wires the back icon and
     * starts the asynchronous load.
     */
    override fun onFirstLoad() {
        super.onFirstLoad()
        binding.iconBack.setOnClickListener(::onActionClick)
        loadResultData()
    }

    private fun loadResultData() {
        viewLifecycleOwner.lifecycleScope.launch {
            val userCode = getCurrentUserCode()
            val badge = SpUtils.getBadgeCount()
            val today = LocalDate.now()
            // With an empty user code the database stays null, so every id list is empty and the
            // screen shows zero counts, 0 accuracy and a streak of 0.
            val database = if (userCode.isNotEmpty()) DatabaseProvider.getDatabase(userCode) else null

            val questionIds = withContext(Dispatchers.IO) {
                if (database == null) emptyList() else loadDayResults(database, today, badge, userCode)
            }
            val answers = withContext(Dispatchers.IO) {
                questionIds.map { questionId ->
                    questionId to AnswerRepository.getAnswer(badge, userCode, today.toString(), questionId)
                }
            }
            // Pairs with a null result stand for unanswered questions; only non-null results count
            // toward accuracy and duration.
            val answeredResults = answers.mapNotNull { it.second }
            val correctCount = answeredResults.count { it.isCorrect == true }
            val wrongCount = answeredResults.count { it.isCorrect == false }
            // The title never shows fewer than ten: with 4 ids it still shows 10, with 12 it shows
            // 12.
            val totalCount = maxOf(questionIds.size, 10)
            // Accuracy divides by answered questions, not by the total: 3 correct of 4 answered
            // gives 75 even when ten questions were selected.
            val accuracy = if (answeredResults.isEmpty()) {
                0
            } else {
                ((correctCount.toDouble() / answeredResults.size.toDouble()) * 100).toInt().coerceIn(0, 100)
            }
            val duration = formatDuration(answeredResults.map { it.timestamp })

            // Each of the seven dates rebuilds its own seeded selection, so its level is computed
            // over that day's own question set.
            val weekLevels = withContext(Dispatchers.IO) {
                getWeekDates(today).map { date ->
                    val dayQuestionIds = if (database == null) emptyList() else loadDayResults(database, date, badge, userCode)
                    AnswerRepository.getDayLevel(badge, userCode, date.toString(), dayQuestionIds)
                }
            }
            val streak = withContext(Dispatchers.IO) {
                calculateWeekStreak(badge, userCode, database)
            }

            // The coroutine can resume after the view is destroyed; returning here keeps the
            // binding getter from throwing.
            if (!isAdded || _binding == null) return@launch

            binding.titleText.text = getString(R.string.mgxk_daily_result_title, totalCount)
            binding.accuracyText.text = getString(R.string.mgxk_daily_result_accuracy, accuracy)
            binding.accuracyProgress.progress = accuracy
            binding.correctCountText.text = correctCount.toString()
            binding.wrongCountText.text = wrongCount.toString()
            binding.durationText.text = duration
            binding.distributionStatText.text =
                getString(R.string.mgxk_daily_result_distribution_stat, correctCount, wrongCount)
            showDayIndicators(questionIds, answers)
            binding.weekStreakText.text =
                getString(R.string.mgxk_daily_result_week_streak, streak)
            showAccuracyLegend(weekLevels)
        }
    }

    /**
     * Elapsed time is the span between the earliest and latest answer timestamps in milliseconds;
     * a span of 125000 gives 125 seconds, so minutes 2 and remainSeconds 5 are passed to the
     * decoded pattern.
     */
    private fun formatDuration(timestamps: List<Long>): String {
        // With fewer than two timestamps there is no span, so a fixed text is shown instead.
        if (timestamps.size < 2) return getString(R.string.mgxk_daily_result_duration_empty)
        val seconds = ((timestamps.maxOrNull()!! - timestamps.minOrNull()!!).coerceAtLeast(0L) / 1000L).toInt()
        val minutes = seconds / 60
        val remainSeconds = seconds % 60
        return String.format(StringDecoder.decode("", ""), minutes, remainSeconds)
    }

    /**
     * A day counts when its answeredCount is above zero and reaches its totalQuestions, taken as
     * at least 1; counting walks backwards day by day and stops at the first day that fails.
     */
    private suspend fun calculateWeekStreak(
        badge: Int,
        userCode: String,
        database: AppDatabase?
    ): Int {
        if (userCode.isBlank() || database == null) return 0

        var count = 0
        var cursor = LocalDate.now()
        val todayStats = AnswerRepository.computeStats(
            badge, userCode, cursor.toString(), loadDayResults(database, cursor, badge, userCode)
        )
        // An unfinished today does not break the streak; counting starts from yesterday.
        if (todayStats.answeredCount <= 0 || todayStats.answeredCount < maxOf(todayStats.totalQuestions, 1)) {
            cursor = cursor.minusDays(1)
        }
        // Caps the backward walk at 366 days, so the result is at most 366.
        for (i in 0 until 366) {
            val ids = loadDayResults(database, cursor, badge, userCode)
            val stats = AnswerRepository.computeStats(badge, userCode, cursor.toString(), ids)
            if (!(stats.answeredCount > 0 && stats.answeredCount >= maxOf(stats.totalQuestions, 1))) break
            count++
            cursor = cursor.minusDays(1)
        }
        return count
    }

    private fun getWeekDates(date: LocalDate = LocalDate.now()): List<LocalDate> {
        // A Wednesday maps to the Sunday before it, and a Sunday maps to itself; the list then
        // holds seven dates from that Sunday to the following Saturday.
        val sunday = date.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
        return (0..6).map { sunday.plusDays(it.toLong()) }
    }

    private fun showDayIndicators(
        questionIds: List<Int>,
        answers: List<Pair<Int, AnswerRepository.AnswerResult?>>
    ) {
        // Clearing first keeps a repeated load from appending a second row of bars.
        binding.distributionLayout.removeAllViews()
        val margin = resources.getDimensionPixelSize(R.dimen.dp_4)
        val answerMap = answers.toMap()

        questionIds.forEachIndexed { index, questionId ->
            val item = View(requireContext()).apply {
                setBackgroundResource(
                    when (answerMap[questionId]?.isCorrect) {
                        true -> R.drawable.bg_daily_result_correct
                        false -> R.drawable.bg_daily_result_wrong
                        null -> R.drawable.bg_daily_result_unanswered
                    }
                )
            }
            // Zero width with weight 1 makes every bar take an equal share of the row; only bars
            // after the first get a start margin.
            val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            if (index > 0) {
                params.marginStart = margin
            }
            binding.distributionLayout.addView(item, params)
        }
    }

    /**
     * Collects the type 4 children of every category from excludeCategory96, gathers their
     * question ids, and removes duplicates at both stages so a question filed under several
     * categories is counted once. The seed comes from the date, badge and user code, so the same
     * inputs give the same selection on every call.
     */
    private suspend fun loadDayResults(
        database: AppDatabase,
        date: LocalDate,
        badge: Int,
        userCode: String
    ): List<Int> {
        val categoriesDao = database.categoriesDao()
        val questionCategoryDao = database.examDao()
        val childCategoryIds = categoriesDao.excludeCategory96().flatMap { category ->
            categoriesDao.findByTypeAndParent(4, category.id).mapNotNull { it.id }
        }
        val questionIds = childCategoryIds
            .distinct()
            .flatMap { categoryId -> questionCategoryDao.getQuestionIdsByCategory(categoryId) }
            .distinct()

        return shuffleAndTake(questionIds, 10, AnswerRepository.getSeed(date, badge, userCode))
    }

    // Seeded Fisher-Yates shuffle, so the same seed always yields the same selection.
    private fun shuffleAndTake(ids: List<Int>, count: Int, seed: Int): List<Int> {
        if (ids.isEmpty() || count <= 0) return emptyList()
        val random = Random(seed)
        val mutable = ids.toMutableList()
        // Walks from the last index down to 1 and swaps each slot with a position drawn from 0
        // through i.
        for (i in mutable.lastIndex downTo 1) {
            val j = random.nextInt(i + 1)
            val tmp = mutable[i]
            mutable[i] = mutable[j]
            mutable[j] = tmp
        }
        // Returns fewer than count ids when the pool is smaller.
        return mutable.take(minOf(count, mutable.size))
    }

    /**
     * Builds one equal-width column per level, with a colored dot above a text label chosen by the
     * same index.
     */
    private fun showAccuracyLegend(levels: List<AnswerRepository.AccuracyLevel>) {
        binding.weekDotsLayout.removeAllViews()
        val labels = listOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        val dotSize = resources.getDimensionPixelSize(R.dimen.dp_10)

        levels.forEachIndexed { index, level ->
            val item = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
            }
            val dot = View(requireContext()).apply {
                setBackgroundResource(
                    when (level) {
                        AnswerRepository.AccuracyLevel.HIGH -> R.drawable.bg_week_level_high
                        AnswerRepository.AccuracyLevel.MEDIUM -> R.drawable.bg_week_level_medium
                        AnswerRepository.AccuracyLevel.LOW -> R.drawable.bg_week_level_low
                    }
                )
            }
            item.addView(dot, LinearLayout.LayoutParams(dotSize, dotSize))
            val label = TextView(requireContext()).apply {
                // Labels are matched by position; an index past the label list gives empty text.
                text = labels.getOrNull(index).orEmpty()
                setTextColor(Color.BLACK)
                // COMPLEX_UNIT_PX is used because getDimension already returns a pixel value.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_14))
                gravity = Gravity.CENTER
            }
            item.addView(
                label,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = resources.getDimensionPixelSize(R.dimen.dp_6)
                }
            )
            binding.weekDotsLayout.addView(
                item,
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            )
        }
    }

    /**
     * The user code is whatever LocalFileResolver returns for the display name stored in SpUtils;
     * an empty result disables every database lookup in loadResultData.
     */
    private fun getCurrentUserCode(): String {
        val fileName = SpUtils.getDisplayName()
        return LocalFileResolver.resolveLocalFile(requireContext(), fileName)
    }

    private fun onActionClick(view: View) {
        presenter.goBack()
    }
}
