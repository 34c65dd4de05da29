/*
 * Immutable data-class snapshot of a practice session: category scope, mode, answer counters and
 * timing.
 */
package com.torsato.mgxk.adapter

data class PracticeState(
    val parentCategoryId: Int?,
    val categoryId: Int?,
    val subTitle: String,
    val timeText: String?,
    val mode: PracticeMode,
    val correct: Int,
    val wrong: Int,
    val progress: Int,
    val answered: Int,
    val elapsed: Int,
    val questionIds: List<Int> = emptyList()
)
