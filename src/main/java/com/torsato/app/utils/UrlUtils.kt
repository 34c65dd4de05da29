/*
 * Derives a file name and its extension from a URL by dropping the fragment and query, then taking
 * the last path segment.
 */
package com.torsato.app.utils

/**
 * 提取资源文件名
 */
fun getFileName(url: String): String {
    val noFrag = url.substringBeforeLast('#')
    val noQuery = noFrag.substringBeforeLast('?')
    val fileName = noQuery.substringAfterLast('/')
    return fileName
}

/**
 * 提取资源文件类型（后缀名，不含"."）
 */
fun getExtension(url: String): String {
    val fileName = getFileName(url)
    // With no dot the result is empty; e.g. "a/b.tar.gz?x" gives "gz".
    val extension = fileName.substringAfterLast('.', "")
    return extension
}
