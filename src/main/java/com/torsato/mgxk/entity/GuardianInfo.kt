/*
 * Holds a guardian's name, phone and ID number, read from JSON by Gson through the serialized
 * keys, and returns them through the IInfo accessors.
 */
package com.torsato.mgxk.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class GuardianInfo(
    @SerializedName("guardian_name")
    val name:String,
    @SerializedName("guardian_phone")
    val phone:String,
    @SerializedName("guardian_sfz")
    val idNumber:String
):IInfo(),Serializable{
    override fun getNameStr(): String {
        return name;
    }

    override fun getPhoneStr(): String {
        return phone;
    }

    /**
     * No email field exists here, so this returns an empty string.
     */
    override fun getEmailStr(): String {
        return "";
    }

    override fun getIdNumberStr(): String {
        return idNumber;
    }

}
