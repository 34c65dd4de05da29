/*
 * Wraps app.util.PrefStore in typed get, put, remove and clear calls, each passed straight through
 * to the wrapped store.
 */
package com.torsato.app.utils

import app.util.PrefStore

// The preference file named by SpUtils' callers, read and written through app.util.PrefStore.
class PrefsStore private constructor(private val store: PrefStore) {

    companion object {
        /**
         * Builds a fresh wrapper and PrefStore on every call, and nothing is cached here.
         */
        fun getInstances(name: String): PrefsStore = PrefsStore(PrefStore(name))
    }

    /**
     * There is no default parameter, so a missing key reads as -1, and a stored -1 looks the same
     * as an absent key.
     */
    fun getLong(key: String): Long = store.getLongOrDefault(key, -1L)

    fun getString(key: String, def: String?): String? = store.getString(key, def)

    fun getInt(key: String, def: Int): Int = store.getInt(key, def)

    fun getBoolean(key: String, def: Boolean): Boolean = store.getBoolean(key, def)

    fun putLong(key: String, value: Long) = store.putLong(key, value)

    fun putString(key: String, value: String?) = store.putString(key, value)

    fun putInt(key: String, value: Int) = store.putInt(key, value)

    fun putBoolean(key: String, value: Boolean) = store.putBoolean(key, value)

    fun remove(key: String) = store.remove(key)

    fun clear() = store.clear()
}
