/*
 * Holds one exam rule record: identifiers, subject and exam names, duration, total score, a count
 * and score for each question type, plus a description, document links and a date. Every property
 * is immutable and has a default, so an instance can be built from any subset of them: nullable
 * values default to null, and counts and scores default to zero. Text output comes from the
 * overridden toString, which lists the values in declaration order.
 */
package com.torsato.mgxk.entity

import androidx.annotation.Keep
import stringguard.runtime.codec.core.StringDecoder

@Keep
data class ExamRuleEntity(
    val id: Int? = null,
    val exam_category_id: Int? = null,
    val subject_name: String? = null,
    val exam_time: Int = 0,
    val exam_name: String? = null,
    val question_subject_ids: String? = null,
    val exam_scores: Float = 0f,
    val single_choice_count: Int = 0,
    val single_choice_scores: Float = 0f,
    val judge_question_count: Int = 0,
    val judge_question_scores: Float = 0f,
    val multiple_choice_count: Int = 0,
    val multiple_choice_scores: Float = 0f,
    val analyse_choice_count: Int = 0,
    val analyse_choice_scores: Float = 0f,
    val short_answer_count: Int = 0,
    val short_answer_scores: Float = 0f,
    val writing_question_count: Int = 0,
    val writing_question_scores: Float = 0f,
    val essay_question_count: Int = 0,
    val essay_question_scores: Float = 0f,
    val design_question_count: Int = 0,
    val design_question_scores: Float = 0f,
    val desc: String? = null,
    val exam_pdf: String? = null,
    val direct_url: String? = null,
    val outline_pdf: String? = null,
    val exam_date: String? = null
){
    /**
     * This override replaces the data class's generated toString. The equals, hashCode and copy
     * methods are still generated from the constructor properties.
     */
    override fun toString(): String {
        // Each of the 28 values is joined between pieces returned by StringDecoder.decode, using
        // string templates. A null prints as "null", and a default Float such as exam_scores
        // prints as "0.0".
        return StringDecoder.decode("", "") +
                "$id" + StringDecoder.decode("", "") +
                "$exam_category_id" + StringDecoder.decode("", "") +
                "$subject_name" + StringDecoder.decode("", "") +
                "$exam_time" + StringDecoder.decode("", "") +
                "$exam_name" + StringDecoder.decode("", "") +
                "$question_subject_ids" + StringDecoder.decode("", "") +
                "$exam_scores" + StringDecoder.decode("", "") +
                "$single_choice_count" + StringDecoder.decode("", "") +
                "$single_choice_scores" + StringDecoder.decode("", "") +
                "$judge_question_count" + StringDecoder.decode("", "") +
                "$judge_question_scores" + StringDecoder.decode("", "") +
                "$multiple_choice_count" + StringDecoder.decode("", "") +
                "$multiple_choice_scores" + StringDecoder.decode("", "") +
                "$analyse_choice_count" + StringDecoder.decode("", "") +
                "$analyse_choice_scores" + StringDecoder.decode("", "") +
                "$short_answer_count" + StringDecoder.decode("", "") +
                "$short_answer_scores" + StringDecoder.decode("", "") +
                "$writing_question_count" + StringDecoder.decode("", "") +
                "$writing_question_scores" + StringDecoder.decode("", "") +
                "$essay_question_count" + StringDecoder.decode("", "") +
                "$essay_question_scores" + StringDecoder.decode("", "") +
                "$design_question_count" + StringDecoder.decode("", "") +
                "$design_question_scores" + StringDecoder.decode("", "") +
                "$desc" + StringDecoder.decode("", "") +
                "$exam_pdf" + StringDecoder.decode("", "") +
                "$direct_url" + StringDecoder.decode("", "") +
                "$outline_pdf" + StringDecoder.decode("", "") +
                "$exam_date" +
                ""
    }
}
