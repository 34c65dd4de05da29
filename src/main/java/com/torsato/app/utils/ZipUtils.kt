/*
 * Extracts a zip archive into a directory. It skips entries whose names match a filter and entries
 * that would resolve outside the target. unzip walks the entries, checks each one with isWithin
 * against the canonical destination, creates directories, and streams file content through
 * copyStream, which closes both streams through closeAll. Errors during extraction are printed and
 * returned as false; only opening the ZipFile can throw.
 */
package com.torsato.app.utils

import guard.text.codec.codec.StringDecoder

import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

object ZipUtils {

    /**
     * Closes each non-null argument in order. An IOException from one is printed and the remaining
     * ones are still closed.
     */
    fun closeAll(vararg closeable: Closeable?) {
        closeable.forEach { it?.let { closeable->
            try {
                closeable.close()
            }catch (e:IOException){
                e.printStackTrace()
            }
        } }
    }

    // 把zipFile解压到destDir目录下
    @Throws(IOException::class)
    fun unzip(zipFile: File, destDir:File):Boolean{
        val zf = ZipFile(zipFile)
        try {
            val entries = zf.entries()
            // The canonical path resolves ".." and symlinks, so isWithin compares real locations.
            val destPath = destDir.canonicalPath
            while (entries.hasMoreElements()){
                val entry = entries.nextElement() as ZipEntry
                // The entry name gets one decoded substitution before the filter check and before
                // it is used to build the path.
                var entryName = entry.name.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                if (entryName.contains(StringDecoder.decode("", ""))){
                    // skip filtered entries
                    continue
                }
                val file = File(destDir,entryName)
                // An entry such as "../x", which resolves to the parent of destDir, is skipped
                // silently and not reported as a failure.
                if (!isWithin(destPath, file)){
                    continue
                }
                if (entry.isDirectory){
                    file.mkdirs()
                    continue
                }else{
                    // Parent directories are created here because an archive may list a file
                    // before its directory entry.
                    file.parentFile?.mkdirs()
                    // A failed copy returns false at once. The finally block still closes the
                    // ZipFile, and files already written stay on disk.
                    zf.getInputStream(entry).use { `is`->
                        FileOutputStream(file).use { fos ->
                            if (!copyStream(`is`, fos)) return false
                        }
                    }
                }
            }
        }catch (e:java.lang.Exception){
            e.printStackTrace()
            return false
        } finally {
            zf.close()
        }
        return true
    }

    /**
     * Appending the separator blocks sibling prefixes. With the base "/data/out", the prefix
     * becomes "/data/out/", so "/data/outside/a" is rejected.
     */
    private fun isWithin(basePath: String, file: File): Boolean {
        val filePath = file.canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return filePath == basePath || filePath.startsWith(prefix)
    }

    private fun copyStream(inputStream: InputStream, outputStream: OutputStream):Boolean{
        var bos: BufferedOutputStream?=null
        try {
            bos = BufferedOutputStream(outputStream)
            var len = 0
            val buf = ByteArray(8192)
            // `also` stores the count from each read in len, and -1 marks the end of the stream.
            while ((inputStream.read(buf, 0 ,buf.size).also { len = it })!=-1){
                bos.write(buf, 0, len )
            }
            bos.flush()
            return true
        }catch (e:IOException){
            e.printStackTrace()
            return false
        }finally {
            // Closing the buffered stream also closes outputStream, so both streams are already
            // closed when the caller's use blocks close them again.
            closeAll(inputStream,bos)
        }
    }
}
