/*
 * Holds one user's guardian, contact and notification settings as Gson maps them from the
 * snake_case JSON keys, and is Serializable. Derived getters turn raw values into usable defaults:
 * an alarmTime of 0 reads as 48, and a blank clockInTime reads as the DateUtils default. Each
 * notify flag counts as enabled only when it equals exactly 1, so a value of 2 reads as disabled.
 * The equals, hashCode and toString overrides all walk the twelve constructor fields in
 * declaration order.
 */
package com.torsato.mgxk.entity

import androidx.annotation.Keep

import com.torsato.app.utils.DateUtils
import com.google.gson.annotations.SerializedName

import obfuscation.strings.codec.codec.StringDecoder

import java.io.Serializable

/**
 * 全部设置信息数据类
 *
 * @property guardianName 监护人姓名
 * @property guardianPhone 监护人电话号码
 * @property guardianSfz 监护人身份证号码
 * @property contactName 联系人姓名
 * @property contactPhone 联系人电话号码
 * @property contactEmail 联系人邮箱
 * @property isNotify 是否启用通知功能
 * @property isNotifyContact 是否向联系人发送通知
 * @property isNotifyGuardian 是否向监护人发送通知
 * @property alarmTime 报警时间
 * @property notifyTime 通知时间
 * @property clockInTime 打卡时间
 */
@Keep
data class AllInfoSetting(
    @SerializedName("guardian_name") val guardianName: String,
    @SerializedName("guardian_phone") val guardianPhone: String,
    @SerializedName("guardian_sfz") val guardianSfz: String,
    @SerializedName("contact_name") val contactName: String,
    @SerializedName("contact_phone") val contactPhone: String,
    @SerializedName("contact_email") val contactEmail: String,
    @SerializedName("is_notify") val isNotify: Int,
    @SerializedName("is_notify_contact") val isNotifyContact: Int,
    @SerializedName("is_notify_guardian") val isNotifyGuardian: Int,
    @SerializedName("alarm_time") val alarmTime: Int,
    @SerializedName("notify_time") val notifyTime: String,
    @SerializedName("clock_in_time") val clockInTime: String
) : Serializable {

    /**
     * 报警时间，未设置（为 0）时默认为 48
     */
    val alarmTimeCheck: Int
        get() = if (alarmTime == 0) 48 else alarmTime

    /**
     * 打卡时间，去除首尾空白后为空时使用默认值
     */
    val clockInTimeCheck: String
        get() = clockInTime.trim().ifEmpty {
            // Runs only when the trimmed text is empty, so "  " yields the default. A non-blank
            // value comes back trimmed: " 08:00 " becomes "08:00".
            DateUtils.getDefaultClockInTime()
        }

    /**
     * 是否启用通知功能
     */
    val isNotifyEnabled: Boolean
        get() = isNotify == 1

    /**
     * 是否向联系人发送通知
     */
    val isNotifyContactEnabled: Boolean
        get() = isNotifyContact == 1

    /**
     * 是否向监护人发送通知
     */
    val isNotifyGuardianEnabled: Boolean
        get() = isNotifyGuardian == 1

    /**
     * 检查两个对象是否相等
     *
     * @param other 另一个对象
     * @return 是否相等
     */
    override fun equals(other: Any?): Boolean {
        // Same reference is equal without any field checks.
        if (this === other) return true
        // The type check also returns false for null, so the field comparisons below never see a
        // null other.
        if (other !is AllInfoSetting) return false
        // Compares raw stored values, not the derived getters. So alarmTime 0 and alarmTime 48 are
        // unequal even though both report alarmTimeCheck 48.
        if (guardianName != other.guardianName) return false
        if (guardianPhone != other.guardianPhone) return false
        if (guardianSfz != other.guardianSfz) return false
        if (contactName != other.contactName) return false
        if (contactPhone != other.contactPhone) return false
        if (contactEmail != other.contactEmail) return false
        if (isNotify != other.isNotify) return false
        if (isNotifyContact != other.isNotifyContact) return false
        if (isNotifyGuardian != other.isNotifyGuardian) return false
        if (alarmTime != other.alarmTime) return false
        if (notifyTime != other.notifyTime) return false
        if (clockInTime != other.clockInTime) return false
        return true
    }

    /**
     * 计算对象的哈希值
     *
     * @return 哈希值
     */
    override fun hashCode(): Int {
        // Folds the same twelve fields as equals, in the same order, with the 31 multiplier, so
        // objects that are equal hash equally. Int overflow simply wraps, which is harmless for a
        // hash.
        var result = guardianName.hashCode()
        result = 31 * result + guardianPhone.hashCode()
        result = 31 * result + guardianSfz.hashCode()
        result = 31 * result + contactName.hashCode()
        result = 31 * result + contactPhone.hashCode()
        result = 31 * result + contactEmail.hashCode()
        // Int fields serve as their own hash codes and are added directly.
        result = 31 * result + isNotify
        result = 31 * result + isNotifyContact
        result = 31 * result + isNotifyGuardian
        result = 31 * result + alarmTime
        result = 31 * result + notifyTime.hashCode()
        result = 31 * result + clockInTime.hashCode()
        return result
    }

    /**
     * 获取对象的字符串表示
     *
     * @return 字符串表示
     */
    override fun toString(): String {
        // Builds the text by appending a decoded label piece before each field, in declaration
        // order.
        var result = StringDecoder.decode("", "")
        result += guardianName
        result += StringDecoder.decode("", "")
        result += guardianPhone
        result += StringDecoder.decode("", "")
        result += guardianSfz
        result += StringDecoder.decode("", "")
        result += contactName
        result += StringDecoder.decode("", "")
        result += contactPhone
        result += StringDecoder.decode("", "")
        result += contactEmail
        result += StringDecoder.decode("", "")
        // Appending an Int to a String uses its decimal form, so an isNotify of 1 appends "1".
        result += isNotify
        result += StringDecoder.decode("", "")
        result += isNotifyContact
        result += StringDecoder.decode("", "")
        result += isNotifyGuardian
        result += StringDecoder.decode("", "")
        result += alarmTime
        result += StringDecoder.decode("", "")
        result += notifyTime
        result += StringDecoder.decode("", "")
        result += clockInTime
        // Appending the empty string leaves the result unchanged, so the string ends with the
        // clockInTime value.
        result += ""
        return result
    }

}
