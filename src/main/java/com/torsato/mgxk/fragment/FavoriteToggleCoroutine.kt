/*
 * Flips a question's favourite state in the database, then updates the screen on the main thread
 * using the state read before the flip.
 */
package com.torsato.mgxk.fragment

import com.torsato.mgxk.entity.database.FavoriteQuestion
import com.torsato.app.utils.DatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 收藏切换协程。
internal suspend fun toggleFavorite(questionId: Int, fragment: MgxkExerciseFragment) {
    val dao = DatabaseHolder.getFavoriteQuestionDao()
    val isFavorite = dao.isFavorite(questionId)
    if (isFavorite) {
        dao.deleteByQuestionId(questionId)
    } else {
        // The current time in milliseconds is stored with the question id.
        dao.insert(FavoriteQuestion(questionId, System.currentTimeMillis()))
    }
    withContext(Dispatchers.Main) { updateFavoriteUi(fragment, isFavorite) }
}
