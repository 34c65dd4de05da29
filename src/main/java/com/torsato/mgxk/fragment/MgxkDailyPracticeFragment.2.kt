package com.torsato.mgxk.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torsato.quiz.database.AppDatabase
import com.torsato.app.utils.AnswerRepository
import com.torsato.app.utils.DatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MgxkDailyPracticeFragment {
    private inner class ApplyDayStatus(private val position: Int) {
        suspend operator fun invoke() {
            val isCollected =
                DatabaseHolder.Instance.database.isCollected(position)
            withContext(Dispatchers.Main) {
                UpdateCollectState(position, isCollected)
            }
        }
    }

    private inner class QueryPracticeDays(
        private val database: AppDatabase,
        private val position: Int,
        private val language: String
    ) {
        suspend operator fun invoke(): List<Int> {
            val practiceDate = practiceDate
            return buildQuestionIdsOf(database, practiceDate, position, language)
        }
    }

    private inner class CountPractice(
        private val position: Int,
        private val language: String,
        private val questionIds: List<Int>
    ) {
        suspend operator fun invoke(): Int {

            return AnswerRepository.countPracticed(
                position,
                language,
                practiceDate.toString(),
                questionIds
            )
        }
    }

    private class ItemSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return

            outRect.bottom = spacing
            outRect.right = spacing
        }
    }

    private inner class JumpToPageAction(
        private val position: Int,
        private val dialog: androidx.appcompat.app.AlertDialog
    ) : () -> Unit {
        override fun invoke() {
            binding.viewPager.setCurrentItem(position, true)
            dialog.dismiss()
        }
    }
}
