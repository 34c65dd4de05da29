/*
 * Holds one emergency contact (name, phone and email) that Gson reads from the contact_* keys. It
 * exposes these through the IInfo getters, so code written against IInfo can handle it without
 * knowing the concrete type. Equality and hash use the same three fields.
 */
package com.torsato.mgxk.entity

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn

import java.io.Serializable

@Keep
data class EmergencyInfo(
		@SerializedName("contact_name")
		val name: String,
		@SerializedName("contact_phone")
		val phone: String,
		@SerializedName("contact_email")
		val email: String,
) : IInfo(), Serializable {

	override fun getNameStr(): String = name
	override fun getPhoneStr(): String = phone
	override fun getEmailStr(): String = email
	/**
	 * A contact carries no ID number, so this returns an empty string rather than null. This keeps
	 * the getter's non-null String contract.
	 */
	override fun getIdNumberStr(): String = ""

	override fun toString(): String {
		return Fuk3ib48nn.i6idxj("", "") + name +
				Fuk3ib48nn.i6idxj("", "") + phone +
				Fuk3ib48nn.i6idxj("", "") + email + ""
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is EmergencyInfo) return false
		if (name != other.name) return false
		if (phone != other.phone) return false
		if (email != other.email) return false
		return true
	}

	override fun hashCode(): Int {
		var result = name.hashCode()
		result = 31 * result + phone.hashCode()
		result = 31 * result + email.hashCode()
		return result
	}
}
