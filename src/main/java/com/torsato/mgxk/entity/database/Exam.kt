/*
 * Room entity for an exam paper that is also Serializable; its question list is stored through the
 * ExamQuestionConvert type converter.
 */
package com.torsato.mgxk.entity.database

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.torsato.app.utils.ExamQuestionConvert
import java.io.Serializable
import java.util.UUID

/**
 * Each new Exam gets a random UUID string as its primary key unless an id is passed in.
 */
@Keep
@Entity(tableName = "exam")
@TypeConverters(ExamQuestionConvert::class)
data class Exam(
    @PrimaryKey var id: String = UUID.randomUUID().toString(), // 试卷ID
    var duration: Int = 0,   // 考试时长
    var start_time: Long = 0L, // 考试开始时间
    var title: String? = null,
    var questions: List<ExamQuestion>? = null,
    var total_score: Float = 0f,// 满分试卷总分

    var isReview: Boolean = false
):Serializable{
    /**
     * Because it is declared in the class body, this field is also left out of the data class's
     * equals, hashCode, copy and toString.
     */
    @Ignore // Room会忽略该字段（不需要存储）
    var examSubjectId: Int = 0  // 科目ID

}
