package com.torsato.mgxk.fragment

import androidx.annotation.RequiresApi
import androidx.room.InvalidationTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.torsato.about.R
import com.torsato.mgxk.adapter.PracticeState
import com.torsato.quiz.database.AppDatabase
import com.torsato.mgxk.databinding.U21enwzBinding
import com.torsato.mgxk.dialog.MgxkInitResourceDialog
import com.torsato.mgxk.entity.MgxkChapterEntity
import com.torsato.mgxk.entity.database.Categories
import com.torsato.mgxk.exercise.ChapterEntityCache
import com.torsato.app.utils.AnswerRepository
import com.torsato.app.utils.DatabaseHolder
import com.torsato.app.utils.SpUtils
import com.evnotro.lon.utils.showFragment
import encrypted.strings.runtime.runtime.StringDecoder
import java.time.LocalDate

@RequiresApi(26)
@Route(path = "/module_flavors/home")
class MgxkHomeFragment : MgxkBaseFragment() {
    private lateinit var categories: List<Categories>
    private var dataObserver: InvalidationTracker.Observer? = null

    private fun observeUserProgressDb() {
        if (dataObserver != null) return // 防止重复注册
        val db = DatabaseHolder.getDatabase()

        val observer = object : InvalidationTracker.Observer(
            arrayOf(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        ) {
            override fun onInvalidated(tables: Set<String>) {
            }
        }
        db.invalidationTracker.addObserver(observer)
        dataObserver = observer
    }

    private fun bindEntryCards() {
        // 往期真题
        binding.igjany.x3e6izl10.setImageResource(R.drawable.udovl4dvq)
        binding.igjany.igjany.text = getString(R.string.mgxk_previous_exam_title)
        binding.igjany.root.setOnClickListener { onRetryClick(it) }
        binding.x3e6izl10.x3e6izl10.setImageResource(R.drawable.a0togf)
        binding.x3e6izl10.igjany.text = getString(R.string.mgxk_previous_chapter_title)
        binding.x3e6izl10.root.setOnClickListener { onShareClick(it) }
        // 背500词
        binding.rm82nq6o.x3e6izl10.setImageResource(R.drawable.ojx7xsu45)
        binding.rm82nq6o.igjany.text = getString(R.string.mgxk_home_must500_title)
        binding.rm82nq6o.root.setOnClickListener { onHintClick(it) }
    }

    companion object {
        @JvmStatic
        fun setCategoryList(b: MgxkHomeFragment, list: List<Categories>) {
            b.categories = list
        }

        private suspend fun isDayCompleted(
            set: HashSet<String>,
            ctx: AppDatabase?, showRule: String, f: MgxkHomeFragment, rule: Int, cal: LocalDate
        ): Boolean {
            val dStr = cal.toString()
            if (set.contains(dStr)) return true
            if (ctx == null || showRule.isBlank()) return false

            val ids = f.loadFilteredRuleIds(ctx, cal, rule, showRule)
            return AnswerRepository.countMatches(rule, showRule, dStr, ids) > 0
        }
    }

    private fun saveChapterProgress(mode: PracticeState) {
        val chapter = mode.sessionTypeInt ?: selectedCategory?.id ?: return
        val dayNo = mode.dayNumber ?: return
        SpUtils.saveRange(
            SpUtils.getBadgeCount(),
            chapter,
            dayNo
        )
        val entry = MgxkChapterEntity(
            badgeCount = SpUtils.getBadgeCount(),
            uniqueSession = chapter,
            dayIndex = dayNo,
            timeText = mode.timeText,
            questionIds = ArrayList(mode.questionIds),
        )
        val sId = ChapterEntityCache.put(entry)
        hostContext().showFragment(StringDecoder.decode("", ""), mapOf(
            StringDecoder.decode("", "") to sId))
    }

    private fun trimCategoryName(list: List<PracticeState>) {
        selectedCategory?.name?.trim()
    }

    private fun formatNumberText(num: Int): String {
        val digitNames = arrayOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )

        return when {
            num in 0..10 -> digitNames[num]
            num < 20 -> StringDecoder.decode("", "") + digitNames[num - 10]
            num < 100 -> {
                val tens = num / 10
                val ones = num % 10
                if (ones == 0) {
                    digitNames[tens] + StringDecoder.decode("", "")
                } else {
                    digitNames[tens] + "" + digitNames[ones]
                }
            }
            else -> num.toString()
        }
    }


    private lateinit var binding: U21enwzBinding
    private var selectedCategory: Categories? = null
    private var resourceDialog: MgxkInitResourceDialog? = null

}
