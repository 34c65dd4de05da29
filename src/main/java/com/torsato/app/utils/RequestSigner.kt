/*
 * Builds a signed copy of the intercepted OkHttp request by reading its body as text, hashing it
 * with a decoded prefix and a seconds timestamp, and adding the signature and timestamp as two
 * headers. The body text is empty when there is no body or no content type, or when writing it out
 * throws.
 */
package com.torsato.app.utils

import stringcodec.runtime.core.core.StringDecoder

import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.Request

import okio.Buffer

fun signRequest(chain: Interceptor.Chain): Request {
    val original = chain.request()
    // Seconds since the epoch; the same string is hashed and sent, so the two headers stay
    // consistent.
    val timestamp = (System.currentTimeMillis() / 1000).toString()
    val requestBody = readRequestBody(chain.request())
    val sign = generateSign(requestBody, timestamp)
    return original.newBuilder()
        .addHeader(StringDecoder.decode("", ""), sign)
        .addHeader(StringDecoder.decode("", ""), timestamp)
        .build()
}

fun readRequestBody(request: Request): String {
    return try {
        val body = request.body()
        if (body == null) {
            ""
        } else {
            val buffer = Buffer()
            body.writeTo(buffer)
            val charset = body.contentType()?.charset(Charset.forName(StringDecoder.decode("", "")))
            if (charset == null) {
                ""
            } else {
                buffer.readString(charset)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

private fun generateSign(body: String, timestamp: String): String {
    val signature = StringDecoder.decode("", "") + body + timestamp
    // The timestamp enters twice: once inside the inner hash, then appended to that hash before
    // the outer hash.
    return DebugLog.hash(DebugLog.hash(signature) + timestamp)
}
