/*
 * Carries a matched user's avatar URL, nickname, phone and matched day, as Gson reads them from
 * the matched_user_* and matched_day keys. Equality and hash cover all four fields, so two
 * instances are interchangeable as set members or map keys only when every field agrees.
 */
package com.torsato.mgxk.entity

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn

@Keep
data class BindObjUserInfo(
	@SerializedName("matched_user_headimgurl")
	val headImgUrl: String,
	@SerializedName("matched_user_nickname")
	val name: String,
	@SerializedName("matched_user_phone")
	val phone: String,
	@SerializedName("matched_day")
	val matchedDay: Int
) {
	override fun toString(): String {
		return Fuk3ib48nn.i6idxj("", "") + headImgUrl + Fuk3ib48nn.i6idxj("", "") + name +
				Fuk3ib48nn.i6idxj("", "") + phone + Fuk3ib48nn.i6idxj("", "") + matchedDay + ""
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is BindObjUserInfo) return false
		if (headImgUrl != other.headImgUrl) return false
		if (name != other.name) return false
		if (phone != other.phone) return false
		if (matchedDay != other.matchedDay) return false
		return true
	}

	override fun hashCode(): Int {
		var result = headImgUrl.hashCode()
		result = 31 * result + name.hashCode()
		result = 31 * result + phone.hashCode()
		// matchedDay is an Int, so it is added directly instead of being hashed. For example, a
		// prior result of 0 and a matchedDay of 3 give 31*0+3 = 3.
		result = 31 * result + matchedDay
		return result
	}
}
