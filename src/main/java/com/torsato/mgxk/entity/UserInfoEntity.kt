/*
 * Serializable user profile mapped by Gson. The name field is mutable and, like phone, non-null.
 * The id, avatar, invitation code and token fields default to null.
 */
package com.torsato.mgxk.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class UserInfoEntity (
    val id: Int? = null,
    val avatar: String? = null,
    @SerializedName("nick_name")
    var name: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("invitation_code")
    val invitationCode: String? = null,
    val token: String? = null,
    ) : Serializable
