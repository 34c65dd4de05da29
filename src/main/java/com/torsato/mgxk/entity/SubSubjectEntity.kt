/*
 * Serializable sub-subject record, linked to its parent entry through parent_id.
 */
package com.torsato.mgxk.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SubSubjectEntity (
    val id: Int,
    val name: String,
    val parent_id: Int,
    val url: String,
): Serializable
