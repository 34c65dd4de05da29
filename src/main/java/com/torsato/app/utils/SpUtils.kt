/*
 * Persists session, profile and settings values in one named preference store, opened on every
 * call through PrefsStore.getInstances(PREF_NAME), so all accessors share that store and the key
 * constants declared below. Plain values go through the store's typed put and get calls. Entity
 * objects are written as Gson JSON strings and parsed back on read, with parse failures logged and
 * turned into null. Most setters remove their key when given null, and several also remove it on
 * blank or empty input, so a later read falls back to the getter's default. migrateData uses the
 * getters, clear() and the setters to wipe the store while carrying a few user-facing values
 * across.
 */
package com.torsato.app.utils

import com.torsato.mgxk.entity.EmergencyInfo
import com.torsato.mgxk.entity.GuardianInfo
import com.torsato.mgxk.entity.MyOrTaInfo
import com.torsato.mgxk.entity.NotifySetting
import com.torsato.mgxk.entity.SubSubjectEntity
import com.torsato.mgxk.entity.UserInfoEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import guard.text.codec.codec.StringDecoder

object SpUtils {

    /**
     * Name of the store that every accessor opens; changing it points all reads and writes at a
     * different store.
     */
    @JvmField val PREF_NAME: String = StringDecoder.decode("", "")

    /**
     * Each key constant is read and written only through this object's paired getter and setter,
     * so two constants that decode to the same text would make those pairs overwrite each other.
     */
    @JvmField val policyAcceptedKey: String = StringDecoder.decode("", "")

    @JvmField val notifyEnabledKey: String = StringDecoder.decode("", "")

    @JvmField val tokenKey: String = StringDecoder.decode("", "")

    @JvmField val loggedInKey: String = StringDecoder.decode("", "")

    @JvmField val userIdKey: String = StringDecoder.decode("", "")

    @JvmField val cacheTimeKey: String = StringDecoder.decode("", "")

    @JvmField val userInfoKey: String = StringDecoder.decode("", "")

    @JvmField val notifySettingKey: String = StringDecoder.decode("", "")

    @JvmField val emergencyInfoKey: String = StringDecoder.decode("", "")

    @JvmField val guardianInfoKey: String = StringDecoder.decode("", "")

    @JvmField val myOrTaInfoKey: String = StringDecoder.decode("", "")

    @JvmField val infoTextKey: String = StringDecoder.decode("", "")

    @JvmField val tagsKey: String = StringDecoder.decode("", "")

    @JvmField val rememberMeKey: String = StringDecoder.decode("", "")

    @JvmField val displayNameKey: String = StringDecoder.decode("", "")

    @JvmField val badgeCountKey: String = StringDecoder.decode("", "")

    @JvmField val subSubjectsKey: String = StringDecoder.decode("", "")

    /**
     * Private prefixes are joined with numbers at call time, so one prefix covers an open-ended
     * family of keys.
     */
    private val indexKeyPrefix: String = StringDecoder.decode("", "")

    private val gridKeyPrefix: String = StringDecoder.decode("", "")

    private val rangeKeyPrefix: String = StringDecoder.decode("", "")

    private val flagKeyPrefix: String = StringDecoder.decode("", "")

    @JvmField val launchCountKey: String = StringDecoder.decode("", "")


    /**
     * getLong is called without a default, and a result of -1 is reported as 0, so callers cannot
     * tell a stored -1 from 0.
     */
    fun getUserId(): Long = PrefsStore.getInstances(PREF_NAME).getLong(userIdKey).let { if (it == -1L) 0L else it }

    /**
     * Null removes the key rather than storing a sentinel, so getUserId then reports whatever
     * getLong gives for a missing key, mapped as above.
     */
    fun setUserId(id: Long?) {
        if (id == null) {
            PrefsStore.getInstances(PREF_NAME).remove(userIdKey)
        } else {
            PrefsStore.getInstances(PREF_NAME).putLong(userIdKey, id)
        }
    }

    fun getToken(): String? = PrefsStore.getInstances(PREF_NAME).getString(tokenKey, null)

    fun setToken(token: String?) {
        if (token == null) {
            PrefsStore.getInstances(PREF_NAME).remove(tokenKey)
        } else {
            PrefsStore.getInstances(PREF_NAME).putString(tokenKey, token)
        }
    }

    fun isLoggedIn(): Boolean = PrefsStore.getInstances(PREF_NAME).getBoolean(loggedInKey, false)

    fun setLoggedIn(v: Boolean) { PrefsStore.getInstances(PREF_NAME).putBoolean(loggedInKey, v) }

    /**
     * Unlike the other counters, an absent badge count reads as -1, and setBadgeCount(null)
     * removes the key to bring that default back.
     */
    fun getBadgeCount(): Int = PrefsStore.getInstances(PREF_NAME).getInt(badgeCountKey, -1)

    fun setBadgeCount(v: Int?) {
        if (v == null) {
            PrefsStore.getInstances(PREF_NAME).remove(badgeCountKey)
        } else {
            PrefsStore.getInstances(PREF_NAME).putInt(badgeCountKey, v)
        }
    }

    /**
     * Same -1 to 0 mapping as getUserId.
     */
    fun getCacheTime(): Long = PrefsStore.getInstances(PREF_NAME).getLong(cacheTimeKey).let { if (it == -1L) 0L else it }

    fun setCacheTime(time: Long?) {
        if (time == null) {
            PrefsStore.getInstances(PREF_NAME).remove(cacheTimeKey)
        } else {
            PrefsStore.getInstances(PREF_NAME).putLong(cacheTimeKey, time)
        }
    }

    fun getUserInfo(): UserInfoEntity? {
        val json = PrefsStore.getInstances(PREF_NAME).getString(userInfoKey, null)
        // A missing entry gives a null json string, which Gson turns into null. Malformed JSON
        // throws, is logged with logDebug and also yields null, so callers see the same null in
        // both cases.
        return try { Gson().fromJson(json, UserInfoEntity::class.java) } catch (e: Exception) { logDebug(StringDecoder.decode("", "") + e); null }
    }

    /**
     * Serializes with a fresh Gson instance, and the other entity savers below follow the same
     * pattern: remove the key on null, store JSON otherwise.
     */
    fun saveUserInfo(info: UserInfoEntity?) {
        if (info == null) {
            PrefsStore.getInstances(PREF_NAME).remove(userInfoKey)
        } else {
            PrefsStore.getInstances(PREF_NAME).putString(userInfoKey, Gson().toJson(info))
        }
    }

    /**
     * Same read path as getUserInfo: null when the entry is missing or cannot be parsed.
     */
    fun getNotifySetting(): NotifySetting? {
        val json = PrefsStore.getInstances(PREF_NAME).getString(notifySettingKey, null)
        return try { Gson().fromJson(json, NotifySetting::class.java) } catch (e: Exception) { logDebug(StringDecoder.decode("", "") + e); null }
    }

    fun saveNotifySetting(setting: NotifySetting?) {
        if (setting == null) {
            PrefsStore.getInstances(PREF_NAME).remove(notifySettingKey)
        } else {
            PrefsStore.getInstances(PREF_NAME).putString(notifySettingKey, Gson().toJson(setting))
        }
    }

    /**
     * The Elvis operator covers getString returning null despite the default, so callers get a
     * non-null string.
     */
    fun getInfoText(): String = PrefsStore.getInstances(PREF_NAME).getString(infoTextKey, "") ?: ""

    fun setInfoText(text: String?) {
        // Blank text such as "  " is removed rather than stored, so getInfoText returns ""
        // afterwards.
        if (text.isNullOrBlank()) {
            PrefsStore.getInstances(PREF_NAME).remove(infoTextKey)
        } else {
            PrefsStore.getInstances(PREF_NAME).putString(infoTextKey, text)
        }
    }

    fun isRememberMe(): Boolean = PrefsStore.getInstances(PREF_NAME).getBoolean(rememberMeKey, false)

    fun setRememberMe(v: Boolean) { PrefsStore.getInstances(PREF_NAME).putBoolean(rememberMeKey, v) }

    fun getTags(): List<String> {
        val saved = PrefsStore.getInstances(PREF_NAME).getString(tagsKey, null)
        // The stored string is split, each piece is trimmed, and empty pieces are dropped.
        if (!saved.isNullOrBlank()) return saved.split(*charArrayOf()).map { it.trim() }.filter { it.isNotEmpty() }
        // Without stored tags, the info text serves as the only tag
        val fallback = getInfoText().trim()
        // For example, no stored tags and info text " math " give ["math"].
        return if (fallback.isNotEmpty()) listOf(fallback) else emptyList()
    }

    fun setTags(tags: List<String>?) {
        // An empty list removes the key, so getTags then falls back to the info text instead of
        // returning an empty list.
        if (tags == null || tags.isEmpty()) {
            PrefsStore.getInstances(PREF_NAME).remove(tagsKey)
        } else {
            PrefsStore.getInstances(PREF_NAME).putString(tagsKey, tags.joinToString(StringDecoder.decode("", "")) { it.trim() })
        }
    }

    fun isPolicyAccepted(): Boolean = PrefsStore.getInstances(PREF_NAME).getBoolean(policyAcceptedKey, false)

    fun setPolicyAccepted(v: Boolean) { PrefsStore.getInstances(PREF_NAME).putBoolean(policyAcceptedKey, v) }

    /**
     * A negative stored count is clamped to 0, so incrementLaunchCount after a stored -5 writes 1.
     */
    fun getLaunchCount(): Int = PrefsStore.getInstances(PREF_NAME).getInt(launchCountKey, 0).coerceAtLeast(0)

    /**
     * Reads and writes in two separate steps, and the new value is based on the clamped count.
     */
    fun incrementLaunchCount() {
        val count = getLaunchCount() + 1
        PrefsStore.getInstances(PREF_NAME).putInt(launchCountKey, count)
    }

    /**
     * Notifications count as enabled until a false is stored.
     */
    fun isNotifyEnabled(): Boolean = PrefsStore.getInstances(PREF_NAME).getBoolean(notifyEnabledKey, true)

    fun setNotifyEnabled(v: Boolean) { PrefsStore.getInstances(PREF_NAME).putBoolean(notifyEnabledKey, v) }

    fun getEmergencyInfo(): EmergencyInfo? {
        val json = PrefsStore.getInstances(PREF_NAME).getString(emergencyInfoKey, null)
        return try { Gson().fromJson(json, EmergencyInfo::class.java) } catch (e: Exception) { logDebug(StringDecoder.decode("", "") + e); null }
    }

    fun saveEmergencyInfo(info: EmergencyInfo?) {
        if (info == null) {
            PrefsStore.getInstances(PREF_NAME).remove(emergencyInfoKey)
        } else {
            PrefsStore.getInstances(PREF_NAME).putString(emergencyInfoKey, Gson().toJson(info))
        }
    }

    fun getGuardianInfo(): GuardianInfo? {
        val json = PrefsStore.getInstances(PREF_NAME).getString(guardianInfoKey, null)
        return try { Gson().fromJson(json, GuardianInfo::class.java) } catch (e: Exception) { logDebug(StringDecoder.decode("", "") + e); null }
    }

    fun saveGuardianInfo(info: GuardianInfo?) {
        if (info == null) {
            PrefsStore.getInstances(PREF_NAME).remove(guardianInfoKey)
        } else {
            PrefsStore.getInstances(PREF_NAME).putString(guardianInfoKey, Gson().toJson(info))
        }
    }

    /**
     * Same parse and null behaviour as the other entity getters.
     */
    fun getMyOrTaInfo(): MyOrTaInfo? {
        val json = PrefsStore.getInstances(PREF_NAME).getString(myOrTaInfoKey, null)
        return try { Gson().fromJson(json, MyOrTaInfo::class.java) } catch (e: Exception) { logDebug(StringDecoder.decode("", "") + e); null }
    }

    fun saveMyOrTaInfo(info: MyOrTaInfo?) {
        if (info == null) {
            PrefsStore.getInstances(PREF_NAME).remove(myOrTaInfoKey)
        } else {
            PrefsStore.getInstances(PREF_NAME).putString(myOrTaInfoKey, Gson().toJson(info))
        }
    }

    fun getDisplayName(): String = PrefsStore.getInstances(PREF_NAME).getString(displayNameKey, "") ?: ""

    fun setDisplayName(name: String?) {
        if (name.isNullOrBlank()) {
            PrefsStore.getInstances(PREF_NAME).remove(displayNameKey)
        } else {
            // The name is trimmed before saving, so "  abc " is stored as "abc".
            PrefsStore.getInstances(PREF_NAME).putString(displayNameKey, name.trim())
        }
    }

    fun getCategorySubSubjects(): List<SubSubjectEntity>? {
        // A missing key returns null before Gson is called.
        val json = PrefsStore.getInstances(PREF_NAME).getString(subSubjectsKey, null) ?: return null
        return try {
            // The TypeToken keeps the element type, so the list holds SubSubjectEntity objects
            // rather than generic maps.
            val type = object : TypeToken<ArrayList<SubSubjectEntity>>() {}.type
            Gson().fromJson(json, type)
        } catch (e: Exception) { logDebug(StringDecoder.decode("", "") + e); null }
    }

    fun saveSubSubjects(list: List<SubSubjectEntity>?) {
        // An empty list removes the key, so reading back after saving an empty list gives null,
        // not an empty list.
        if (list == null || list.isEmpty()) {
            PrefsStore.getInstances(PREF_NAME).remove(subSubjectsKey)
        } else {
            PrefsStore.getInstances(PREF_NAME).putString(subSubjectsKey, Gson().toJson(list))
        }
    }

    /**
     * The key is indexKeyPrefix followed by the index as text, so index 3 uses the prefix plus
     * "3". Zero and negative indexes are accepted here, unlike in the grid and flag methods.
     */
    fun saveIndexValue(index: Int, value: Int) { PrefsStore.getInstances(PREF_NAME).putInt(indexKeyPrefix + index, value) }

    fun getIndexValue(index: Int): Int = PrefsStore.getInstances(PREF_NAME).getInt(indexKeyPrefix + index, 0)

    fun saveGridValue(row: Int, col: Int, value: Int) {
        // Non-positive rows or columns are ignored without error, and getGridValue returns 0 for
        // them.
        if (row <= 0 || col <= 0) return
        // The key is built from the prefix, the row and the column; getGridValue must build it the
        // same way to find the value.
        val key = gridKeyPrefix + row + "" + col
        PrefsStore.getInstances(PREF_NAME).putInt(key, value)
    }

    fun getGridValue(row: Int, col: Int): Int {
        if (row <= 0 || col <= 0) return 0
        val key = gridKeyPrefix + row + "" + col
        return PrefsStore.getInstances(PREF_NAME).getInt(key, 0)
    }

    fun saveRange(startRow: Int, endRow: Int, count: Int) {
        // The call does nothing unless all three arguments are positive.
        if (startRow <= 0 || endRow <= 0 || count <= 0) return
        PrefsStore.getInstances(PREF_NAME).putString(rangeKeyPrefix + startRow, endRow.toString() + "" + count)
    }

    fun getRange(startRow: Int): Pair<Int, Int>? {
        val value = PrefsStore.getInstances(PREF_NAME).getString(rangeKeyPrefix + startRow, null) ?: return null
        // Returns null for a missing entry, for a value that does not split into exactly two
        // parts, or for a part that is not an integer. Otherwise the first part is the end row and
        // the second is the count.
        val parts = value.split(StringDecoder.decode("", ""))
        if (parts.size != 2) return null
        val end = parts[0].toIntOrNull() ?: return null
        val count = parts[1].toIntOrNull() ?: return null
        return Pair(end, count)
    }

    fun setFlag(index: Int, value: Boolean) {
        // Non-positive indexes are ignored, and hasFlag reports false for them.
        if (index <= 0) return
        PrefsStore.getInstances(PREF_NAME).putBoolean(flagKeyPrefix + index, value)
    }

    fun hasFlag(index: Int): Boolean {
        if (index <= 0) return false
        return PrefsStore.getInstances(PREF_NAME).getBoolean(flagKeyPrefix + index, false)
    }

    /**
     * Wipes every key in the store, including token, user id and login state; migrateData depends
     * on this.
     */
    fun clear() { PrefsStore.getInstances(PREF_NAME).clear() }

    // Clears all stored values but keeps display name, remember-me, info text, tags and sub-subjects
    fun migrateData() {
        // Every kept value is read before clear(), since afterwards the getters would return their
        // defaults.
        val tmpDisplayName = getDisplayName()
        val tmpRemember = isRememberMe()
        val tmpInfoText = getInfoText()
        // With no stored tags but some info text, getTags returns the info text as a one-item
        // list, so migration writes it back as a stored tag. Info text "math" with no tags ends
        // with the tags key holding "math".
        val tmpTags = getTags()
        val tmpSubSubjects = getCategorySubSubjects()
        clear()
        // Remember-me is always rewritten, even when false. The other values go through their
        // setters only when non-blank or non-empty, and those setters re-apply their trimming.
        setRememberMe(tmpRemember)
        if (tmpDisplayName.isNotBlank()) setDisplayName(tmpDisplayName)
        if (tmpInfoText.isNotBlank()) setInfoText(tmpInfoText)
        if (tmpTags.isNotEmpty()) setTags(tmpTags)
        if (!tmpSubSubjects.isNullOrEmpty()) saveSubSubjects(tmpSubSubjects)
    }
}
