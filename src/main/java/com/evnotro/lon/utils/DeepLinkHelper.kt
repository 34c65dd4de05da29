/*
 * Parses one query parameter from a URI string, remembers it, and later compares URLs with it
 * ignoring case. Separate checks test lowercased input against a prefix.
 */
package com.evnotro.lon.utils

import android.net.Uri
import android.text.TextUtils
import app.common.core.core.StringDecoder
import java.util.Locale

class DeepLinkHelper {
    private var queryValue: String? = null

    fun isEnabled(): Boolean {
        return false
    }

    fun matchesStored(url: String): Boolean {
        // Before storeParam runs, or after a failed parse, queryValue is null and any non-empty
        // url gives false.
        return if (TextUtils.isEmpty(url)) false else url.equals(queryValue, ignoreCase = true)
    }

    fun storeParam(input: String): Boolean {
        this.queryValue = parseQueryParam(input)
        // Always returns false, even when a value was stored.
        return false
    }

    fun startsWithPrefix(input: String): Boolean {
        // Lowercases with the default locale, so case folding follows that locale's rules.
        return !TextUtils.isEmpty(input) && input.lowercase(Locale.getDefault())
            .startsWith(StringDecoder.decode("", ""))
    }

    // Returns null when the input cannot be parsed as a URI.
    private fun parseQueryParam(str: String): String? {
        var queryValue: String? = null
        try {
            // getQueryParameter throws for opaque URIs; the catch turns that into null.
            queryValue = Uri.parse(str).getQueryParameter(queryKey)
        } catch (ignored: Exception) {
        }
        return queryValue
    }

    companion object {
        @JvmField
        val queryKey: String =
            StringDecoder.decode("", "")

        fun isPrefixed(input: String): Boolean {
            return !TextUtils.isEmpty(input) && input.lowercase(Locale.getDefault())
                .startsWith(StringDecoder.decode("", ""))
        }
    }
}
