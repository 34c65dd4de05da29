/*
 * Maps one row of the Room table questions. Every column is nullable and defaults to null, so a
 * row can be built with any subset of fields. The numeric type code decides whether the row counts
 * as a choice question. Options, answer and explanation are held as plain strings.
 */
package com.torsato.mgxk.entity.database

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.obfuscation.strings.decode.StringDecoder

@Keep
@Entity(tableName = "questions")
data class Question(
    @PrimaryKey
    var id: Int? = null,
    var area_code: Int? = null,
    var type: Int? = null,
    var question: String? = null,
    var options: String? = null,
    var answer: String? = null,
    var explain: String? = null,
    var scores: Int? = null
) {

    /**
     * 是否为选择题（type 为 1、2 或 3）。
     */
    fun isChoiceQuestion(): Boolean {
        // A null type or any other code gives false; for example, type 4 returns false and type 2
        // returns true.
        return type == 1 || type == 2 || type == 3
    }

    override fun toString(): String {
        return "${StringDecoder.decode("", "")}$id${StringDecoder.decode("", "")}$area_code${StringDecoder.decode("", "")}$type${StringDecoder.decode("", "")}$question${StringDecoder.decode("", "")}$options${StringDecoder.decode("", "")}$answer${StringDecoder.decode("", "")}$explain${StringDecoder.decode("", "")}$scores"
    }
}
