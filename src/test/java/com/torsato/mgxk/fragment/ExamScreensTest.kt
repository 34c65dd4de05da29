/*
 * Drives the exam screens by routing each fragment into a themed plain AppCompatActivity host and
 * reading back what it makes. writeBank creates bank1.db with six questions of three types under
 * chapter 10 and selects it by name. The start-button tests click and take the one new
 * MgxkChapterEntity from ChapterEntityCache's private entities map. The list tests insert DAO rows
 * first and wait for RecyclerView rows. Screens fill in after open() returns, so every check goes
 * through waitFor, which polls a condition through AppStart.onMain every 20 ms for up to 15 s.
 */
package com.torsato.mgxk.fragment

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.evnotro.lon.utils.FragmentRouter
import com.torsato.about.AppStart
import com.evnotro.lon.utils.PuNbFragment
import com.torsato.about.R
import com.torsato.app.utils.DatabaseHolder
import com.torsato.app.utils.SpUtils
import com.torsato.mgxk.entity.ExamRuleEntity
import com.torsato.mgxk.entity.MgxkChapterEntity
import com.torsato.mgxk.entity.UserInfoEntity
import com.torsato.mgxk.entity.database.ExamQuestion
import com.torsato.mgxk.entity.database.ExerciseAnswerRecord
import com.torsato.mgxk.entity.database.FavoriteQuestion
import com.torsato.mgxk.entity.database.HighFrequencyWrongQuestion
import com.torsato.mgxk.entity.database.UserExam
import com.torsato.mgxk.exercise.ChapterEntityCache
import com.torsato.mgxk.session.UserSession
import com.torsato.mgxk.viewmodel.MgxkQuestionViewModel
import com.torsato.quiz.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class ExamScreensTest {

    // Question types of the bank: 101-103 single choice, 104-105 true/false, 106 multiple choice, all under chapter 10
    // of subject category 1.
    private val typeOf = mapOf(101 to 1, 102 to 1, 103 to 1, 104 to 3, 105 to 3, 106 to 2)

    private fun writeBank() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(File(app.filesDir, "banks").apply { mkdirs() }, "bank1.db")
        val db = Room.databaseBuilder(app, AppDatabase::class.java, file.absolutePath).build()
        db.openHelper.writableDatabase.apply {
            execSQL("INSERT INTO categories (id, name, parent_id, type, sort) VALUES (?, ?, ?, ?, ?)", arrayOf<Any>(1, "Law", 0, 2, 1))
            execSQL("INSERT INTO categories (id, name, parent_id, type, sort) VALUES (?, ?, ?, ?, ?)", arrayOf<Any>(10, "Chapter", 1, 3, 1))
            for ((q, type) in typeOf) {
                // Every question is stored with answer "A" and a score of 2. The mock exam below
                // shows scores taken from its rule instead.
                execSQL("INSERT INTO questions (id, type, question, answer, scores) VALUES (?, ?, ?, ?, ?)", arrayOf<Any>(q, type, "Q$q", "A", 2))
                execSQL("INSERT INTO question_category (id, category_id, question_id) VALUES (?, ?, ?)", arrayOf<Any>(q, 10, q))
            }
        }
        db.close()
        SpUtils.setDisplayName("bank1.db")
    }

    // Opens a screen by its route in a plain host activity (MgxkIdxAct cannot start while ImmersionBar's strings
    // stay hidden); the router stands in as the screen's presenter, as the shell would set it.
    private inline fun <reified T : Fragment> open(route: String): T {
        AppStart.awaitRouter()
        val host = AppStart.onMain {
            val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
            // The theme is set before setup() builds the activity's views, so that the routed
            // fragments inflate under AppTheme.
            controller.get().setTheme(R.style.AppTheme)
            controller.setup().get()
        }
        AppStart.onMain { FragmentRouter.activity = host }
        AppStart.showFragment(route)
        // filterIsInstance plus last() takes the newest fragment of the requested type. It throws
        // NoSuchElementException when the route showed none.
        val fragment = AppStart.onMain { host.supportFragmentManager.fragments.filterIsInstance<T>().last() }
        // The private field presenter is declared on PuNbFragment. Looking it up there lets the
        // write work for any subclass.
        PuNbFragment::class.java.getDeclaredField("presenter").apply { isAccessible = true }.set(fragment, FragmentRouter)
        return fragment
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!AppStart.onMain(done)) {
            // check throws IllegalStateException naming `what` once the 15 s have passed.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun cache(): Map<String, MgxkChapterEntity> =
        ChapterEntityCache::class.java.getDeclaredField("entities").apply { isAccessible = true }.get(null) as Map<String, MgxkChapterEntity>

    // Clicks `id` and returns the chapter the screen put into the cache for the exercise pager.
    private fun clickAndTakeChapter(fragment: Fragment, id: Int): MgxkChapterEntity {
        // The keys present before the click are kept, so that the chapter this click adds is the
        // one new key. single() fails if zero or several new entries appear.
        val before = cache().keys.toSet()
        AppStart.onMain { fragment.requireView().findViewById<View>(id).performClick() }
        waitFor("a chapter for the exercise pager") { cache().keys.any { it !in before } }
        return cache().filterKeys { it !in before }.values.single()
    }

    private fun list(fragment: Fragment, id: Int): RecyclerView = fragment.requireView().findViewById(id)

    private fun rules(fragment: Fragment, vararg rule: ExamRuleEntity) {
        // ViewModelProvider(fragment) returns the fragment's own MgxkQuestionViewModel, so these
        // rules reach the screen as if they had been loaded.
        AppStart.onMain { ViewModelProvider(fragment)[MgxkQuestionViewModel::class.java].examRules.value = rule.toList() }
    }

    @Test
    fun mockExamTakesTheCountsItsRuleAsksPerTypeInExamMode() {
        writeBank()
        val fragment = open<MgxkExamGenerateFragment>("/module_flavors/exam_generate")
        waitFor("the subjects") { list(fragment, R.id.rv_subject).adapter?.itemCount == 1 }
        // The rule asks for 2 single choice at 2 points, 1 true/false at 1 point and 1 multiple
        // choice at 3 points. The bank holds 3, 2 and 1 of these, so every count can be met.
        rules(fragment, ExamRuleEntity(id = 5, subject_name = "Mock", exam_time = 90, question_subject_ids = "[1]",
            single_choice_count = 2, single_choice_scores = 2f, judge_question_count = 1, judge_question_scores = 1f,
            multiple_choice_count = 1, multiple_choice_scores = 3f))

        val chapter = clickAndTakeChapter(fragment, R.id.btn_start)
        val exam = chapter.exam!!
        val perType = exam.questions!!.groupBy { typeOf.getValue(it.question_id!!) }
        // Grouped by stored type, the questions come out as 2 of type 1 (single), 1 of type 3
        // (true/false) and 1 of type 2 (multiple).
        assertEquals(mapOf(1 to 2, 3 to 1, 2 to 1), perType.mapValues { it.value.size })
        // The scores come in the order single, single, true/false, multiple, and they come from
        // the rule rather than from the stored 2.
        assertEquals(listOf(2f, 2f, 1f, 3f), exam.questions!!.map { it.score })
        // exam_time is given in minutes, and the duration is in seconds: 90 minutes gives 5400.
        assertEquals(90 * 60, exam.duration)
        assertEquals(false, exam.isReview)
        assertTrue(chapter.syncChapterProgress)
    }

    @Test
    fun pastPaperOpensItsQuestions() {
        writeBank()
        val fragment = open<MgxkPreviousExamGenerateFragment>("/module_flavors/previous_exam_generate")
        waitFor("the subjects") { list(fragment, R.id.rv_subject).adapter?.itemCount == 1 }
        // The paper names its questions 101 and 104 directly, and the chapter keeps that order.
        rules(fragment, ExamRuleEntity(id = 7, exam_category_id = 1, exam_name = "Paper 2023", exam_time = 60, question_subject_ids = "[101,104]"))
        // The start button is clicked only after the paper's meta text shows, i.e. after the rule
        // has been taken in.
        waitFor("the paper") { fragment.requireView().findViewById<TextView>(R.id.tv_paper_meta).text.isNotEmpty() }

        val chapter = clickAndTakeChapter(fragment, R.id.btn_start)
        assertEquals(listOf(101, 104), chapter.questionIds)
        assertEquals(listOf(101, 104), chapter.exam!!.questions!!.map { it.question_id })
        assertEquals("Paper 2023", chapter.exam!!.title)
    }

    @Test
    fun highFrequencyPractiseTakesTheStoredQuestions() {
        writeBank()
        // The cached user is cleared in finally, so it does not carry over even when the assertion
        // fails.
        UserSession.setCachedUser(UserInfoEntity(name = "u", phone = "1"))
        DatabaseHolder.getHighFrequencyWrongQuestionDao().insertAll(listOf(
            HighFrequencyWrongQuestion(dbFileName = "bank1.db", subSubjectId = 30, subjectId = 1, questionId = 105, displayOrder = 0, createdAt = 0),
            HighFrequencyWrongQuestion(dbFileName = "bank1.db", subSubjectId = 30, subjectId = 1, questionId = 102, displayOrder = 1, createdAt = 0)))
        val fragment = open<MgxkHighFrequencyWrongFragment>("/module_flavors/high_frequency_wrong")
        waitFor("the subjects") { list(fragment, R.id.rv_subject).adapter?.itemCount == 1 }

        try {
            assertEquals(listOf(105, 102), clickAndTakeChapter(fragment, R.id.btn_start).questionIds)
        } finally {
            UserSession.setCachedUser(null)
        }
    }

    @Test
    fun finishedExamShowsInTheHistoryWithItsScoreAndPassMark() {
        // Two correct answers of 30 make 60, and the wrong 40 is not counted. The row shows "60"
        // and "Passed".
        DatabaseHolder.getUserExamDao().insert(UserExam(examSubjectId = 30, duration = 1800, start_time = System.currentTimeMillis(),
            title = "Mock", questions = listOf(ExamQuestion(101, 30f, "A", true), ExamQuestion(102, 30f, "A", true), ExamQuestion(103, 40f, "B", false))))
        val fragment = open<MgxkExamHistoryFragment>("/module_flavors/exam_history")
        val rows = list(fragment, R.id.recycler_view)
        // childCount counts rows laid out in the list, not adapter items.
        waitFor("the exam") { rows.childCount == 1 }

        val row = AppStart.onMain { rows.getChildAt(0) }
        assertEquals("60", row.findViewById<TextView>(R.id.tv_score).text.toString())
        assertTrue(row.findViewById<TextView>(R.id.tv_meta).text.endsWith("Passed"))
    }

    @Test
    fun favouriteShowsInTheFavouritesList() {
        writeBank()
        DatabaseHolder.getFavoriteQuestionDao().insert(FavoriteQuestion(103, System.currentTimeMillis()))
        val fragment = open<MgxkMyCollectionFragment>("/module_flavors/my_collection")
        val rows = list(fragment, R.id.recycler_view)
        waitFor("the favourite") { rows.childCount == 1 }

        assertEquals("Q103", rows.getChildAt(0).findViewById<TextView>(R.id.tv_title).text.toString())
        // The title is the question text from the bank, and the counter shows the one favourite.
        assertEquals("1", fragment.requireView().findViewById<TextView>(R.id.tv_collect_count).text.toString())
    }

    @Test
    fun wrongAnswerShowsInTheBookAndIsGoneAfterDelete() {
        writeBank()
        val records = DatabaseHolder.getExerciseAnswerRecordDao()
        // The record is filed under SpUtils.getBadgeCount(), the same value the final check reads.
        records.insert(ExerciseAnswerRecord(examSubjectId = SpUtils.getBadgeCount(), questionId = 102, userAnswer = "B",
            isCorrect = false, answeredAt = System.currentTimeMillis()))
        val fragment = open<MgxkMyWrongQuestionsFragment>("/module_flavors/my_wrong_questions")
        val rows = list(fragment, R.id.recycler_view)
        waitFor("the wrong answer") { rows.childCount == 1 }
        assertEquals("Q102", rows.getChildAt(0).findViewById<TextView>(R.id.tv_title).text.toString())

        val delete = fragment.requireView().findViewById<View>(R.id.btn_delete)
        AppStart.onMain { delete.performClick() }
        // Delete with no row selected only shows this toast.
        assertEquals("Select the questions to delete first", ShadowToast.getTextOfLatestToast())

        // A long click selects the row, so the next delete removes it. The test then waits for the
        // list to empty and checks that 102 is gone from the records.
        AppStart.onMain { rows.getChildAt(0).performLongClick() }
        AppStart.onMain { delete.performClick() }
        waitFor("the delete") { rows.adapter?.itemCount == 0 }
        assertFalse(records.findIncorrectRecords(SpUtils.getBadgeCount()).any { it.questionId == 102 })
    }
}
