/*
 * Runs OfflineDataInstaller.downloadAndInstall for one subject whose URL is a local file: URI to a
 * zip holding one bank file. It checks the error result: the result is not a success,
 * SpUtils.isRememberMe stays false, and the files directory lists exactly the names it had before
 * the call.
 */
package com.torsato.app.utils

import android.app.Application
import com.torsato.mgxk.entity.SubSubjectEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstallJobTest {

    @Test
    fun installEndsInItsErrorResultWhileTheBaseUrlIsHidden() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val archive = File(app.cacheDir, "bank30.zip")
        ZipOutputStream(archive.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("bank30.db"))
            zip.write(ByteArray(64) { it.toByte() })
            zip.closeEntry()
        }
        // This snapshot is compared after the install, so any file left behind in filesDir fails
        // the test.
        val before = app.filesDir.list()?.toSet().orEmpty()

        val result = OfflineDataInstaller.downloadAndInstall(
            app, listOf(SubSubjectEntity(30, "Subject", 1, archive.toURI().toString()))
        )

        assertFalse(result.isSuccess)
        assertFalse(SpUtils.isRememberMe())
        assertEquals(before, app.filesDir.list()?.toSet().orEmpty())
    }
}
