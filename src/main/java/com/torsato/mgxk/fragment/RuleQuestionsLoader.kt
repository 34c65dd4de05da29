/*
 * Collects an exam rule's questions by looking up each of its question ids in order.
 */
package com.torsato.mgxk.fragment

import com.torsato.quiz.database.AppDatabase
import com.torsato.mgxk.entity.ExamRuleEntity
import com.torsato.mgxk.entity.database.Question

internal suspend fun RuleQuestionsLoader(
    database: AppDatabase,
    rule: ExamRuleEntity
): List<Question> {
    // A null rule id is queried as 0.
    val ids =
        database.examDao().getQuestionIdsByCategory(rule.id ?: 0)
    val questions = mutableListOf<Question>()
    for (id in ids) {
        // Ids without a stored question are skipped.
        val q = database.questionDao().findById(id) ?: continue
        questions += q
    }
    return questions
}
