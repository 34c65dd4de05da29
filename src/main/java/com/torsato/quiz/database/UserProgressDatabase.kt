/*
 * Room database for the user's own progress: text answers, answer records, favorites, exams and
 * frequently missed questions. Each table is reached through an abstract DAO getter that Room
 * generates the implementation for.
 */
package com.torsato.quiz.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.torsato.mgxk.entity.database.ExerciseAnswerRecord
import com.torsato.mgxk.entity.database.FavoriteQuestion
import com.torsato.mgxk.entity.database.HighFrequencyWrongQuestion
import com.torsato.mgxk.entity.database.TextExerciseAnswer
import com.torsato.mgxk.entity.database.UserExam

/**
 * Changing any listed entity requires raising version, or Room rejects the existing on-disk schema
 * when the database opens.
 */
@Database(
    entities = [
        TextExerciseAnswer::class,
        ExerciseAnswerRecord::class,
        FavoriteQuestion::class,
        UserExam::class,
        HighFrequencyWrongQuestion::class
               ],
    version = 4,
    exportSchema = false
)
abstract class UserProgressDatabase : RoomDatabase() {

    abstract fun getExerciseRecordDao(): ExerciseAnswerRecordDao

    abstract fun getUserExamDao(): UserExamDao

    abstract fun getFavoriteQuestionDao(): FavoriteQuestionDao

    abstract fun getTextExerciseAnswerDao() : TextExerciseAnswerDao

    abstract fun getHighFrequencyWrongQuestionDao(): HighFrequencyWrongQuestionDao
}
