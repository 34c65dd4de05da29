/*
 * Robolectric tests for the chapter-practice, daily-practice and daily-result screens, run against
 * a question bank written through Room into filesDir. Each test first builds the bank with
 * writeBank, which also stores the bank's file name with SpUtils.setDisplayName. Screens are then
 * opened by route through open, which creates one plain host activity per test on first use and
 * returns the newest fragment of the requested type. View reads and assertions go through
 * AppStart.onMain, and values still being loaded are read through AppStart.waitFor with a
 * predicate on the result.
 */
package com.torsato.mgxk.fragment

import android.app.Application
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.viewpager2.widget.ViewPager2
import com.evnotro.lon.utils.FragmentRouter
import com.evnotro.lon.utils.PuNbFragment
import com.torsato.about.AppStart
import com.torsato.about.R
import com.torsato.app.utils.AnswerRepository
import com.torsato.app.utils.DatabaseHolder
import com.torsato.app.utils.SpUtils
import com.torsato.mgxk.entity.database.TextExerciseAnswer
import com.torsato.quiz.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class PracticeScreensTest {

    /**
     * A getter, so each read returns the application Robolectric set up for the running test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    // The current bank, by its file name under filesDir.
    private val bankName = "0practice.db"
    /**
     * Set once per test by hostActivity; every later open call in that test reuses it.
     */
    private lateinit var host: AppCompatActivity

    // Category 1 (type 2) with chapter 2 (type 3, questions 1-3) and daily pool 4 (type 4, questions 1-12).
    private fun writeBank() {
        // The file name must equal bankName, because the same name is handed to
        // SpUtils.setDisplayName at the end of writeBank.
        val db = Room.databaseBuilder(app, AppDatabase::class.java, File(app.filesDir, bankName).absolutePath).build()
        // Rows go in through raw SQL on the open helper, so each row keeps the explicit id given
        // here.
        db.openHelper.writableDatabase.run {
            execSQL("INSERT INTO categories (id, name, type) VALUES (?, ?, ?)", arrayOf<Any>(1, "Law", 2))
            execSQL("INSERT INTO categories (id, name, parent_id, type) VALUES (?, ?, ?, ?)", arrayOf<Any>(2, "Chapter one", 1, 3))
            execSQL("INSERT INTO categories (id, name, parent_id, type) VALUES (?, ?, ?, ?)", arrayOf<Any>(4, "pool", 1, 4))
            // All 12 questions have answer "A". Each is linked to pool 4 with link ids 101 to 112,
            // and questions 1 to 3 are also linked to chapter 2 with link ids 1 to 3, so the two
            // sets of ids never collide.
            for (q in 1..12) {
                execSQL("INSERT INTO questions (id, type, question, options, answer) VALUES (?, ?, ?, ?, ?)",
                    arrayOf<Any>(q, 1, "Question $q", """{"A":"yes","B":"no"}""", "A"))
                execSQL("INSERT INTO question_category (id, category_id, question_id) VALUES (?, ?, ?)", arrayOf<Any>(100 + q, 4, q))
                if (q <= 3) {
                    execSQL("INSERT INTO question_category (id, category_id, question_id) VALUES (?, ?, ?)", arrayOf<Any>(q, 2, q))
                }
            }
        }
        db.close()
        // The display name is set only after the rows are written and the database is closed.
        SpUtils.setDisplayName(bankName)
    }

    // MgxkIdxAct cannot be created while ImmersionBar's tag stays hidden: a plain activity hosts the routes (NOTES).
    private inline fun <reified F> open(route: String, params: Map<String, Any> = mapOf()): F {
        // The router must be ready before showFragment. If no fragment of type F is found on the
        // host, last() throws NoSuchElementException.
        AppStart.awaitRouter()
        val host = hostActivity()
        AppStart.showFragment(route, params)
        return AppStart.onMain { host.supportFragmentManager.fragments.filterIsInstance<F>().last() }
    }

    private fun hostActivity(): AppCompatActivity {
        if (!::host.isInitialized) {
            // The activity is built and made visible on the main thread, then registered as
            // FragmentRouter.activity, so routed fragments land in it.
            host = AppStart.onMain { Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get() }
            AppStart.onMain { FragmentRouter.activity = host }
        }
        return host
    }

    /**
     * The cast is unchecked because reflection returns Any. toList copies the list, so later
     * changes inside the fragment cannot alter a list the test is comparing.
     */
    @Suppress("UNCHECKED_CAST")
    private fun MgxkDailyPracticeFragment.dayQuestions(): List<Int> =
        MgxkDailyPracticeFragment::class.java.getDeclaredField("questionIds").run {
            isAccessible = true
            (get(this@dayQuestions) as List<Int>).toList()
        }

    @Test
    fun chapterScreenListsTheChapterWithTheProgressOfRecordedAnswers() {
        writeBank()
        val dao = DatabaseHolder.getTextExerciseAnswerDao()
        // The badge count serves as the exam id for the saved answers.
        val examId = SpUtils.getBadgeCount()
        dao.insert(TextExerciseAnswer(examId, 1, 2, 1, "A", true))
        // One answer is right and one is wrong. The expected row below still counts 2 practiced
        // out of the chapter's 3 questions, so correctness does not change the count.
        dao.insert(TextExerciseAnswer(examId, 1, 2, 2, "B", false))

        val screen = open<MgxkChapterPracticeFragment>("/module_flavors/chapter_practice")

        // Only bound child rows are read, and the wait lasts until at least one exists. A row
        // without the text view yields the string "null".
        val rows = AppStart.waitFor({
            screen.requireView().findViewById<RecyclerView>(R.id.rv_chapters).let { rv ->
                (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_chapter_practiced)?.text.toString() }
            }
        }) { it.isNotEmpty() }
        AppStart.onMain {
            assertEquals("Law", screen.requireView().findViewById<TextView>(R.id.tv_subject_name_left).text.toString())
            // Exactly one row is expected: pool 4 is not listed as a chapter.
            assertEquals(listOf(app.getString(R.string.mgxk_chapter_practiced, 2, 3)), rows)
        }
    }

    // One flow, as answers kept for today would end a later opening of the day early.
    @Test
    fun dailyPracticeKeepsTheDaysTenRefusesAnotherDateAndItsResultScoresThem() {
        writeBank()
        val examId = SpUtils.getBadgeCount()
        val today = LocalDate.now()

        val first = open<MgxkDailyPracticeFragment>("/module_flavors/daily_practice", mapOf("dateArg" to today.toString()))
        // The wait lasts until the day's list holds 10 ids, drawn from the pool's 12.
        val ids = AppStart.waitFor({ first.dayQuestions() }) { it.size == 10 }
        assertEquals(10, ids.distinct().size)
        assertEquals(10, AppStart.onMain { first.requireView().findViewById<ViewPager2>(R.id.view_pager2).adapter?.itemCount })

        val again = open<MgxkDailyPracticeFragment>("/module_flavors/daily_practice", mapOf("dateArg" to today.toString()))
        // Reopening the same date must give the same 10 ids in the same order.
        assertEquals(ids, AppStart.waitFor({ again.dayQuestions() }) { it.size == 10 })

        // Yesterday done in full (every question of the pool answered), today 7 right and 3 wrong: a two-day streak.
        for (q in 1..12) AnswerRepository.saveAnswer(examId, bankName, today.minusDays(1).toString(), q, "A", true)
        // The first 7 of the day's ids are saved as right and the last 3 as wrong: 7 of 10 gives
        // the 70 percent asserted below.
        ids.forEachIndexed { i, q -> AnswerRepository.saveAnswer(examId, bankName, today.toString(), q, "A", i < 7) }

        val result = open<MgxkDailyPracticeResultFragment>("/module_flavors/daily_practice_result")

        fun text(id: Int) = result.requireView().findViewById<TextView>(id).text.toString()
        // The other fields are checked only after the correct count reads "7", in one main-thread
        // block.
        AppStart.waitFor({ text(R.id.tv_correct_count) }) { it == "7" }
        AppStart.onMain {
            assertEquals(app.getString(R.string.mgxk_daily_result_accuracy, 70), text(R.id.tv_accuracy))
            assertEquals("3", text(R.id.tv_wrong_count))
            // Yesterday plus today gives a streak of 2.
            assertEquals(app.getString(R.string.mgxk_daily_result_week_streak, 2), text(R.id.tv_week_streak))
        }

        // Another date is refused. The shell hands every page the router as its presenter; MgxkIdxAct cannot be
        // created while ImmersionBar's tag stays hidden, so the test hands it over as the shell would.
        val yesterday = today.minusDays(1).toString()
        // The fragment is built directly, not through open, so both the argument bundle and the
        // dateArg property are set to yesterday.
        val expired = MgxkDailyPracticeFragment().apply {
            arguments = Bundle().apply { putString("dateArg", yesterday) }
            dateArg = yesterday
        }
        // presenter is set by reflection on PuNbFragment, where the field is declared.
        PuNbFragment::class.java.getDeclaredField("presenter").apply { isAccessible = true }.set(expired, FragmentRouter)
        AppStart.onMain { hostActivity().supportFragmentManager.beginTransaction().add(android.R.id.content, expired).commitNow() }
        // Pending main-thread work runs before the latest toast is read.
        AppStart.idle()
        assertEquals(app.getString(R.string.mgxk_home_daily_expired), ShadowToast.getTextOfLatestToast())
        // A null adapter shows that no pages were set up for the refused date.
        AppStart.onMain { assertNull(expired.requireView().findViewById<ViewPager2>(R.id.view_pager2).adapter) }
    }
}
