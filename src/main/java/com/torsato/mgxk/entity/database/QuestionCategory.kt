/*
 * Maps one row of the Room table question_category. Under its own id, each row pairs one
 * category_id with one question_id.
 */
package com.torsato.mgxk.entity.database

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.obfuscation.strings.decode.StringDecoder

@Keep
@Entity(tableName = "question_category")
data class QuestionCategory(
    @PrimaryKey
    var id: Int? = null,
    var category_id: Int? = null,
    var question_id: Int? = null
) {
    override fun toString(): String {
        // Values appear in declaration order: id, category_id, then question_id.
        return "${StringDecoder.decode("", "")}$id${StringDecoder.decode("", "")}$category_id${StringDecoder.decode("", "")}$question_id"
    }
}
