/*
 * Models one answer choice in an exercise. The label and text are fixed, while the correctness and
 * selection flags are vars that are changed in place. Because equals and hashCode include those
 * flags, an item must not be mutated while it sits in a hashed set or serves as a map key.
 */
package com.torsato.mgxk.entity

import androidx.annotation.Keep

import fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn

@Keep
data class ExerciseItemEntity(
		val index: String?,
		val content: String?,
		var correct: Int? = null,
		var isSelected: Boolean = false
) {
	override fun toString(): String {
		return Fuk3ib48nn.i6idxj("", "") + index +
				Fuk3ib48nn.i6idxj("", "") + content +
				Fuk3ib48nn.i6idxj("", "") + correct +
				Fuk3ib48nn.i6idxj("", "") + isSelected + ""
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ExerciseItemEntity) return false
		if (index != other.index) return false
		if (content != other.content) return false
		if (correct != other.correct) return false
		if (isSelected != other.isSelected) return false
		return true
	}

	override fun hashCode(): Int {
		// Null fields hash as 0, and isSelected hashes as 1 or 0. For example, an unselected item
		// whose fields are all null hashes to 0 at every step.
		var result = index?.hashCode() ?: 0
		result = 31 * result + (content?.hashCode() ?: 0)
		result = 31 * result + (correct?.hashCode() ?: 0)
		result = 31 * result + (if (isSelected) 1 else 0)
		return result
	}
}
