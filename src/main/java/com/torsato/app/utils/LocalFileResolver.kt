/*
 * Maps a text value or a SubSubjectEntity to the name of a file stored under context.filesDir. The
 * string helpers check for markers and suffixes that come from StringDecoder. findLocalFile lists
 * the qualifying files, then tries four matches in order: the exact name taken from the url, a
 * substring of that name, the entity's position in SubSubjectEntityUtil.getData(), and finally the
 * first file in name order. getLocalFileName returns the chosen file's name, or an empty string
 * when none is found.
 */
package com.torsato.app.utils

import android.content.Context
import com.torsato.mgxk.entity.SubSubjectEntity
import com.torsato.mgxk.entity.SubSubjectEntityUtil
import guard.runtime.decoder.decoder.StringDecoder
import java.io.File

object LocalFileResolver {
    
    /**
     * 解析本地文件名称。
     *
     * - 不含指定标记的文本原样返回；
     * - 否则先提取文件名，若本地已存在对应文件则直接返回；
     * - 再按文件名片段在本地目录中查找匹配文件，找不到时返回提取出的文件名。
     */
    fun resolveLocalFile(context: Context, text: String): String {
        val s = text.trim()
        if (s.isEmpty()) return ""
        // Text that contains neither marker counts as already resolved and is returned trimmed.
        if (!s.contains(StringDecoder.decode("", "")) && !s.contains(StringDecoder.decode("", ""))) return s

        val base = extractFileBaseName(s)
        // Only an existing regular file stops the search here; a directory with that name does
        // not.
        if (base.isNotEmpty() && File(context.filesDir, StringDecoder.decode("", "") + base).isFile) {
            return base
        }

        // 按文件名片段在本地目录中查找匹配的文件
        val rawName = s.substringAfterLast('/').removeSuffix(StringDecoder.decode("", ""))
        if (rawName.isNotEmpty()) {
            val rootDir = File(context.filesDir, StringDecoder.decode("", ""))
            val matchedZip = rootDir.listFiles()?.filter { it.isFile && it.name.endsWith(StringDecoder.decode("", ""), true) }
                ?.firstOrNull { it.name.contains(rawName, true) }
            if (matchedZip != null) return matchedZip.name
        }
        // If nothing matched, the extracted base name is returned anyway, and it may be empty.
        return base
    }

    /**
     * 根据实体判定对应的本地文件名称，找不到时返回空串。
     */
    fun getLocalFileName(context: Context, entity: SubSubjectEntity): String {
        return findLocalFile(context, entity)?.name ?: ""
    }

    /**
     * 从文件名或路径中提取文件名：取最后一个 '/' 之后的部分，去除末尾的指定后缀后再补上后缀；
     * 不含标记时原样返回，提取结果为空时返回空串。
     */
    fun extractFileBaseName(value: String): String {
        val s = value.trim()
        if (s.isEmpty()) return ""
        if (!s.contains(StringDecoder.decode("", ""))) return s
        
        // Up to two trailing suffixes are stripped before one suffix is appended. An empty
        // remainder returns "" rather than a bare suffix.
        val name = s.substringAfterLast('/').removeSuffix(StringDecoder.decode("", "")).removeSuffix(StringDecoder.decode("", ""))
        return if (name.isNotEmpty()) name + StringDecoder.decode("", "") else ""
    }

    /**
     * 根据实体匹配本地文件：先按 url 文件名匹配，再按与 SubSubjectEntityUtil.data 相同的顺序匹配。
     */
    fun findLocalFile(context: Context, entity: SubSubjectEntity): File? {
        val filesDir = context.filesDir
        val localDir = File(filesDir, StringDecoder.decode("", ""))
        if (!localDir.exists()) return null

        // listFiles returns null when the path cannot be listed, and orEmpty turns that null into
        // an empty list.
        val zipFiles = localDir.listFiles()?.filter { it.isFile && it.name.endsWith(StringDecoder.decode("", ""), true) }
            .orEmpty()
        if (zipFiles.isEmpty()) return null

        val rawUrl = entity.url.trim()
        val baseNameByUrl = rawUrl.substringAfterLast('/').removeSuffix(StringDecoder.decode("", ""))
        // A url ending in '/' gives an empty segment, so the url-based matching is skipped.
        if (baseNameByUrl.isNotEmpty()) {
            // 优先精确匹配
            zipFiles.firstOrNull { it.name.equals(baseNameByUrl + StringDecoder.decode("", ""), true) }?.let { return it }
            // 其次按包含匹配
            zipFiles.firstOrNull { it.name.contains(baseNameByUrl, true) }?.let { return it }
        }

        // 按文件名排序后，取与实体在 SubSubjectEntityUtil.data 中相同位置的文件
        val index = SubSubjectEntityUtil.getData().indexOfFirst { it.id == entity.id }
        // If the entity is third in getData(), index is 2, and the third file in name order is
        // returned, provided there are at least three files. An unknown id gives -1 and skips this
        // step.
        if (index >= 0 && index < zipFiles.sortedWith(FileNameComparator()).size) {
            return zipFiles.sortedWith(FileNameComparator())[index]
        }

        // 最后取文件名最小的一个
        return zipFiles.minByOrNull { it.name }
    }

    /**
     * Compares names as plain Strings, which is case-sensitive, so "b10" sorts before "b2".
     */
    private class FileNameComparator : Comparator<File> {
        override fun compare(o1: File, o2: File): Int = o1.name.compareTo(o2.name)
    }
}
