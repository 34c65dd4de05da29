/*
 * Turns the type-4 child categories of a category into exam rules carrying their id, name and
 * time.
 */
package com.torsato.mgxk.fragment

import com.torsato.quiz.database.AppDatabase
import com.torsato.mgxk.entity.ExamRuleEntity
import com.torsato.mgxk.entity.database.Categories

internal suspend fun CategoryRulesLoader(
    database: AppDatabase,
    category: Categories
): List<ExamRuleEntity> {
    val rules = database.categoriesDao().findByTypeAndParent(4, category.id)
    return rules.map {
        // A null exam_time becomes 0.
        ExamRuleEntity(
            id = it.id, exam_time = it.exam_time ?: 0, exam_name = it.name,
        )
    }
}
