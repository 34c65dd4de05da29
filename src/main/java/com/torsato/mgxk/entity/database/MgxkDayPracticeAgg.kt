/*
 * Carries one day's practice totals under a text day key, giving how many questions were answered
 * and how many were correct.
 */
package com.torsato.mgxk.entity.database

import androidx.annotation.Keep
import app.obfuscation.strings.decode.StringDecoder

@Keep
data class MgxkDayPracticeAgg(
    val dayKey: String,
    val answeredCount: Int,
    val correctCount: Int
) {

    override fun toString(): String {
        return "${StringDecoder.decode("", "")}$dayKey${StringDecoder.decode("", "")}$answeredCount${StringDecoder.decode("", "")}$correctCount"
    }
}
