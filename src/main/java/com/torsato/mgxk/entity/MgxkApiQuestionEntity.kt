/*
 * Holds one question: its text, options A to D, the answer, an analysis, category, exam type,
 * question type and year, as a Serializable value.
 */
package com.torsato.mgxk.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MgxkApiQuestionEntity(
    val seq: Int,
    val analyze: String,
    val answer: String,
    val answer_a: String,
    val answer_b: String,
    val answer_c: String,
    val answer_d: String,
    val ask: String,
    val category_name: String,
    val exam_type: Int,
    val question_type: String,
    val year: String
) : Serializable
