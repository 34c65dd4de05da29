/*
 * A single helper that turns any text into a 32-character digest string.
 */
package com.torsato.app.utils

import java.security.MessageDigest

object DebugLog {

    /** 字符串的 MD5 摘要，小写十六进制 */
    fun hash(input: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(input.toByteArray(Charsets.UTF_8))
        // Masking with 0xff makes a byte of -1 print as ff, so each byte gives two digits.
        return digest.joinToString("") { "%02x".format(it.toInt() and 0xff) }
    }
}
