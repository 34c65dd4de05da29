/*
 * Serializable daily summary holding collect values, an integer finish-day value, a total answer
 * count and weekly answer entries.
 */
package com.torsato.mgxk.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MgxkDiaryEntity(
    val collect: List<Int>,
    val is_finish_day: Int,
    val total_answer: Int,
    val week_answer: List<WeekAnswer>
) : Serializable
