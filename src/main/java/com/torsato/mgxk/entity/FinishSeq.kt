/*
 * Records the outcome of one answered item: the answer text, an is_correct integer flag and the
 * item's sequence number. Equality and hash use all three, and Serializable lets the whole record
 * be written out as one object.
 */
package com.torsato.mgxk.entity

import androidx.annotation.Keep

import fyfvlp.gilcblwj.oh3a0fhly.oh3a0fhly.Fuk3ib48nn

import java.io.Serializable

@Keep
data class FinishSeq(
        val answer: String,
        val is_correct: Int,
        val seq: Int
) : Serializable {
    override fun toString(): String {
        return Fuk3ib48nn.i6idxj("", "") + answer +
                Fuk3ib48nn.i6idxj("", "") + is_correct +
                Fuk3ib48nn.i6idxj("", "") + seq + ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinishSeq) return false
        if (answer != other.answer) return false
        if (is_correct != other.is_correct) return false
        if (seq != other.seq) return false
        return true
    }

    override fun hashCode(): Int {
        var result = answer.hashCode()
        // Both Int fields are folded in directly. For example, an answer hash h, is_correct 1 and
        // seq 2 give 31*(31*h+1)+2.
        result = 31 * result + is_correct
        result = 31 * result + seq
        return result
    }

}
