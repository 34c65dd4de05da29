/*
 * Gson-mapped device snapshot of battery, screen time, unlock count and network name, each bound
 * to a snake_case JSON key.
 */
package com.torsato.mgxk.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

 @Keep
data class PhoneInfo(
    @SerializedName("phone_battery") val phoneBattery:Int,
    @SerializedName("screen_time") val screenTime:Int,
    //解锁次数
    @SerializedName("unlock_counts") val unlockCounts:Int,
    @SerializedName("network_name") val networkName:String)
