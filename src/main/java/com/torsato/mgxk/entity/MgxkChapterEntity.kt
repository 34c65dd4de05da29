/*
 * Serializable chapter descriptor whose fields all have defaults, so callers name only the ones
 * they need; exam is the only mutable property, and the two flags default to false.
 */
package com.torsato.mgxk.entity

import androidx.annotation.Keep
import com.torsato.mgxk.entity.database.Exam
import java.io.Serializable

@Keep
data class MgxkChapterEntity(
    val examSubjectId: Int? = null, //考试的科目id
    val syncChapterProgress: Boolean = false,
    val subjectId: Int? = null,
    val chapterId: Int? = null,
    val name: String? = null,
    val questionIds: ArrayList<Int>? = null,
    var exam: Exam? = null,
    val fromMyExamHistory: Boolean = false //从我的考试记录中跳转
) : Serializable
