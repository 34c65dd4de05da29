package com.torsato.mgxk.entity.database

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import stringprotect.runtime.decoder.decoder.StringDecoder

/**
 * 答题记录表
 */
@Keep
@Entity(tableName = "exercise_answer_record")
data class ExerciseAnswerRecord(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,

    var examSubjectId: Int,      // 考试科目ID

    var questionId: Int,         // 题目ID
    var subjectId: Int? = null,  // 科目ID
    var chapterId: Int? = null,  // 章节ID

    /**
     * 用户答案
     */
    var userAnswer: String? = null,
    var isCorrect: Boolean,      // 是否正确
    var answeredAt: Long         // 答题时间戳
) {
    /**
     * Emits id first, then the other fields in declaration order, each after a decoded label. An
     * unset subjectId, chapterId or userAnswer shows as null.
     */
    override fun toString(): String = buildString {
        append(StringDecoder.decode("", ""))
        append(id)
        append(StringDecoder.decode("", ""))
        append(examSubjectId)
        append(StringDecoder.decode("", ""))
        append(questionId)
        append(StringDecoder.decode("", ""))
        append(subjectId)
        append(StringDecoder.decode("", ""))
        append(chapterId)
        append(StringDecoder.decode("", ""))
        append(userAnswer)
        append(StringDecoder.decode("", ""))
        append(isCorrect)
        append(StringDecoder.decode("", ""))
        append(answeredAt)
        append("")
    }
}
