/*
 * Defines a Room table of frequently missed questions, each tied to a question-bank file name plus
 * sub-subject and subject ids. The unique index allows one row per file, sub-subject, subject and
 * question combination, so inserting a duplicate conflicts. The second index serves lookups by
 * file and subject ordered by displayOrder.
 */
package com.torsato.mgxk.entity.database

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import stringprotect.runtime.decoder.decoder.StringDecoder

/**
 * 高频错题记录表
 */
@Keep
@Entity(
    tableName = "high_frequency_wrong_question",
    indices = [
        Index(value = ["dbFileName", "subSubjectId", "subjectId", "questionId"], unique = true),
        Index(value = ["dbFileName", "subjectId", "displayOrder"])
    ]
)
/**
 * id defaults to 0 so Room generates a key on insert. The other fields have no defaults and must
 * be supplied.
 */
data class HighFrequencyWrongQuestion(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,

    /**
     * 题库数据库文件名
     */
    var dbFileName: String,
    var subSubjectId: Int,
    var subjectId: Int,
    var questionId: Int,
    var displayOrder: Int,
    var createdAt: Long
) {
    /**
     * Prints all seven fields in declaration order, each behind a decoded label.
     */
    override fun toString(): String = buildString {
        append(StringDecoder.decode("", ""))
        append(id)
        append(StringDecoder.decode("", ""))
        append(dbFileName)
        append(StringDecoder.decode("", ""))
        append(subSubjectId)
        append(StringDecoder.decode("", ""))
        append(subjectId)
        append(StringDecoder.decode("", ""))
        append(questionId)
        append(StringDecoder.decode("", ""))
        append(displayOrder)
        append(StringDecoder.decode("", ""))
        append(createdAt)
        append("")
    }
}
