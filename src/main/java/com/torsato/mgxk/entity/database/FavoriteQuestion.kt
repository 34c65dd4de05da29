/*
 * Defines a Room table of favorited questions keyed by questionId, so each question can appear at
 * most once, along with the time it was favorited.
 */
package com.torsato.mgxk.entity.database

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import stringprotect.runtime.decoder.decoder.StringDecoder

/**
 * 收藏题目表
 */
@Keep
@Entity(tableName = "favorite_question")
data class FavoriteQuestion(
    @PrimaryKey var questionId: Int,  // 题目ID，作为主键
    var favoritedAt: Long             // 收藏时间戳
) {
    /**
     * Prints questionId and then favoritedAt, each preceded by a decoded label.
     */
    override fun toString(): String = buildString {
        append(StringDecoder.decode("", ""))
        append(questionId)
        append(StringDecoder.decode("", ""))
        append(favoritedAt)
        append("")
    }
}
