package com.torsato.app.utils

import android.content.Context
import android.content.SharedPreferences
import com.evnotro.lon.utils.ApplicationHolder
import java.util.concurrent.ConcurrentHashMap

class PrefsStore private constructor(private val prefs: SharedPreferences) {

    companion object {
        private val stores = ConcurrentHashMap<String, PrefsStore>()

        fun getInstances(name: String): PrefsStore {
            val app = ApplicationHolder.application
            val prefs = app.getSharedPreferences(name, Context.MODE_PRIVATE)
            stores[name]?.takeIf { it.prefs === prefs }?.let { return it }
            return PrefsStore(prefs).also { stores[name] = it }
        }
    }

    fun getLong(key: String): Long = read(-1L) { prefs.getLong(key, -1L) }

    fun getString(key: String, def: String?): String? = read(def) { prefs.getString(key, def) }

    fun getInt(key: String, def: Int): Int = read(def) { prefs.getInt(key, def) }

    fun getBoolean(key: String, def: Boolean): Boolean = read(def) { prefs.getBoolean(key, def) }

    fun putLong2(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun putString2(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun putInt2(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun putBoolean2(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun remove(key: String) = prefs.edit().remove(key).apply()

    fun clear2() = prefs.edit().clear().apply()

    // A key that holds a value of another type reads as the default.
    private inline fun <T> read(def: T, get: () -> T): T =
        try { get() } catch (e: ClassCastException) { def }
}
