/*
 * Stores lists of frequently missed questions, grouped by dbFileName, and reads them back per
 * subject. The delete and the bulk insert can together replace one file's whole set. REPLACE
 * overwrites any row whose key already exists instead of failing.
 */
package com.torsato.quiz.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torsato.mgxk.entity.database.HighFrequencyWrongQuestion

@Dao
interface HighFrequencyWrongQuestionDao {
    @Query("DELETE FROM high_frequency_wrong_question WHERE dbFileName = :dbFileName")
    fun deleteByDbFileName(dbFileName: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(questions: List<HighFrequencyWrongQuestion>)
    @Query(
        """
        SELECT questionId FROM high_frequency_wrong_question
        WHERE dbFileName = :dbFileName AND subjectId = :subjectId
        ORDER BY displayOrder ASC
        LIMIT :limit
        """
    )
    /**
     * Ids come back in displayOrder, with at most limit rows.
     */
    fun getTopQuestionIds(dbFileName: String, subjectId: Int, limit: Int): List<Int>

    @Query("""
        SELECT COUNT(*) FROM high_frequency_wrong_question
        WHERE dbFileName = :dbFileName AND subjectId = :subjectId
        """)
    fun countBySubject(dbFileName: String, subjectId: Int): Int
}
