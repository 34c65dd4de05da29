/*
 * Groups a title with a mutable list of detail models and an optional extra string.
 */
package com.torsato.mgxk.entity

import androidx.annotation.Keep

@Keep
data class MgxkInformationCollectionModel(
    val title: String,
    val detailList: ArrayList<MgxkInformationCollectionDetailModel>,
    val noDataStr: String = ""
)
