/*
 * Builds the user-progress Room database lazily and hands out its DAOs. Every DAO getter goes
 * through getUserProgressDatabase, so whichever call comes first creates the instance, and all
 * later calls share it.
 */
package com.torsato.app.utils

import androidx.room.Room
import com.evnotro.lon.utils.ApplicationHolder
import com.torsato.quiz.database.ExerciseAnswerRecordDao
import com.torsato.quiz.database.FavoriteQuestionDao
import com.torsato.quiz.database.HighFrequencyWrongQuestionDao
import com.torsato.quiz.database.TextExerciseAnswerDao
import com.torsato.quiz.database.UserExamDao
import com.torsato.quiz.database.UserProgressDatabase

// The one UserProgressDatabase of the app (answers, favourites, user exams, high-frequency wrong questions).
object DatabaseHolder {

    /**
     * Room stores the database under this file name in the app's database directory.
     */
    private const val DATABASE_NAME = "user_progress.db"

    /**
     * Volatile, so a thread that skips the lock still sees a fully published instance.
     */
    @Volatile
    private var database: UserProgressDatabase? = null

    fun getUserProgressDatabase(): UserProgressDatabase =
        database ?: synchronized(this) {
            // Checked again inside the lock, so two threads that both pass the first null check
            // build only one database.
            database ?: Room.databaseBuilder(
                ApplicationHolder.application,
                UserProgressDatabase::class.java,
                DATABASE_NAME
            ).build().also { database = it }
        }

    fun getExerciseAnswerRecordDao(): ExerciseAnswerRecordDao = getUserProgressDatabase().getExerciseRecordDao()

    fun getTextExerciseAnswerDao(): TextExerciseAnswerDao = getUserProgressDatabase().getTextExerciseAnswerDao()

    fun getFavoriteQuestionDao(): FavoriteQuestionDao = getUserProgressDatabase().getFavoriteQuestionDao()

    fun getHighFrequencyWrongQuestionDao(): HighFrequencyWrongQuestionDao =
        getUserProgressDatabase().getHighFrequencyWrongQuestionDao()

    fun getUserExamDao(): UserExamDao = getUserProgressDatabase().getUserExamDao()
}
