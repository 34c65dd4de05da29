/*
 * Serializable record of one day's answer within a week; the answer is nullable and defaults to
 * empty.
 */
package com.torsato.mgxk.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class WeekAnswer(
    val week: String,
    val dayNum: Int,
    var answer: String? = "",
    val day: String,
    val is_correct: Int,
    val seq: Int
):Serializable
