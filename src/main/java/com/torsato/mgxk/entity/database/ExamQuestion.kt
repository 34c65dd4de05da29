/*
 * Carries one exam question's outcome: its id, score, given answer and correctness. Every field is
 * nullable and defaults to null, and answer and isCorrect stay mutable so they can be filled in
 * after the object is created.
 */
package com.torsato.mgxk.entity.database

import androidx.annotation.Keep
import stringprotect.runtime.decoder.decoder.StringDecoder
import java.io.Serializable

@Keep
data class ExamQuestion(
    val question_id: Int? = null,
    val score: Float? = null,
    var answer: String? = null,
    var isCorrect: Boolean? = null
) : Serializable {

    /**
     * Joins decoded label text with each field in declaration order. A null field is appended as
     * the text null rather than throwing.
     */
    override fun toString(): String {
        val sb = StringBuilder(StringDecoder.decode("", ""))
        sb.append(question_id)
        sb.append(StringDecoder.decode("", "")).append(score)
        sb.append(StringDecoder.decode("", "")).append(answer)
        sb.append(StringDecoder.decode("", "")).append(isCorrect)
        sb.append("")
        return sb.toString()
    }
}
