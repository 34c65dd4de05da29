package com.torsato.app.utils

import java.util.Locale

object TimeFormatter {

    /** Seconds as mm:ss, or HH:mm:ss from one hour on. */
    fun format(seconds: Int): String {
        val s = seconds.coerceAtLeast(0)
        val hours = s / 3600
        val minutes = s % 3600 / 60
        return if (hours > 0) {
            String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, s % 60)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, s % 60)
        }
    }
}
