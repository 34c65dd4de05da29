/*
 * Wraps DAO id-list queries so they accept lists of any length. The wrappers drop non-positive and
 * duplicate ids and return empty or zero when nothing is left. They split the ids into batches
 * with chunkIds, run the DAO query once per batch, and merge the results by concatenation or sum.
 */
package com.torsato.quiz.database

import com.torsato.mgxk.entity.database.Categories
import com.torsato.mgxk.entity.database.Question
import com.torsato.mgxk.entity.database.TextExerciseAnswer

/**
 * Upper bound on ids per DAO call, since SQLite caps the bound parameters a statement may take.
 */
private const val MAX_CHUNK_SIZE = 900
fun QuestionCategoryDao.getQuestionIdsByCategories(categoryIds: List<Int>): List<Int> {
    val ids = categoryIds.filter { it > 0 }.distinct()
    if (ids.isEmpty()) return emptyList()

    // A question in categories from different batches comes back from each, so the merged ids are
    // deduplicated again.
    return ids
        .chunkIds()
        .flatMap { getQuestionIdsByCategoryIds(it) }
        .distinct()
}

/**
 * 分批查询文本答案表中符合条件的记录，返回所有匹配记录
 */
fun TextExerciseAnswerDao.getAnswersByQuestionIds(
    exerciseType: Int,
    questionType: Int,
    userId: Int,
    questionIds: List<Int>,
): List<TextExerciseAnswer> {
    val ids = questionIds.filter { it > 0 }.distinct()
    if (ids.isEmpty()) return emptyList()

    return ids
        .chunkIds()
        .flatMap { findByIds(exerciseType, questionType, userId, it) }
}

/**
 * 分批把大列表切成 最多900个元素
 */
private fun <T> List<T>.chunkIds(): List<List<T>> {
    // Example: 2,000 ids become batches of 900, 900 and 200; up to 900 ids stay as one list.
    return when {
        isEmpty() -> emptyList()
        size <= MAX_CHUNK_SIZE -> listOf(this)
        else -> chunked(MAX_CHUNK_SIZE)
    }
}

fun TextExerciseAnswerDao.getQuestionIdsWithAnswers(
    exerciseType: Int,
    questionType: Int,
    userId: Int,
    questionIds: List<Int>,
): List<Int> {
    val ids = questionIds.filter { it > 0 }.distinct()
    if (ids.isEmpty()) return emptyList()

    return ids
        .chunkIds()
        .flatMap {
            findQuestionIds(exerciseType, questionType, userId, it)
        }
        .distinct()
}

/**
 * 分批查询分类表中符合条件的记录，返回分类实体列表，返回所有匹配记录
 */
fun CategoriesDao.getCategoriesByIds(categoryIds: List<Int>): List<Categories> {
    val ids = categoryIds.filter { it > 0 }.distinct()
    if (ids.isEmpty()) return emptyList()

    return ids
        .chunkIds()
        .flatMap {
            findByIds(it)
        }
}
/**
 * 分批查询题目表中符合条件的题目，返回题目实体列表，返回所有匹配记录
 */
fun QuestionDao.getQuestionsByIds(questionIds: List<Int>): List<Question> {
    val ids = questionIds.filter { it > 0 }.distinct()
    if (ids.isEmpty()) return emptyList()

    return ids
        .chunkIds()
        .flatMap {
            // A null result from findByIdList counts as no rows for that batch.
            findByIdList(it).orEmpty()
        }
}

fun TextExerciseAnswerDao.countAnswers(
    exerciseType: Int,
    questionType: Int,
    userId: Int,
    questionIds: List<Int>,
): Int {
    val ids = questionIds.filter { it > 0 }.distinct()
    if (ids.isEmpty()) return 0

    // Ids are distinct and batches disjoint, so the per-batch counts sum without counting an id in
    // two batches.
    return ids
        .chunkIds()
        .sumOf { countCorrectQuestions(exerciseType, questionType, userId, it) }
}

/**
 * Counts the merged distinct question ids, so a question in several categories counts once.
 */
fun QuestionCategoryDao.countQuestionIds(categoryIds: List<Int>): Int {
    return getQuestionIdsByCategories(categoryIds).size
}

fun QuestionDao.getQuestionsByIdsChunked(questionIds: List<Int>): List<Question> {
    val ids = questionIds.filter { it > 0 }.distinct()
    if (ids.isEmpty()) return emptyList()

    return ids
        .chunkIds()
        .flatMap { findByIds(it) }
}

fun TextExerciseAnswerDao.countAnswersByIds(
    exerciseType: Int,
    questionType: Int,
    userId: Int,
    questionIds: List<Int>,
): Int {
    val ids = questionIds.filter { it > 0 }.distinct()
    if (ids.isEmpty()) return 0

    // Same batching as countAnswers, but sums countIncorrectQuestions per batch.
    return ids
        .chunkIds()
        .sumOf { countIncorrectQuestions(exerciseType, questionType, userId, it) }
}
