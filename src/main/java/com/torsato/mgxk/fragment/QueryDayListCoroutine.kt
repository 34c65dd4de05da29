package com.torsato.mgxk.fragment

import com.torsato.quiz.database.AppDatabase
import java.time.LocalDate

/**
 * 查询日期列表，数据库为空时返回空列表
 */
suspend fun MgxkHomeFragment.queryDayList(
    db: AppDatabase?,
    ld: LocalDate,
    categoriesId: Int,
    userId: String,
): List<Int> {
    return if (db == null) emptyList() else queryDatesStatic(db, ld, categoriesId, userId)
}
