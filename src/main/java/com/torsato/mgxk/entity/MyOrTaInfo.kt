/*
 * Maps the JSON fields matched_user_nickname and matched_user_phone onto the IInfo name and phone
 * getters.
 */
package com.torsato.mgxk.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class MyOrTaInfo(@SerializedName("matched_user_nickname")
                      val name: String,
                      @SerializedName("matched_user_phone")
                      val phone: String): IInfo(), Serializable {
    override fun getNameStr(): String = name
    override fun getPhoneStr(): String = phone
    /**
     * This record carries no ID number or email, so both getters return empty strings.
     */
    override fun getIdNumberStr(): String = ""
    override fun getEmailStr(): String = ""
}
