/*
 * Holds a load outcome: success flag, optional message, optional sub-subject list.
 */
package com.torsato.app.utils

import com.torsato.mgxk.entity.SubSubjectEntity

data class SubjectLoadResult(
    val success: Boolean,
    val message: String? = null,
    val subjects: List<SubSubjectEntity>? = null
)
