/*
 * Immutable record of one missed question with its miss count and last wrong answer.
 */
package com.torsato.mgxk.adapter

data class WrongQuestion(
    val questionId: Int,
    val title: String,
    val wrongCount: Int,
    val timeText: String,
    val lastWrongAt: Long,
    val lastWrongAnswer: String?
)
