package com.torsato.mgxk.fragment

import androidx.recyclerview.widget.RecyclerView
import com.torsato.about.R
import com.torsato.quiz.database.AppDatabase
import com.torsato.quiz.database.getQuestionsByIds
import com.torsato.mgxk.entity.database.FavoriteQuestion
import com.torsato.mgxk.entity.database.Question
import com.torsato.app.utils.DatabaseHolder
import com.torsato.app.utils.DatabaseProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MgxkDailyPracticeFragment {
    private class RefreshAdapterState(
        private val fragment: MgxkDailyPracticeFragment,
        private val collected: HashMap<Int, Boolean>,
        private val newCollected: HashMap<Int, Boolean>
    ) {
        lateinit var adapter: RecyclerView.Adapter<QuestionNumberHolder>
        
        suspend operator fun invoke() {
            // Skip the update once the fragment or its view is gone
            if (fragment.isAdded && fragment.rawBinding != null) {
                collected.clear()
                collected.putAll(newCollected)
                adapter.notifyDataSetChanged()
            }
        }
    }
    
    private class ToggleFavorite(private val questionId: Int, private val fragment: MgxkDailyPracticeFragment) {
        suspend operator fun invoke() {
            val dao = DatabaseHolder.favoriteDao()
            val isCollected = dao.isFavorite(questionId)
            
            if (isCollected) {
                dao.deleteByQuestionId(questionId)
            } else {
                dao.insert(FavoriteQuestion(questionId, System.currentTimeMillis()))
            }
            
            withContext(Dispatchers.Main) {
                if (!fragment.isAdded) return@withContext
                fragment.isCollected = !isCollected
                fragment.refreshCollectIcon()
                fragment.showToastById(if (fragment.isCollected) R.string.mgxk_collect_success else R.string.mgxk_cancel_collect_success)
            }
        }
    }
    
    private class UpdateCollectState(
        private val fragment: MgxkDailyPracticeFragment,
        private val questionId: Int,
        private val collected: Boolean
    ) {
        suspend operator fun invoke() {
            if (!fragment.isAdded) return
            // Only apply the state if the user is still on the same question
            if (fragment.getCurrentQuestionId() == questionId) {
                fragment.isCollected = collected
                fragment.refreshCollectIcon()
            }
        }
    }

    private class LoadDatabase {
        suspend operator fun invoke(): AppDatabase {
            return DatabaseProvider.getDatabase()
        }
    }

    private class LoadQuestions(private val database: AppDatabase?, private val ids: List<Int>) {
        suspend operator fun invoke(): List<Question> {
            return database?.questionDao()?.getQuestionsByIds(ids) ?: emptyList()
        }
    }
}
