/*
 * Reads category rows of one type, ordered by their sort column, plus a plain lookup by id list.
 */
package com.torsato.quiz.database

import androidx.room.Dao
import androidx.room.Query
import com.torsato.mgxk.entity.database.Categories

@Dao
interface CategoriesDao {
    @Query("SELECT * FROM categories WHERE type = :type ORDER BY sort ASC")
    fun findByType(type: Int): List<Categories>

    /**
     * IS instead of = lets a null parentId match rows whose parent_id is NULL.
     */
    @Query("SELECT * FROM categories WHERE type = :type AND parent_id IS :parentId ORDER BY sort ASC")
    fun findByTypeAndParent(type: Int, parentId: Int?): List<Categories>

    /**
     * Rows whose exam_time is zero, negative or NULL are left out.
     */
    @Query("SELECT * FROM categories WHERE type = :type and exam_time >0 ORDER BY sort ASC")
    fun findExamCategoriesByType(type: Int): List<Categories>

    @Query("SELECT id FROM categories WHERE type = :type ORDER BY sort ASC")
    fun findIdsByType(type: Int): List<Int>

    @Query("SELECT * FROM categories WHERE id IN (:ids)")
    fun findByIds(ids: List<Int>): List<Categories>
}
