package com.torsato.mgxk.adapter

data class PracticeState(
    val sessionId: Int?,
    val total: Int?,
    val label: String,
    val timeText: String?,
    val mode: PracticeMode,
    val correct: Int,
    val wrong: Int,
    val skipped: Int,
    val remaining: Int,
    val elapsed: Int,
    val questionIds: List<Int> = emptyList()
)
