/*
 * Keeps answers to text exercises, each scoped by exam subject, container type, container id and
 * question id, and reads them back per container or across a whole subject. Container-scoped
 * methods take an id list to limit the question set. The ByExam methods ignore containers, so a
 * question answered in two containers counts once there. Correctness is read from isCorrect as 1
 * or 0.
 */
package com.torsato.quiz.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torsato.mgxk.entity.database.TextExerciseAnswer

@Dao
interface TextExerciseAnswerDao {
    /**
     * A new row that clashes with an existing one on the table's primary key or a unique index
     * replaces that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(answer: TextExerciseAnswer)

    @Query(
        """
        SELECT * FROM text_exercise_answer
        WHERE examSubjectId = :examSubjectId
          AND containerType = :containerType
          AND containerId = :containerId
          AND questionId IN (:ids)
        """
    )
    /**
     * An empty ids list matches no row and returns an empty list.
     */
    fun findByIds(
        examSubjectId: Int,
        containerType: Int,
        containerId: Int,
        ids: List<Int>
    ): List<TextExerciseAnswer>

    @Query(
        """
        SELECT * FROM text_exercise_answer
        WHERE examSubjectId = :examSubjectId
          AND containerType = :containerType
          AND containerId = :containerId
          AND questionId = :questionId
        """
    )
    /**
     * Returns null when no row matches all four keys.
     */
    fun findByQuestion(
        examSubjectId: Int,
        containerType: Int,
        containerId: Int,
        questionId: Int
    ): TextExerciseAnswer?

    @Query(
        """
        SELECT * FROM text_exercise_answer
        WHERE examSubjectId = :examSubjectId
          AND questionId = :questionId
        LIMIT 1
        """
    )
    /**
     * Ignores the container, so LIMIT 1 returns a row from any one container holding the question,
     * or null if there is none.
     */
    fun findFirstByQuestion(
        examSubjectId: Int,
        questionId: Int
    ): TextExerciseAnswer?

    @Query(
        """
        SELECT questionId FROM text_exercise_answer
        WHERE examSubjectId = :examSubjectId
          AND containerType = :containerType
          AND containerId = :containerId
          AND questionId IN (:ids)
        """
    )
    fun findQuestionIds(
        examSubjectId: Int,
        containerType: Int,
        containerId: Int,
        ids: List<Int>
    ): List<Int>

    @Query(
        """
        SELECT COUNT(DISTINCT questionId) FROM text_exercise_answer
        WHERE examSubjectId = :examSubjectId
        """
    )
    fun countQuestionsByExam(
        examSubjectId: Int
    ): Int

    @Query(
        """
        SELECT COUNT(*) FROM text_exercise_answer
        WHERE examSubjectId = :examSubjectId
          AND containerType = :containerType
          AND containerId = :containerId
          AND questionId IN (:ids)
          AND isCorrect = :isCorrect
        """
    )
    /**
     * Counts rows, not distinct questions, and Room binds the Boolean as 1 or 0. If one question
     * has two matching correct rows, they count 2 here but 1 in countCorrectQuestions.
     */
    fun countByCorrectness(
        examSubjectId: Int,
        containerType: Int,
        containerId: Int,
        ids: List<Int>,
        isCorrect: Boolean
    ): Int

    @Query(
        """
        SELECT COUNT(DISTINCT questionId) FROM text_exercise_answer
        WHERE examSubjectId = :examSubjectId
          AND containerType = :containerType
          AND containerId = :containerId
          AND questionId IN (:ids)
          AND isCorrect = 1
        """
    )
    fun countCorrectQuestions(
        examSubjectId: Int,
        containerType: Int,
        containerId: Int,
        ids: List<Int>
    ): Int

    @Query(
        """
        SELECT COUNT(DISTINCT questionId) FROM text_exercise_answer
        WHERE examSubjectId = :examSubjectId
          AND containerType = :containerType
          AND containerId = :containerId
          AND questionId IN (:ids)
          AND isCorrect = 0
        """
    )
    fun countIncorrectQuestions(
        examSubjectId: Int,
        containerType: Int,
        containerId: Int,
        ids: List<Int>
    ): Int

    @Query(
        """
        SELECT COUNT(DISTINCT questionId) FROM text_exercise_answer
        WHERE examSubjectId = :examSubjectId
          AND isCorrect = 0
        """
    )
    /**
     * A question that is wrong in any container counts once, even if it is right in another.
     */
    fun countIncorrectQuestionsByExam(
        examSubjectId: Int
    ): Int

    @Query(
        """
        DELETE FROM text_exercise_answer
        WHERE examSubjectId = :examSubjectId
          AND containerType = :containerType
          AND containerId = :containerId
          AND questionId = :questionId
        """
    )
    /**
     * Removes the question's answers from one container only; deleteByExamQuestion removes them
     * from every container of the subject.
     */
    fun deleteInContainerQuestion(
        examSubjectId: Int,
        containerType: Int,
        containerId: Int,
        questionId: Int
    )

    @Query(
        """
        DELETE FROM text_exercise_answer
        WHERE examSubjectId = :examSubjectId
          AND questionId = :questionId
        """
    )
    fun deleteByExamQuestion(
        examSubjectId: Int,
        questionId: Int
    )
}
