/*
 * Tests the device policy gate and the identifier listeners. A deny list is built as a zip in
 * memory, read through ResourceReader.readLines and put into ListChecker's static denySet by
 * reflection. This lets AppConfig.isAllowed be checked with and without the device's own OAID on
 * the list. The second test checks that listeners which unregister themselves while being notified
 * don't stop the others from hearing the id.
 */
package app.bg

import android.app.Application
import app.common.text.codec.StringDecoder
import app.config3.sdk.policy.AppConfig
import app.config3.sdk.policy.lists.ListChecker
import app.config3.sdk.policy.lists.ResourceReader
import android.os.Looper
import app.identifier.IdListener
import app.identifier.IdentifierManager
import app.identifier.IdentifierProvider
import lib.app.core.core.AppBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PolicyGateTest {

    // The bundled list as a zip; its entry name is the hidden one the checker asks for.
    private fun zippedList(vararg ids: String): ByteArray {
        val bytes = ByteArrayOutputStream()
        // use closes the stream, which writes the zip's central directory before the bytes are
        // taken.
        ZipOutputStream(bytes).use { zip ->
            zip.putNextEntry(ZipEntry(StringDecoder.decode("", "")))
            // One id per line: ("other-device", id) becomes other-device, a newline, then the id.
            zip.write(ids.joinToString("\n").toByteArray())
            zip.closeEntry()
        }
        return bytes.toByteArray()
    }

    private fun useDenyList(bytes: ByteArray) {
        // denySet is a private static field, hence the reflection and the null receiver below.
        val field = ListChecker::class.java.getDeclaredField("denySet")
        field.isAccessible = true
        field.set(null, HashSet(ResourceReader.readLines(bytes, StringDecoder.decode("", ""))))
    }

    // The application as the start hands it to the SDK base
    private fun appBase(): Application {
        // Fills AppBase's statics the way its attachBaseContext and onCreate would, since the test
        // app is a plain Application.
        val app = RuntimeEnvironment.getApplication()
        AppBase.application = app
        AppBase.appContext = app
        AppBase.prefName = app.packageName
        return app
    }

    @Test
    fun refusesADeviceTheDenyListNames() {
        val app = appBase()
        IdentifierManager.initWithOptions(app, true, false, null)
        val deviceId = IdentifierManager.getOaid(app)
        AppConfig.getInstance().init()

        // With the device's id listed, access is refused, and a debug.marker file in the external
        // files directory doesn't change that.
        useDenyList(zippedList("other-device", deviceId))
        assertFalse(AppConfig.isAllowed("test"))
        File(app.getExternalFilesDir(null), "debug.marker").writeText("")
        assertFalse(AppConfig.isAllowed("test"))

        // With the id left off the list, access is allowed.
        useDenyList(zippedList("other-device"))
        assertTrue(AppConfig.isAllowed("test"))
    }

    @Test
    fun listenersMayLeaveWhileTheIdIsHandedOut() {
        val app = appBase()
        val heard = mutableListOf<String>()
        for (name in listOf("first", "second")) {
            // Each listener removes itself inside its own callback, which would break a dispatch
            // that iterates the live listener list.
            IdentifierProvider.registerListener(object : IdListener {
                override fun onIdReceived(oaid: String) {
                    heard += name
                    IdentifierProvider.unregisterListener(this)
                }
            })
        }
        IdentifierManager.initWithOptions(app, true, true, null)
        // The id is handed out through the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        // Sorted, since the test checks only that both listeners heard the id, not in which order.
        assertEquals(listOf("first", "second"), heard.sorted())
    }
}
