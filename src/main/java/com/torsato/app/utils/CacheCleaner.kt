package com.torsato.app.utils

import android.os.Environment
import com.evnotro.lon.utils.ApplicationHolder

object CacheCleaner {

    fun clearCache() {
        ApplicationHolder.application.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }

    // The downloaded archives and their extracted copies, once the banks stand in the app's files.
    fun clearTempFiles() {
        ApplicationHolder.application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?.listFiles()?.forEach { it.deleteRecursively() }
    }
}
