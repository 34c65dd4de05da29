/*
 * Reads the question-to-category link table, mapping category ids to question ids and back, and
 * counting links; a question can carry several categories.
 */
package com.torsato.quiz.database

import androidx.room.Dao
import androidx.room.Query
import com.torsato.mgxk.entity.database.QuestionCategory

@Dao
interface QuestionCategoryDao {
    // 根据分类ID列表查询匹配的题目ID（IN查询）
    @Query("SELECT DISTINCT question_id FROM question_category WHERE category_id IN (:categoryIds)")
    fun getQuestionIdsByCategoryIds(categoryIds: List<Int>): List<Int>

    /**
     * Loads the whole link table in one query, with no filter or ordering.
     */
    @Query("SELECT * FROM question_category ")
    fun getAllQuestionCategories(): List<QuestionCategory>

    //根据题目ID查找分类id
    @Query("SELECT category_id FROM question_category WHERE question_id = :questionId")
    fun getCategoryIdsByQuestion(questionId: Int): List<Int>
    /**
     * Counts link rows, not questions: if question 5 is linked to categories 1 and 2, ids [1,2]
     * give 2 here but 1 from countDistinctQuestions.
     */
    @Query("SELECT count(*) FROM question_category WHERE category_id in (:categoryIds)")
    fun countByCategoryIds(categoryIds: List<Int>):Int

    @Query("SELECT COUNT(DISTINCT question_id) FROM question_category WHERE category_id IN (:categoryIds)")
    fun countDistinctQuestions(categoryIds: List<Int>): Int

    // 根据分类ID获取关联的题目ID列表
    @Query("SELECT question_id FROM question_category WHERE category_id = :categoryId")
    fun getQuestionIdsByCategory(categoryId: Int?): List<Int>
}
