/*
 * Clears stored progress and answer records for one subject and chapter, then switches to the main
 * thread to show a message and refresh.
 */
package com.torsato.mgxk.fragment

import com.torsato.app.utils.DatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 重置进度与答题记录后在主线程刷新界面。
internal suspend fun setupCache(subjectId: Int, chapterId: Int, fragment: MgxkExerciseFragment) {
    DatabaseHolder.progressDao().resetProgress(subjectId, chapterId)
    DatabaseHolder.answerDao().resetProgress(subjectId, chapterId)
    withContext(Dispatchers.Main) { notifyCacheError(fragment) }
}
