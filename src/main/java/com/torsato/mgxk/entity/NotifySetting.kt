/*
 * Holds notification settings read from JSON, stores each switch as an integer flag, and exposes
 * Boolean checks for three of them.
 */
package com.torsato.mgxk.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotifySetting(@SerializedName("is_notify")
                         var isNotify: Int, @SerializedName("is_notify_contact")
                         var isNotifyEmergency: Int, @SerializedName("is_notify_guardian")
                         var isNotifyGuardian: Int, @SerializedName("notify_time")
                         var notifyTime: String, @SerializedName("alarm_time")
                         var alarmTime: Int) {
    // A flag value of 1 means the option is switched on
    fun isNotify(): Boolean {
        // Any value other than exactly 1, such as 0 or 2, counts as off.
        return isNotify == 1
    }

    fun isNotifyEmergency(): Boolean {
        return isNotifyEmergency == 1
    }

    fun isNotifyGuardian(): Boolean {
        return isNotifyGuardian == 1
    }
}
