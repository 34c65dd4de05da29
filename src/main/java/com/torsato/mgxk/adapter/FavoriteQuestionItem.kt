/*
 * Holds one favourited question's id, title, favourite time and display text.
 */
package com.torsato.mgxk.adapter

data class FavoriteQuestionItem(
    val questionId: Int,
    val title: String,
    val favoritedAt: Long,
    val timeText: String
)
