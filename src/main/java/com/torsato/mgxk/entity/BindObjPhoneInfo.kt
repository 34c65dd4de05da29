/*
 * Holds one report as raw JSON text plus its time, which Gson fills from the report_data and
 * report_time keys. The text is turned into a PhoneInfo only when it is read. Equality and hash
 * use both strings, so two records match only when text and time match exactly.
 */
package com.torsato.mgxk.entity

import androidx.annotation.Keep

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn

@Keep
data class BindObjPhoneInfo(
	@SerializedName("report_data")
	val reportData: String,
	@SerializedName("report_time")
	val reportTime: String
) {
	/**
	 * Parses again on every read, with no caching. Blank text returns null, and malformed JSON is
	 * printed and also gives null, so callers cannot tell empty input from invalid input.
	 */
	val phoneInfo: PhoneInfo? get() {
		val result = reportData.trim()
		if (result.isEmpty()) return null
		return try {
			Gson().fromJson(result, PhoneInfo::class.java)
		} catch (ex: Exception) {
			ex.printStackTrace()
			null
		}
	}

	override fun toString(): String {
		return Fuk3ib48nn.i6idxj("", "") + reportData + Fuk3ib48nn.i6idxj("", "") + reportTime + ""
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is BindObjPhoneInfo) return false
		if (reportData != other.reportData) return false
		if (reportTime != other.reportTime) return false
		return true
	}

	override fun hashCode(): Int {
		var result = reportData.hashCode()
		result = 31 * result + reportTime.hashCode()
		return result
	}
}
