/*
 * Stores the answer entered for one text exercise question in the Room table text_exercise_answer.
 */
package com.torsato.mgxk.entity.database

import androidx.annotation.Keep
import androidx.room.Entity
import app.obfuscation.strings.decode.StringDecoder

/**
 * The four ids together form the primary key, so at most one row exists for each combination of
 * subject, container type, container and question.
 */
@Keep
@Entity(
    tableName = "text_exercise_answer",
    primaryKeys = ["examSubjectId", "containerType", "containerId", "questionId"]
)
data class TextExerciseAnswer(
    var examSubjectId: Int,
    var containerType: Int,
    var containerId: Int,
    var questionId: Int,
    var answer: String? = null,
    var isCorrect: Boolean? = null
) {
    override fun toString(): String {
        return "${StringDecoder.decode("", "")}$examSubjectId${StringDecoder.decode("", "")}$containerType${StringDecoder.decode("", "")}$containerId${StringDecoder.decode("", "")}$questionId${StringDecoder.decode("", "")}$answer${StringDecoder.decode("", "")}$isCorrect"
    }
}
