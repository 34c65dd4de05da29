/*
 * Refreshes the given practice states against the text-exercise answer DAO on the IO dispatcher,
 * then passes the result to the fragment's adapter.
 */
package com.torsato.mgxk.fragment

import com.torsato.app.utils.DatabaseHolder
import com.torsato.mgxk.adapter.PracticeState
import com.torsato.mgxk.category.CategoryListBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProgressObserver(fragment: MgxkChapterPracticeFragment, unsorted: MutableList<PracticeState>) {
     val progressData = withContext(Dispatchers.IO) {
         CategoryListBuilder.refreshStates(DatabaseHolder.getTextExerciseAnswerDao(), unsorted)
     }
    // This runs only after withContext returns, back on the caller's dispatcher rather than IO, so
    // the adapter receives the refreshed list.
    fragment.adapter.submitList(progressData)
}
