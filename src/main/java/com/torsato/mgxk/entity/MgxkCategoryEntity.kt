/*
 * Immutable holder pairing a list of category entries with a list of integer collect values.
 */
package com.torsato.mgxk.entity

import androidx.annotation.Keep

@Keep
data class MgxkCategoryEntity(
    val list: List<MgxkItemCategoryEntity>,
    val collect: List<Int>,
)
