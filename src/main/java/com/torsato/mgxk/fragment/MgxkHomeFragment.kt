package com.torsato.mgxk.fragment

import android.database.sqlite.SQLiteException
import com.torsato.quiz.database.AppDatabase
import com.torsato.quiz.database.CategoriesDao
import com.torsato.quiz.database.excludeCategory96
import com.torsato.mgxk.databinding.FragmentMgxkHomeBinding
import com.torsato.mgxk.entity.database.Categories
import com.torsato.app.utils.AnswerRepository
import com.torsato.app.utils.AppDatabaseProvider
import com.torsato.app.utils.DatabaseHolder
import com.torsato.app.utils.OfflineDataInstaller
import com.torsato.app.utils.SubjectLoadResult
import com.google.gson.reflect.TypeToken
import java.time.LocalDate

class MgxkHomeFragment : BaseBindingFragment<FragmentMgxkHomeBinding>(FragmentMgxkHomeBinding::inflate) {
    /**
     * 单天统计结果。
     */
    private data class DayStats(
        val date: LocalDate,
        val answered: Int,
        val correct: Int,
        val finished: Boolean
    )

    private class IntListTypeToken : TypeToken<List<Int>>()

    private suspend fun loadCategories(categoriesDao: CategoriesDao, dbName: String): List<Categories> {
        return try {
            categoriesDao.excludeCategory96()
        } catch (exception: SQLiteException) {
            // 查询失败时按名称重新打开数据库再查一次
            val database = AppDatabaseProvider.openDatabase(dbName) ?: return emptyList()
            runCatching { database.categoriesDao().excludeCategory96() }.getOrDefault(emptyList())
        }
    }

    private suspend fun buildDayStats(
        periodDays: Int,
        startMillis: Long,
        endMillis: Long,
        dates: List<LocalDate>,
        database: AppDatabase?,
        userId: String,
        fragment: MgxkHomeFragment
    ): List<DayStats> {
        val dayMap = DatabaseHolder.getDatabase()
            .getDayPracticeAggs(periodDays, startMillis, endMillis)
            .associateBy { it.dayKey }
        return dates.map { date ->
            val dateKey = date.toString()
            val agg = dayMap[dateKey]
            var answered = agg?.answeredCount?.coerceAtLeast(0) ?: 0
            var correct = agg?.correctCount?.coerceAtLeast(0) ?: 0
            // 没有当天的聚合数据时，按答题记录重新计算
            if (answered <= 0 && database != null && userId.isNotBlank()) {
                val records = queryDatesStatic(fragment, database, date, periodDays, userId)
                val stats = AnswerRepository.buildProgressStats(periodDays, userId, dateKey, records)
                answered = stats.answeredCountValue.coerceAtLeast(0)
                correct = (answered - stats.wrongCount).coerceAtLeast(0)
            }
            DayStats(
                date = date,
                answered = answered,
                correct = correct.coerceAtMost(answered),
                finished = answered > 0
            )
        }
    }

    private suspend fun loadDayCount(
        fragment: MgxkHomeFragment,
        periodDays: Int,
        userId: String,
        database: AppDatabase
    ): Int {
        return loadWeekStats(fragment, periodDays, userId, database)
    }

    private suspend fun fetchConfig(): SubjectLoadResult {
        return OfflineDataInstaller.fetchSubjects()
    }
}
