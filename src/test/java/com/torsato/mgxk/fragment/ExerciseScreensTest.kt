/*
 * Robolectric tests that drive the practice and mock-exam screens on a plain AppCompatActivity.
 * Each screen opens by route through FragmentRouter, or by adding a stub fragment directly. setUp
 * must run before any test because it builds the host and points FragmentRouter.activity at it.
 * openPager then caches a chapter, opens the pager route and waits until the pager's view exists.
 * The tests share the DatabaseHolder DAOs and SpUtils values, so records seeded before a screen
 * opens are what that screen reads. View reads and clicks go through AppStart.onMain, while the
 * clock-driven tests move Robolectric's main looper by hand.
 */
package com.torsato.mgxk.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.room.InvalidationTracker
import androidx.room.Room
import com.evnotro.lon.utils.FragmentRouter
import com.evnotro.lon.utils.PuNbFragment
import com.torsato.about.AppStart
import com.torsato.about.R
import com.torsato.app.utils.DatabaseHolder
import com.torsato.app.utils.SpUtils
import com.torsato.app.utils.TimeFormatter
import com.torsato.mgxk.entity.MgxkChapterEntity
import com.torsato.mgxk.entity.database.Exam
import com.torsato.mgxk.entity.database.ExamQuestion
import com.torsato.mgxk.entity.database.ExerciseAnswerRecord
import com.torsato.mgxk.entity.database.Question
import com.torsato.mgxk.exercise.ChapterEntityCache
import com.torsato.quiz.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import shared.text.codec.codec.StringDecoder
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * In INSTRUMENTATION_TEST mode the test body runs off the main looper's thread, so the sleeps in
 * waitFor and the latch wait do not stall the screens.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class ExerciseScreensTest {

    // The argument key the screens hide, as the hidden-string stand-in decodes it.
    private val key = StringDecoder.decode("", "")

    /**
     * There is one question for each type 1 to 4, and only the type 4 text question has no
     * options. Ids 101–104 give the chapter its page order and are also the rows writeBank
     * inserts.
     */
    private val questions = listOf(
        Question(101, type = 1, question = "Capital of France?", options = """{"A":"Lyon","B":"Paris"}""", answer = "B"),
        Question(102, type = 2, question = "Prime numbers?", options = """{"A":"2","B":"3","C":"4"}""", answer = "AB"),
        Question(103, type = 3, question = "Water is wet.", options = """{"A":"Yes","B":"No"}""", answer = "A"),
        Question(104, type = 4, question = "Name the capital of France.", answer = "Paris")
    )

    /**
     * Rebuilt for every test in setUp, so no fragments carry over between tests.
     */
    private lateinit var host: AppCompatActivity

    @Before
    fun setUp() {
        // The router must be ready before the host is set on it and before any route is opened.
        AppStart.awaitRouter()
        // PuNbActivity cannot be created while ImmersionBar's tag stays hidden: a plain activity hosts the screens.
        host = AppStart.onMain { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }
        // Routes opened by openPager add their fragments to this activity's
        // supportFragmentManager.
        AppStart.onMain { FragmentRouter.activity = host }
    }

    /**
     * Polls the condition on the main thread every 20 ms and fails once 10 000 ms have passed,
     * which is roughly 500 polls.
     */
    private fun waitFor(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!AppStart.onMain(until)) {
            if (System.currentTimeMillis() > end) fail("the screen did not reach the expected state")
            Thread.sleep(20)
        }
    }

    /**
     * Question ids keep the list order 101, 102, 103, 104, so page 0 is question 101. A null exam
     * opens plain practice, while a non-null exam makes the pager show its timer.
     */
    private fun chapter(exam: Exam? = null) = MgxkChapterEntity(
        examSubjectId = 30, subjectId = 1, chapterId = 10, name = "Chapter one",
        questionIds = ArrayList(questions.map { it.id!! }), exam = exam
    )

    // As the practice screens open it: the chapter goes into the cache, its key under the (hidden) argument key.
    private fun openPager(chapter: MgxkChapterEntity, more: Map<String, Any> = mapOf()): MgxkExerciseFragment {
        // The value ChapterEntityCache.put returns is what the pager receives under key. Entries
        // in more are merged with +, so a duplicate key in more replaces the earlier one.
        AppStart.showFragment("/module_flavors/chapter_exercise", mapOf(key to ChapterEntityCache.put(chapter)) + more)
        // The test waits for the view as well as the fragment, because every test calls
        // requireBinding right after this returns.
        waitFor { host.supportFragmentManager.fragments.any { it is MgxkExerciseFragment && it.view != null } }
        // single() fails the test if the route opened more than one pager.
        return AppStart.onMain { host.supportFragmentManager.fragments.filterIsInstance<MgxkExerciseFragment>().single() }
    }

    /**
     * Builds a Room database file at filesDir/banks/<name> and fills the questions table with raw
     * SQL through the open helper.
     */
    private fun writeBank(name: String) {
        val app = RuntimeEnvironment.getApplication()
        val file = File(File(app.filesDir, "banks").apply { mkdirs() }, name)
        val db = Room.databaseBuilder(app, AppDatabase::class.java, file.absolutePath).build()
        questions.forEach { q ->
            db.openHelper.writableDatabase.execSQL(
                "INSERT INTO questions (id, type, question, options, answer) VALUES (?, ?, ?, ?, ?)",
                arrayOf(q.id, q.type, q.question, q.options, q.answer)
            )
        }
        // Closing before the screen opens the same file means the inserted rows are already in it.
        db.close()
    }

    @Test
    fun eachQuestionOfTheBankGetsThePageOfItsType() {
        writeBank("exercise_bank.db")
        // The display name is set to the bank's file name, and the stubs below then find each
        // question id in that bank.
        SpUtils.setDisplayName("exercise_bank.db")
        val expected = mapOf(
            101 to MgxkChoiceExerciseFragment::class.java, 102 to MgxkMultiChoiceExerciseFragment::class.java,
            103 to MgxkChoiceExerciseFragment::class.java, 104 to MgxkTextExerciseFragment::class.java
        )
        for ((id, pageClass) in expected) {
            // A stub gets only a question id under key, and it chooses the child page itself from
            // that question's type.
            val stub = MgxkExerciseStubFragment().apply { arguments = Bundle().apply { putInt(key, id) } }
            // commitNow adds the stub synchronously, so its child manager exists when the wait
            // starts.
            AppStart.onMain { host.supportFragmentManager.beginTransaction().add(android.R.id.content, stub).commitNow() }
            // The child page appears later, so the assertion waits until R.id.container_exercise
            // holds a fragment.
            waitFor { stub.childFragmentManager.findFragmentById(R.id.container_exercise) != null }
            // Types 1 and 3 both expect the single-choice page, type 2 the multi-choice page and
            // type 4 the text page.
            assertEquals(pageClass, AppStart.onMain { stub.childFragmentManager.findFragmentById(R.id.container_exercise)!!.javaClass })
        }
    }

    @Test
    fun pagerOpensThroughTheRouterWithOnePagePerQuestion() {
        val pager = openPager(chapter())
        // Four question ids give four pages.
        assertEquals(4, AppStart.onMain { pager.requireBinding().viewPager.adapter!!.itemCount })
        assertEquals("Chapter one", AppStart.onMain { pager.requireBinding().tvTitle.text.toString() })
        // ViewPager2's fragment adapter tags its pages "f" plus the item id, so "f0" is the page
        // for question 101.
        waitFor { pager.childFragmentManager.findFragmentByTag("f0") is MgxkExerciseStubFragment }
    }

    @Test
    fun favouriteToggleAddsAndRemovesTheQuestion() {
        val pager = openPager(chapter())
        val favourites = DatabaseHolder.getFavoriteQuestionDao()
        // The first click marks the current page's question, 101, as a favourite. The wait on
        // isCollected comes before the DAO check so the write has finished.
        AppStart.onMain { pager.requireBinding().layoutBtnCollect.performClick() }
        waitFor { pager.isCollected }
        assertTrue(favourites.isFavorite(101))
        // A second click on the same button reverses the first, leaving no favourite row for 101.
        AppStart.onMain { pager.requireBinding().layoutBtnCollect.performClick() }
        waitFor { !pager.isCollected }
        assertFalse(favourites.getAllFavorites().any { it.questionId == 101 })
    }

    // The wrong-question mode (the generated injector's isSimpleMode) deletes the question from the wrong-question book.
    @Test
    fun deletingAWrongQuestionHereTakesItOutOfTheBook() {
        val records = DatabaseHolder.getExerciseAnswerRecordDao()
        // The value from SpUtils.getBadgeCount serves as examSubjectId both when seeding the
        // record and when querying the book.
        val userId = SpUtils.getBadgeCount()
        // isCorrect = false puts question 101 in the wrong-question book before the pager opens.
        records.insert(ExerciseAnswerRecord(examSubjectId = userId, questionId = 101, userAnswer = "A", isCorrect = false, answeredAt = 1L))
        val pager = openPager(chapter(), mapOf("isSimpleMode" to true))
        // The router is the screen's presenter, as the shell (a PuNbActivity) would set it.
        PuNbFragment::class.java.getDeclaredField("presenter").apply { isAccessible = true }.set(pager, FragmentRouter)
        AppStart.onMain { pager.requireBinding().btnWrongDelete.performClick() }
        // Only confirming the dialog's positive button carries out the delete.
        AppStart.onMain { (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        // After the delete the pager removes itself, and the record check waits for that.
        waitFor { host.supportFragmentManager.fragments.none { it is MgxkExerciseFragment } }
        assertFalse(records.findIncorrectRecords(userId).any { it.questionId == 101 })
    }

    @Test
    fun mockExamCountsDownAndSavesTheExamWhenTimeIsUp() {
        // The saved exam's examSubjectId of 30 comes from this value.
        SpUtils.setBadgeCount(30)
        val exam = Exam(duration = 2, title = "Mock exam one", questions = listOf(ExamQuestion(101, 2f), ExamQuestion(103, 2f)))
        // Row count taken before opening, so the later checks can tell whether this screen wrote
        // anything.
        val before = DatabaseHolder.getUserExamDao().getAll().size
        val pager = openPager(chapter(exam))
        val timer = pager.requireBinding().tvExamTime
        assertTrue(AppStart.onMain { pager.requireBinding().layoutTimer.isShown })
        // The timer starts at the exam's duration: format(2) here, then format(1) after one
        // second.
        assertEquals(TimeFormatter.format(2), AppStart.onMain { timer.text.toString() })
        // The main looper's clock is Robolectric's: move it on a second at a time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(TimeFormatter.format(1), AppStart.onMain { timer.text.toString() })
        // After one tick the exam is still running, so no user_exam row has been added.
        assertEquals(before, DatabaseHolder.getUserExamDao().getAll().size)

        // Wait on the program's own save: Room tells an observer of the user_exam table once the exam is written.
        val written = CountDownLatch(1)
        // The observer is added before the clock moves again, so the write that ends the exam
        // cannot be missed.
        DatabaseHolder.getUserProgressDatabase().invalidationTracker.addObserver(object : InvalidationTracker.Observer("user_exam") {
            override fun onInvalidated(tables: Set<String>) = written.countDown()
        })
        // The hand-in comes a second after the 0 s tick, a little over 2 s from here: each tick's redraw moves
        // Robolectric's clock on by a frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The latch is counted down by the observer when Room reports that user_exam changed.
        assertTrue(written.await(2, TimeUnit.MINUTES))
        // Selecting by title keeps rows from other tests from being mistaken for this exam.
        val saved = DatabaseHolder.getUserExamDao().getAll().single { it.title == "Mock exam one" }
        assertEquals("Mock exam one", saved.title)
        assertEquals(30, saved.examSubjectId)
        assertEquals(2, saved.duration)
    }

    @Test
    fun mockExamKeepsItsTimeWhenTheScreenIsRebuilt() {
        // A duration of 60 followed by 10 idle seconds leaves 50.
        val pager = openPager(chapter(Exam(duration = 60, title = "Mock exam two", questions = listOf(ExamQuestion(101, 2f)))))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // Detaching and reattaching rebuilds the pager's view. The timer then shows format(50)
        // rather than format(60), so the elapsed time survives the rebuild.
        AppStart.onMain { host.supportFragmentManager.beginTransaction().detach(pager).commitNow() }
        AppStart.onMain { host.supportFragmentManager.beginTransaction().attach(pager).commitNow() }
        assertEquals(TimeFormatter.format(50), AppStart.onMain { pager.requireBinding().tvExamTime.text.toString() })
    }
}
