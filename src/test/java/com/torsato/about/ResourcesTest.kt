/*
 * Checks that ResourceIdUtils.resolveResourceId returns the generated R id for a string looked up
 * by type and name. It also checks that Android's getIdentifier lookup under the app's package
 * yields the same text.
 */
package com.torsato.about

import android.app.Application
import com.evnotro.lon.utils.ResourceIdUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    @Test
    fun resolvesAppResourceByName() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(R.string.app_name, ResourceIdUtils.resolveResourceId(app, "string", "app_name"))
        assertEquals(app.getString(R.string.app_name), app.getString(app.resources.getIdentifier("app_name", "string", app.packageName)))
    }
}
