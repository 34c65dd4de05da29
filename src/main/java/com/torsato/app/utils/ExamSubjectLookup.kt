package com.torsato.app.utils

// The exam subject of each saved user exam, by exam id.
object ExamSubjectLookup {

    private const val PREFS_NAME = "exam_subjects"

    fun record(examId: String, subjectId: Int) {
        PrefsStore.getInstances(PREFS_NAME).putInt(examId, subjectId)
    }

    fun lookup(examId: String): Int? =
        PrefsStore.getInstances(PREFS_NAME).getInt(examId, 0).takeIf { it > 0 }
}
