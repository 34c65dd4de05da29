/*
 * Checks the MgxkExamHistoryAdapter score and its pass text. calculateScore returns the stored
 * total_score when there is one; otherwise it adds up the scores of the correct answers. In the
 * example, 10 + 49.5 = 59.5: the wrong 50 is skipped and the correct answer with a null score adds
 * nothing. The two rows are bound directly through onCreateViewHolder and onBindViewHolder: 59.5
 * reads "Not passed" and a stored 60 reads "Passed".
 */
package com.torsato.mgxk.adapter

import android.app.Application
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torsato.mgxk.entity.database.Exam
import com.torsato.mgxk.entity.database.ExamQuestion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExamHistoryScoreTest {

    @Test
    fun scoreIsTheStoredTotalElseTheCorrectAnswersAndPassNeedsSixty() {
        assertEquals(75f, MgxkExamHistoryAdapter.calculateScore(Exam(total_score = 75f, questions = listOf(ExamQuestion(1, 10f, "A", true)))))
        val answers = listOf(ExamQuestion(1, 10f, "A", true), ExamQuestion(2, 49.5f, "B", true), ExamQuestion(3, 50f, "C", false), ExamQuestion(4, null, "D", true))
        assertEquals(59.5f, MgxkExamHistoryAdapter.calculateScore(Exam(questions = answers)))

        val adapter = MgxkExamHistoryAdapter {}
        adapter.submitList(listOf(Exam(title = "A", questions = answers), Exam(title = "B", total_score = 60f)))
        val parent = RecyclerView(RuntimeEnvironment.getApplication()).apply { layoutManager = LinearLayoutManager(context) }
        val meta = (0..1).map { position ->
            adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }.binding.metaText.text.toString()
        }
        assertTrue(meta[0], meta[0].endsWith("Not passed"))
        // "Passed" is also the end of "Not passed", so the second check rules out the longer text
        // as well.
        assertTrue(meta[1], meta[1].endsWith("Passed") && !meta[1].endsWith("Not passed"))
    }
}
