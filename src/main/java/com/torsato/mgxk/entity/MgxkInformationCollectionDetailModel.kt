/*
 * Immutable pair of a non-null title and des string.
 */
package com.torsato.mgxk.entity

import androidx.annotation.Keep

@Keep
data class MgxkInformationCollectionDetailModel(
    val title: String,
    val des: String
)
