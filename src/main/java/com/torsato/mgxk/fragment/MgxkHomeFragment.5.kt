package com.torsato.mgxk.fragment

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.room.InvalidationTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.torsato.about.R
import com.torsato.mgxk.databinding.FragmentMgxkHomeBinding
import com.torsato.mgxk.databinding.ItemMgxkWeekBarBinding
import com.torsato.mgxk.dialog.MgxkInitResourceDialog
import com.torsato.mgxk.entity.ExamRuleEntity
import com.torsato.mgxk.entity.SubSubjectEntity
import com.torsato.mgxk.entity.database.Categories
import runtime.strings.codec.codec.StringDecoder
import java.time.LocalDate

@RequiresApi(Build.VERSION_CODES.O)
@Route(path = "/module_flavors/home")
class MgxkHomeFragment : MgxkBaseFragment() {

    private var resourceDialog: MgxkInitResourceDialog? = null
    private  var dataObserver: InvalidationTracker.Observer?=null

    private lateinit var binding: FragmentMgxkHomeBinding
    private var selectedCategory: Categories? = null
    private var selectedSubSubject: SubSubjectEntity? = null

    private fun setupCards() {
        binding.firstCard.run {
            icon.setImageResource(R.drawable.ic_home_card_first)
            title.text = getString(R.string.home_card_first)
            root.setOnClickListener { onStartCardClick(this@MgxkHomeFragment, it) }
        }
        binding.secondCard.run {
            icon.setImageResource(R.drawable.ic_home_card_second)
            title.text = getString(R.string.home_card_second)
            root.setOnClickListener { onHelpClick2(this@MgxkHomeFragment, it) }
        }
        binding.thirdCard.run {
            icon.setImageResource(R.drawable.ic_home_card_third)
            title.text = getString(R.string.home_card_third)
            root.setOnClickListener { onHelpClick(this@MgxkHomeFragment, it) }
        }
        clearPendingState()
    }

    private fun renderWeekStats(days: List<DayStats>, streak: Int) {
        val wread = binding.weekStats
        val totalAnswered = days.sumOf { it.answered }
        val totalCorrect = days.sumOf { it.correct }

        val hasPracticeDays = totalAnswered > 0
        binding.weekStatsEmpty.visibility = if (hasPracticeDays) View.GONE else View.VISIBLE
        wread.root.visibility = if (hasPracticeDays) View.VISIBLE else View.GONE
        if (!hasPracticeDays) {
            return
        }

        val labels = listOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        // Bar heights are scaled relative to the busiest day
        val maxAnswered = days.maxOf { it.answered }.coerceAtLeast(1)
        val maxHeight = resources.getDimensionPixelSize(R.dimen.dp_80)
        val minBarHeight = resources.getDimensionPixelSize(R.dimen.dp_16)
        val emptyBarHeight = resources.getDimensionPixelSize(R.dimen.dp_48)
        val barGroup = wread.barContainer
        barGroup.removeAllViews()

        days.forEachIndexed { index, day ->
            val itemBinding = ItemMgxkWeekBarBinding.inflate(layoutInflater, barGroup, false)
            itemBinding.weekLabel.text = labels.getOrElse(index) { "" }

            val params = itemBinding.bar.layoutParams
            if (day.answered > 0) {
                itemBinding.bar.setBackgroundResource(R.drawable.bg_week_bar_filled)
                params.height = maxOf(minBarHeight, day.answered * maxHeight / maxAnswered)
            } else {
                itemBinding.bar.setBackgroundResource(R.drawable.bg_week_bar_empty)
                params.height = emptyBarHeight
            }
            itemBinding.bar.layoutParams = params

            val itemParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            barGroup.addView(itemBinding.root, itemParams)
        }

        val overallAccuracy = if (totalAnswered <= 0) {
            0
        } else {
            ((totalCorrect.toDouble() / totalAnswered.toDouble()) * 100.0)
                .toInt()
                .coerceIn(0, 100)
        }
        wread.countText.text = highlightLastOccurrence(
            getString(R.string.mgxk_home_week_count_value, totalAnswered),
            StringDecoder.decode("", "")
        )
        wread.accuracyText.text = highlightLastOccurrence(
            getString(R.string.mgxk_home_week_accuracy_value, overallAccuracy),
            StringDecoder.decode("", "")
        )
        wread.streakText.text = highlightLastOccurrence(
            getString(R.string.mgxk_home_week_streak_value, streak),
            StringDecoder.decode("", "")
        )
    }

    companion object {

        private fun onDateCardClick(fragment: MgxkHomeFragment, date: LocalDate, view: View) {
            fragment.runWhenLoggedIn {
                getDialogHelper(fragment).navigateTo(
                    StringDecoder.decode("", ""),
                    mapOf(StringDecoder.decode("", "") to date.toString())
                )
            }
        }

        private fun onRulesLoaded(fragment: MgxkHomeFragment, rules: List<ExamRuleEntity>) {
            fragment.showExamRules(rules)
        }

        private fun onStartCardClick(fragment: MgxkHomeFragment, view: View) {
            fragment.runWhenLoggedIn {
                getDialogHelper(fragment).navigateTo(
                    StringDecoder.decode("", "")
                )
            }
        }
    }
}
