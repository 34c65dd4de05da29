package com.torsato.mgxk.http

import android.app.Application
import com.torsato.app.utils.DebugLog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestSignerTest {
    @Test
    fun digestOfKnownBody() {
        assertEquals("ce42bdf9d5d570ebd69dbd1d9e9d3e8f", DebugLog.hash("{\"phone\":\"13800000000\"}"))
    }
}
