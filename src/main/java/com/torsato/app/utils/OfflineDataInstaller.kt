/*
 * Downloads and installs offline data archives, one per sub-subject URL. syncSubjects calls
 * fetchSubjects, which picks two sub-subjects through pickSubSubjects and stores them; it then
 * hands them to downloadAndInstall. For each URL, downloadAndInstall saves the download in an
 * external cache folder, unpacks it with extractZip and copies matching files into a folder under
 * filesDir with copyToFilesDir. listZipFiles reads that folder both to check the install and to
 * pick a display name. The remember-me flag in SpUtils is shared state: both entry points return
 * early when it is set, and this object sets it only after a full install succeeds.
 */
package com.torsato.app.utils

import android.content.Context
import android.os.Environment
import com.torsato.mgxk.entity.SubSubjectEntity
import com.torsato.mgxk.entity.SubSubjectEntityUtil
import com.torsato.mgxk.entity.SubjectEntity
import com.torsato.mgxk.http.ApiClient
import obfuscation.runtime.strings.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipFile

object OfflineDataInstaller {

    /**
     * A predicate object, passed to filter in copyToFilesDir, that matches regular files whose
     * name ends with a decoded suffix, ignoring case.
     */
    private object ZipFileFilter : (File) -> Boolean {
        override fun invoke(file: File): Boolean {
            return file.isFile && file.name.endsWith(StringDecoder.decode("", ""), true)
        }
    }

    // Returns false when any entry fails to extract; the archive is closed in every case.
    private fun extractZip(zipFile: File, targetDir: File): Boolean {
        // The ZipFile is opened outside the try, so an unreadable archive throws instead of
        // returning false; downloadAndInstall's runCatching then turns that into a failed result.
        val zip = ZipFile(zipFile)
        try {
            zip.entries().toList().forEach { entry ->
                val name = entry.name.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                // An entry whose normalized name contains the decoded substring is skipped, not
                // written.
                if (name.contains(StringDecoder.decode("", ""))) return@forEach
                val outFile = File(targetDir, name)
                if (entry.isDirectory) {
                    outFile.mkdirs()
                    return@forEach
                }
                // Parent folders are created here because a file entry can come before its
                // directory entry, or have none.
                outFile.parentFile?.mkdirs()
                zip.getInputStream(entry).use { input ->
                    FileOutputStream(outFile).use { output ->
                        copyStream(input, output)
                    }
                }
            }
            return true
        } catch (e: Exception) {
            // Entries written before the failure stay on disk.
            return false
        } finally {
            zip.close()
        }
    }

    /**
     * Copies in 8192-byte chunks until read returns -1, then flushes. Neither stream is closed
     * here, so callers close them with use.
     */
    private fun copyStream(input: InputStream, output: FileOutputStream) {
        val buffer = ByteArray(8192)
        while (true) {
            val read = input.read(buffer)
            if (read == -1) break
            output.write(buffer, 0, read)
        }
        output.flush()
    }

    private fun copyToFilesDir(context: Context, sourceRoot: File) {
        val filesRoot = File(context.filesDir, StringDecoder.decode("", ""))
        filesRoot.mkdirs()
        // Folder structure is flattened: every matching file lands directly in filesRoot by name.
        // Files with the same name overwrite each other, and copy errors are ignored.
        sourceRoot.walkTopDown()
            .filter(ZipFileFilter)
            .forEach { file ->
                val targetFile = File(filesRoot, file.name)
                runCatching { file.copyTo(targetFile, overwrite = true) }
            }
    }

    fun listZipFiles(context: Context): List<File> {
        val root = File(context.filesDir, StringDecoder.decode("", ""))
        if (!root.exists()) return emptyList()
        // A null from listFiles gives an empty list. Sorting by name gives a stable order for the
        // first-file fallback in downloadAndInstall.
        return root.listFiles()
            ?.filter { it.isFile && it.name.endsWith(StringDecoder.decode("", ""), true) }
            ?.sortedBy { it.name }
            ?: emptyList()
    }

    suspend fun downloadAndInstall(
        context: Context,
        subjects: List<SubSubjectEntity> = SubSubjectEntityUtil.getData()
    ): InitResult = withContext(Dispatchers.IO) {
        // When the flag is already set, a past run finished, so nothing is downloaded.
        if (SpUtils.isRememberMe()) return@withContext InitResult(true)
        val urls = subjects.map { it.url.trim() }.filter { it.isNotEmpty() }
        if (urls.isEmpty()) return@withContext InitResult(false, StringDecoder.decode("", ""))

        runCatching {
            val cacheDir = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), StringDecoder.decode("", ""))
            if (!cacheDir.exists()) cacheDir.mkdirs()

            urls.forEachIndexed { index, rawUrl ->
                val url = rawUrl.trim()
                val response = ApiClient.baseService.downloadFile(url)
                if (!response.isSuccessful || response.body() == null) {
                    // Returns at the first failed download. Archives from earlier URLs stay
                    // installed.
                    return@runCatching InitResult(false, StringDecoder.decode("", "") + url.substringAfterLast('/'))
                }
                // For example, a URL ending in '/' gives an empty last segment, so at index 1 the
                // name becomes the decoded prefix followed by 1.
                val baseName = url.substringAfterLast('/').removeSuffix(StringDecoder.decode("", ""))
                    .ifEmpty { StringDecoder.decode("", "") + index }
                val zipFile = File(cacheDir, baseName + StringDecoder.decode("", ""))
                val targetDir = File(cacheDir, StringDecoder.decode("", "") + baseName)
                // The old extraction folder is cleared so stale files are not copied again.
                if (targetDir.exists()) targetDir.deleteRecursively()
                targetDir.mkdirs()
                response.body()!!.byteStream().use { input ->
                    FileOutputStream(zipFile).use { output -> copyStream(input, output) }
                }
                val success = extractZip(zipFile, targetDir)
                if (!success) return@runCatching InitResult(false, StringDecoder.decode("", "") + baseName)
                copyToFilesDir(context, targetDir)
            }

            val installedCount = listZipFiles(context).size
            // The count covers every matching file in the folder, including ones left from earlier
            // runs. With 2 URLs and 2 files present, the check passes.
            if (installedCount < urls.size) {
                return@runCatching InitResult(false, StringDecoder.decode("", ""))
            }

            val displayName = SpUtils.getDisplayName()
            val resolved = LocalFileResolver.resolveLocalFile(context, displayName)
            // A resolved name that differs from the trimmed stored name replaces it. An empty
            // result falls back to the first installed file by name. An equal result changes
            // nothing.
            if (resolved.isNotEmpty() && resolved != displayName.trim()) {
                SpUtils.setDisplayName(resolved)
            } else if (resolved.isEmpty()) {
                val firstZip = listZipFiles(context).sortedBy { it.name }.firstOrNull()
                if (firstZip != null) {
                    SpUtils.setDisplayName(firstZip.name)
                }
            }

            CacheCleaner.clearCache()
            CacheCleaner.clearTempFiles()
            WrongQuestionRefresher.launchSync(context)
            SpUtils.setRememberMe(true)
            InitResult(true)
        }.getOrElse { InitResult(false, it.message ?: StringDecoder.decode("", "")) }
    }

    fun pickSubSubjects(subjects: List<SubjectEntity>): List<SubSubjectEntity> {
        val allSub = subjects.flatMap { it.children ?: emptyList() }
        // Both ids must be found; otherwise the empty list makes fetchSubjects fail its size
        // check.
        val dt = allSub.firstOrNull { it.id == 30 }
        val dx = allSub.firstOrNull { it.id == 31 }
        return if (dt != null && dx != null) listOf(dt, dx) else emptyList()
    }

    suspend fun syncSubjects(context: Context): InitResult {
        if (SpUtils.isRememberMe()) return InitResult(true)
        val loaded = fetchSubjects()
        if (!loaded.success) return InitResult(false, loaded.message)
        // A null subject list falls back to the data SubSubjectEntityUtil already holds.
        val subjects = loaded.subjects ?: SubSubjectEntityUtil.getData()
        return downloadAndInstall(context, subjects)
    }

    suspend fun fetchSubjects(): SubjectLoadResult = withContext(Dispatchers.IO) {
        // A thrown network error becomes a failed result with a decoded message. A blank errorMsg
        // below gets the same treatment.
        val resp = runCatching { ApiClient.baseService.getExamCategories() }.getOrElse {
            return@withContext SubjectLoadResult(false, StringDecoder.decode("", ""))
        }
        if (!resp.isSuccess() || resp.data == null) {
            return@withContext SubjectLoadResult(
                false,
                resp.errorMsg.takeUnless { it.isBlank() } ?: StringDecoder.decode("", "")
            )
        }
        val subjects = pickSubSubjects(resp.data)
        if (subjects.size < 2) return@withContext SubjectLoadResult(false, StringDecoder.decode("", ""))
        // Subjects are persisted only after both were found.
        SubSubjectEntityUtil.persistCategorySubjects(subjects)
        return@withContext SubjectLoadResult(true, subjects = subjects)
    }
}
