/*
 * Declares the Room database at schema version 4 over six entity tables, with one abstract DAO
 * accessor for each, which Room implements. The companion migration takes a version-3 file to
 * version 4 with five SQL statements. Room applies it only when the migration is passed to the
 * database builder.
 */
package com.torsato.quiz.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.torsato.mgxk.entity.database.Categories
import com.torsato.mgxk.entity.database.Exam
import com.torsato.mgxk.entity.database.ExerciseAnswerRecord
import com.torsato.mgxk.entity.database.Question
import com.torsato.mgxk.entity.database.QuestionCategory
import com.torsato.mgxk.entity.database.TextExerciseAnswer
import obfuscation.runtime.strings.decoder.StringDecoder

/**
 * The version must equal MIGRATION_3_4's end version, so that the migration can reach this schema.
 */
@Database(
    entities = [
        Categories::class,
        Question::class,
        QuestionCategory::class,
        TextExerciseAnswer::class,
        Exam::class,
        ExerciseAnswerRecord::class
    ],
    version = 4,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    companion object {
        // Schema upgrade from version 3 to 4; the SQL statements are stored encoded.
        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            // Statements run in the listed order, so each may rely on the schema changes made by
            // those before it.
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(StringDecoder.decode("", ""))
                db.execSQL(StringDecoder.decode("", ""))
                db.execSQL(StringDecoder.decode("", ""))
                db.execSQL(StringDecoder.decode("", ""))
                db.execSQL(StringDecoder.decode("", ""))
            }
        }
    }

    abstract fun categoriesDao(): CategoriesDao

    abstract fun questionDao(): QuestionDao

    abstract fun examDao(): QuestionCategoryDao

    abstract fun textExerciseAnswerDao(): TextExerciseAnswerDao

    abstract fun exerciseAnswerRecordDao(): ExerciseAnswerRecordDao
}
