/*
 * Room queries for favorite questions: insert or overwrite, test membership, delete and list them
 * newest first by favoritedAt.
 */
package com.torsato.quiz.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torsato.mgxk.entity.database.FavoriteQuestion

@Dao
interface FavoriteQuestionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(favoriteQuestion: FavoriteQuestion)

    /**
     * COUNT(*) > 0 makes SQLite return 0 or 1, which Room maps to the Boolean.
     */
    @Query("SELECT COUNT(*) > 0 FROM favorite_question WHERE questionId = :questionId")
    fun isFavorite(questionId: Int): Boolean

    @Query("DELETE FROM favorite_question WHERE questionId = :questionId")
    fun deleteByQuestionId(questionId: Int)

    @Query("SELECT * FROM favorite_question ORDER BY favoritedAt DESC")
    fun getAllFavorites(): List<FavoriteQuestion>
}
