package com.torsato.app.utils

import java.util.Calendar

object DateUtils {

    // The year a date text starts with (yyyy-..., yyyy/..., yyyy年...), or null.
    fun getYear(dateStr: String): Int? {
        val digits = dateStr.trim().takeWhile { it.isDigit() }
        return if (digits.length == 4) digits.toInt() else null
    }

    fun getDefaultClockInTime(): String {
        val calendar = Calendar.getInstance()
        return String.format("%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
    }
}
