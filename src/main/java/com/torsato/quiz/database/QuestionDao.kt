/*
 * Reads question rows by page, by id list or by single id.
 */
package com.torsato.quiz.database

import androidx.room.Dao
import androidx.room.Query
import com.torsato.mgxk.entity.database.Question

@Dao
interface QuestionDao {
    /**
     * For page n counting from 0, pass offset n * pageSize; page 2 of size 20 starts at offset 40.
     */
    @Query("SELECT * FROM questions LIMIT :pageSize OFFSET :offset")
    fun findPage(pageSize: Int, offset: Int): List<Question>

    @Query("SELECT * FROM questions WHERE id IN (:questionIds)")
    fun findByIds(questionIds: List<Int>): List<Question>

    /**
     * Returns null when the row is missing or its scores are zero, negative or NULL.
     */
    @Query("SELECT * FROM questions WHERE id = :questionId and scores>0")
    fun findByIdWithScores(questionId: Int): Question?

    @Query("SELECT * FROM questions WHERE id = :questionId ")
    fun findById(questionId: Int): Question?
    @Query("SELECT * FROM questions WHERE id in (:questionIds) ")
    fun findByIdList(questionIds: List<Int>): List<Question>?
}
