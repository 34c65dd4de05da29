package com.torsato.mgxk.fragment

import android.view.View
import com.torsato.quiz.database.AppDatabase
import com.torsato.quiz.database.getQuestionsByIds
import com.torsato.mgxk.entity.database.Question
import com.torsato.mgxk.entity.database.UserExam
import com.torsato.app.utils.DatabaseHolder
import com.torsato.app.utils.DatabaseProvider
import com.torsato.app.utils.ExamSubjectLookup
import com.torsato.app.utils.TimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class MgxkExerciseFragmentDatabaseLoader {
    suspend fun load(): AppDatabase = DatabaseProvider.getDatabase()
}

class MgxkExerciseFragmentQuestionLoader(
    private val database: AppDatabase?,
    private val ids: List<Int>
) {
    suspend fun load(): List<Question> = database?.getQuestionDao()?.getQuestionsByIds(ids) ?: emptyList()
}

class MgxkExerciseFragmentExamSaver(
    private val exam: UserExam,
    private val index: Int,
    private val text: String
) {
    suspend fun save() {
        DatabaseHolder.getUserExamDao().insert(exam)
        if (index > 0) ExamSubjectLookup.record(text, index)
    }
}

// Shows the remaining time once per second down to zero, then notifies the fragment
class MgxkExerciseFragmentCountdownTimer(
    private var remainingTime: Int,
    private val fragment: MgxkExerciseFragment
) {
    tailrec suspend fun countdown() {
        if (remainingTime < 0) {
            if (!fragment.isAdded) return
            fragment.onCountdownFinished()
            return
        }

        val currentTime = remainingTime--
        if (!fragment.isAdded) return

        fragment.getBinding().countdownLayout.visibility = View.VISIBLE
        fragment.getBinding().countdownText.text = TimeFormatter.format(currentTime)

        delay(1000)
        countdown()
    }
}

class MgxkExerciseFragmentStatusDispatcher(
    private val index: Int,
    private val fragment: MgxkExerciseFragment
) {
    suspend fun dispatch() {
        val done = DatabaseHolder.getExamStatusDao().isDone(index)
        withContext(Dispatchers.Main) {
            MgxkExerciseFragmentMainThreadUpdater(index, done, fragment).update()
        }
    }

    // Applies the status only if the fragment is still on the same page
    class MgxkExerciseFragmentMainThreadUpdater(
        private val index: Int,
        private val done: Boolean,
        private val fragment: MgxkExerciseFragment
    ) {
        suspend fun update() {
            if (!fragment.isAdded) return
            if (fragment.getCurrentPage() == index) {
                fragment.updateStatus(done)
                fragment.loadNextQuestion()
            }
        }
    }
}
