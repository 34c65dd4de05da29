/*
 * Accumulates request parameters in a single JSONObject through chainable put methods, then
 * serializes them into an OkHttp RequestBody. Null values and null collections are skipped rather
 * than written as JSON null, so an absent key means "not supplied". Putting an existing key again
 * replaces its value.
 */
package com.torsato.mgxk.http

import runtime.strings.cipher.cipher.StringDecoder
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * JSON 请求参数构建器
 */
class JsonRequestBuilder {

    private val params = JSONObject()

    fun put(key: String, value: Any?): JsonRequestBuilder {
        if (value != null) {
            params.put(key, value)
        }
        return this
    }

    /**
     * Copies every key of other, overwriting keys with the same name. If reading or putting
     * throws, the exception is printed and the keys copied before it stay in place.
     */
    fun putAll(other: JSONObject?): JsonRequestBuilder {
        if (other != null) {
            try {
                val keys = other.keys()
                if (keys != null) {
                    while (keys.hasNext()) {
                        val key = keys.next()
                        params.put(key, other.get(key))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return this
    }

    /**
     * putList and putArrayList behave identically: a non-null list becomes a JSONArray that keeps
     * null items, and an empty list yields [].
     */
    fun putList(key: String, list: List<Any?>?): JsonRequestBuilder {
        if (list != null) {
            val array = JSONArray()
            list.forEach { item ->
                array.put(item)
            }
            params.put(key, array)
        }
        return this
    }

    fun putJsonArray(key: String, array: JSONArray?): JsonRequestBuilder {
        if (array != null) {
            params.put(key, array)
        }
        return this
    }

    fun putArrayList(key: String, list: List<Any?>?): JsonRequestBuilder {
        if (list != null) {
            val array = JSONArray()
            list.forEach { item ->
                array.put(item)
            }
            params.put(key, array)
        }
        return this
    }

    /**
     * Unlike putList, null elements are dropped, so arrayOf("a", null, "b") becomes ["a","b"].
     */
    fun putArray(key: String, array: Array<*>?): JsonRequestBuilder {
        if (array != null) {
            val jsonArray = JSONArray()
            array.forEach { item ->
                if (item != null) {
                    jsonArray.put(item)
                }
            }
            params.put(key, jsonArray)
        }
        return this
    }

    fun remove(key: String) {
        params.remove(key)
    }

    /**
     * Returns "" when the key is absent; a non-string value comes back in its string form.
     */
    fun getString(key: String): String {
        return params.optString(key, "")
    }

    /**
     * Each call serializes the current parameters, so later puts do not change bodies that were
     * already built.
     */
    fun toRequestBody(): RequestBody {
        val mediaType = MediaType.parse(StringDecoder.decode("", ""))
        val content = params.toString()
        return RequestBody.create(mediaType, content)
    }
}
