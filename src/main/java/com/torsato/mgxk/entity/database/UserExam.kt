/*
 * Describes one exam record that Room stores in the user_exam table, with its question list turned
 * into a storable column by ExamQuestionConvert.
 */
package com.torsato.mgxk.entity.database

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.torsato.app.utils.ExamQuestionConvert
import java.io.Serializable
import java.util.UUID

/**
 * When no id is given, each instance gets a fresh random UUID string as its primary key, so new
 * records get distinct keys.
 */
@Entity(tableName = "user_exam")
@Keep
@TypeConverters(value = [ExamQuestionConvert::class])
data class UserExam(
    @field:PrimaryKey
    var id: String = UUID.randomUUID().toString(),
    var examSubjectId: Int,
    var duration: Int = 0,
    var start_time: Long = 0,
    var title: String? = null,
    var questions: List<ExamQuestion>? = null,

    var total_score: Float = 0f,
    var isReview: Boolean = false,
) : Serializable
