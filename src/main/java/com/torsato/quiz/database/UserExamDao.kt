/*
 * Reads, inserts, deletes and updates user_exam rows; insert replaces any row that clashes on a
 * key.
 */
package com.torsato.quiz.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torsato.mgxk.entity.database.UserExam

@Dao
interface UserExamDao {
    @Query("SELECT * FROM user_exam")
    fun getAll(): List<UserExam>
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(userExam: UserExam)
    @Delete
    fun delete(userExam: UserExam)
    @Update
    fun update(vararg userExams: UserExam)
}
