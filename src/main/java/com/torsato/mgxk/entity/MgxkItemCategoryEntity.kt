/*
 * A serializable category record holding several integer sequence lists and a list of FinishSeq
 * entries.
 */
package com.torsato.mgxk.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MgxkItemCategoryEntity(
    val collect: List<Int>? = null,
    val category_name: String? = null,
    val finish_seq:List<FinishSeq> = emptyList(),
    val single_seq: List<Int> = emptyList(),
    val multi_seq: List<Int> = emptyList(),
    val unknow_seq: List<Int> ? = null,
): Serializable
