package com.torsato.mgxk.expiry

import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * Days from today to an exam date ([com.torsato.mgxk.entity.ExamRuleEntity.exam_date], "yyyy-MM-dd" at its start).
 */
object DaysUntilExpiry {

    private fun parse(date: String?): LocalDate? {
        val text = date?.trim().orEmpty()
        if (text.length < 10) return null
        return runCatching { LocalDate.parse(text.substring(0, 10)) }.getOrNull()
    }

    /** The exam date as shown, or null when there is none. */
    fun getTitle(date: String?): String? = parse(date)?.toString()

    /** The raw date text when it cannot be read as a date. */
    fun summary(date: String?): String = date?.trim().orEmpty()

    /** Whole days left until the exam date; 0 when it has passed or is unknown. */
    fun getDaysLeft(date: String?, today: LocalDate = LocalDate.now()): Int {
        val examDate = parse(date) ?: return 0
        return ChronoUnit.DAYS.between(today, examDate).toInt().coerceAtLeast(0)
    }
}
