/*
 * Supplies the sub-subject list and resolves sub-subject ids to names. The list comes from
 * SpUtils, or from two built-in entries (ids 30 and 31, both under parent 1) when the stored list
 * is null or empty.
 */
package com.torsato.mgxk.entity

import com.torsato.app.utils.SpUtils
import guard.strings.codec.codec.StringDecoder

/**
 * 二级学段列表：优先使用本地保存的数据，没有时使用内置的默认数据。
 */
object SubSubjectEntityUtil {

    const val PRIMARY_SUBJECT_ID = 30
    const val INTERMEDIATE_SUBJECT_ID = 31

    private val defaultData = listOf(
        SubSubjectEntity(PRIMARY_SUBJECT_ID, StringDecoder.decode("", ""), 1, StringDecoder.decode("", "")),
        SubSubjectEntity(INTERMEDIATE_SUBJECT_ID, StringDecoder.decode("", ""), 1, StringDecoder.decode("", ""))
    )

    fun getData(): List<SubSubjectEntity> =
        SpUtils.getCategorySubSubjects()?.takeIf { it.isNotEmpty() }
            ?: defaultData

    /**
     * For ids 30 and 31 the built-in name is used even if a stored entry has another name. Other
     * ids are looked up through getData, and an unknown id gives an empty string.
     */
    fun displayName(subjectId: Int): String =
        defaultData.find { it.id == subjectId }?.name
            ?: getData().find { it.id == subjectId }?.name
            ?: ""

    fun persistCategorySubjects(subjects: List<SubSubjectEntity>) {
        SpUtils.saveSubSubjects(subjects)
    }
}
