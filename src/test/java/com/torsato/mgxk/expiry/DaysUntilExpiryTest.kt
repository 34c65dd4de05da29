/*
 * getDaysLeft counts whole days from the given today to the date at the start of the string, with
 * any time part left out. From 1 Jan to 10 Jan 2030 is 9 days; a past date and null both give 0.
 */
package com.torsato.mgxk.expiry

import android.app.Application
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DaysUntilExpiryTest {

    @Test
    fun daysLeftCountsToTheExamDateAndStopsAtZero() {
        val today = LocalDate.of(2030, 1, 1)
        assertEquals(9, DaysUntilExpiry.getDaysLeft("2030-01-10 09:00:00", today))
        assertEquals(0, DaysUntilExpiry.getDaysLeft("2029-12-31", today))
        assertEquals(0, DaysUntilExpiry.getDaysLeft(null, today))
    }
}
