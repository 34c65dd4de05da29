package com.torsato.mgxk.adapter

data class FavoriteQuestion2(
    val questionId: Int,
    val title: String,
    val favoritedAt: Long,
    val timeText: String
)
