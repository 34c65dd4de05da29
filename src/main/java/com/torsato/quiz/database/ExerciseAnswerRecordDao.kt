/*
 * Stores one row per answer attempt and reads per-subject statistics from those rows: wrong
 * attempts, distinct questions answered or missed, and practice counts per local calendar day.
 * answeredAt is read as epoch milliseconds and divided by 1000 before SQLite's unixepoch
 * conversion. As a result, every day-based query groups by the device's local date string.
 */
package com.torsato.quiz.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.torsato.mgxk.entity.database.ExerciseAnswerRecord
import com.torsato.mgxk.entity.database.MgxkDayPracticeAgg

@Dao
interface ExerciseAnswerRecordDao {
    @Insert
    fun insert(record: ExerciseAnswerRecord)

    @Query("SELECT * FROM exercise_answer_record WHERE examSubjectId = :examSubjectId AND isCorrect = 0 ORDER BY answeredAt DESC")
    fun findIncorrectRecords(examSubjectId: Int): List<ExerciseAnswerRecord>

    /**
     * Counts distinct questions, so three wrong attempts at one question add only 1.
     */
    @Query("SELECT COUNT(DISTINCT questionId) FROM exercise_answer_record WHERE examSubjectId = :examSubjectId AND isCorrect = 0")
    fun countIncorrectQuestions(examSubjectId: Int): Int

    @Query("SELECT COUNT(DISTINCT questionId) FROM exercise_answer_record WHERE examSubjectId = :examSubjectId")
    fun countAnsweredQuestions(examSubjectId: Int): Int

    /**
     * Removes only the wrong attempts; correct ones stay and still count in
     * countAnsweredQuestions.
     */
    @Query("DELETE FROM exercise_answer_record WHERE examSubjectId = :examSubjectId AND questionId = :questionId AND isCorrect = 0")
    fun deleteIncorrectByQuestion(examSubjectId: Int, questionId: Int)

    @Query(
        """
        SELECT COUNT(DISTINCT date(answeredAt / 1000, 'unixepoch', 'localtime'))
        FROM exercise_answer_record
        WHERE examSubjectId = :examSubjectId
        """
    )
    fun countAnsweredDays(examSubjectId: Int): Int

    /**
     * The range is half-open, with startMs inclusive and endMs exclusive. Days without attempts
     * return no row, and each dayKey has the form YYYY-MM-DD.
     */
    @Query(
        """
        SELECT date(answeredAt / 1000, 'unixepoch', 'localtime') AS dayKey,
               COUNT(*) AS answeredCount,
               SUM(CASE WHEN isCorrect = 1 THEN 1 ELSE 0 END) AS correctCount
        FROM exercise_answer_record
        WHERE examSubjectId = :examSubjectId
          AND answeredAt >= :startMs
          AND answeredAt < :endMs
        GROUP BY dayKey
        """
    )
    fun findDayPracticeAggregates(
        examSubjectId: Int,
        startMs: Long,
        endMs: Long
    ): List<MgxkDayPracticeAgg>

    @Query(
        """
        SELECT DISTINCT date(answeredAt / 1000, 'unixepoch', 'localtime')
        FROM exercise_answer_record
        WHERE examSubjectId = :examSubjectId
        """
    )
    fun findAnsweredDays(examSubjectId: Int): List<String>
}
