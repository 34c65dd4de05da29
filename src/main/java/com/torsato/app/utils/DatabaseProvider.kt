package com.torsato.app.utils

import androidx.room.Room
import com.evnotro.lon.utils.ApplicationHolder
import com.torsato.quiz.database.AppDatabase
import java.io.File
import java.util.concurrent.ConcurrentHashMap

// Opens a downloaded question-bank file as an AppDatabase, one instance per file.
object DatabaseProvider {

    private val databases = ConcurrentHashMap<String, AppDatabase>()

    /**
     * [fileName]: a bank file's name (looked up under the app's files) or path; without it, the current bank
     * saved in SpUtils. Null when no such file is installed.
     */
    fun getDatabase(fileName: String? = null): AppDatabase? {
        val name = fileName?.trim().takeUnless { it.isNullOrEmpty() } ?: SpUtils.getDisplayName().trim()
        if (name.isEmpty()) return null
        val file = findBankFile(name) ?: return null
        return databases.getOrPut(file.absolutePath) {
            Room.databaseBuilder(ApplicationHolder.application, AppDatabase::class.java, file.absolutePath)
                .addMigrations(AppDatabase.MIGRATION_3_4)
                .build()
        }
    }

    private fun findBankFile(name: String): File? {
        val direct = File(name)
        if (direct.isAbsolute) return direct.takeIf { it.isFile }
        return ApplicationHolder.application.filesDir.walkTopDown()
            .firstOrNull { it.isFile && it.name == name }
    }
}
