package com.torsato.mgxk.fragment

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.evnotro.lon.utils.FragmentRouter
import com.torsato.about.R
import com.torsato.app.utils.AnswerRepository
import com.torsato.app.utils.SpUtils
import com.torsato.mgxk.dialog.MgxkInitResourceDialog
import com.torsato.mgxk.entity.SubSubjectEntityUtil
import com.torsato.quiz.database.AppDatabase
import java.io.File
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A plain Application: the app's crash SDK would end the test process on what a hidden colour string throws.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MgxkHomeFragmentTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    // The bank file is found by its place among the files under filesDir (the subject's url is hidden): sort first.
    private val bankName = "0bank.db"
    private var nextQuestion = 1

    // A bank with one type-2 category, one type-4 child under it and ten questions in the child.
    private fun writeBank() {
        val db = Room.databaseBuilder(app, AppDatabase::class.java, File(app.filesDir, bankName).absolutePath).build()
        db.openHelper.writableDatabase.run {
            execSQL("INSERT INTO categories (id, name, type) VALUES (?, ?, ?)", arrayOf<Any>(1, "c", 2))
            execSQL("INSERT INTO categories (id, name, parent_id, type) VALUES (?, ?, ?, ?)", arrayOf<Any>(2, "s", 1, 4))
            for (q in 1..10) {
                execSQL("INSERT INTO question_category (id, category_id, question_id) VALUES (?, ?, ?)", arrayOf<Any>(q, 2, q))
            }
        }
        db.close()
        SpUtils.setRememberMe(true)
    }

    // Daily-practice answers as the practice screen keeps them: exam subject as SpUtils reads it, the bank's name.
    private fun answer(date: LocalDate, correct: Int, wrong: Int) {
        val examId = SpUtils.getBadgeCount()
        repeat(correct) { AnswerRepository.saveAnswer(examId, bankName, date.toString(), nextQuestion++, "A", true) }
        repeat(wrong) { AnswerRepository.saveAnswer(examId, bankName, date.toString(), nextQuestion++, "B", false) }
    }

    // The route tables as the start-up hook registers them (ApplicationInitializer), without the SDKs it starts.
    @Before
    fun setUp() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (module in listOf("arouterapi", "app")) for (kind in listOf("Root", "Providers", "Interceptors")) {
            val name = "com.alibaba.android.arouter.routes.ARouter\$\$$kind\$\$$module"
            if (runCatching { Class.forName(name) }.isSuccess) register.invoke(null, name)
        }
        ARouter.init(app)
    }

    // MgxkIdxAct cannot be created while ImmersionBar's tag stays hidden: a plain activity hosts the route (NOTES).
    private fun openHome(): MgxkHomeFragment {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
        FragmentRouter.activity = host
        FragmentRouter.lastNavigationTime = 0
        FragmentRouter.showFragment("/module_flavors/home")
        return waitFor({ host.supportFragmentManager.fragments.filterIsInstance<MgxkHomeFragment>().firstOrNull() }) {
            it?.view != null
        }!!
    }

    // Runs the main looper (coroutines resume there) until [done] holds for what [read] returns, or about 10 s.
    private fun <T> waitFor(read: () -> T, done: (T) -> Boolean): T {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val value = read()
            if (done(value)) return value
            Thread.sleep(20)
        }
        return read()
    }

    private fun MgxkHomeFragment.text(id: Int): String = requireView().findViewById<TextView>(id).text.toString()

    private fun MgxkHomeFragment.weekStatsShown(): Boolean =
        requireView().findViewById<View>(R.id.layout_home_week_stats).isShown

    @Test
    fun homeShowsSubjectWeekStatsAndEntryCards() {
        writeBank()
        answer(LocalDate.now(), correct = 2, wrong = 1)

        val home = openHome()

        val count = app.getString(R.string.mgxk_home_week_count_value, 3)
        assertEquals(count, waitFor({ home.text(R.id.tv_week_count) }) { it == count })
        run {
            assertEquals(true, home.weekStatsShown())
            assertEquals(SubSubjectEntityUtil.displayName(30), home.text(R.id.tv_home_subject))
            val cards = listOf(R.id.card_home_first, R.id.card_home_second, R.id.card_home_third).map {
                home.requireView().findViewById<View>(it).findViewById<TextView>(R.id.tv_home_card_title).text.toString()
            }
            assertEquals(
                listOf(R.string.home_card_first, R.string.home_card_second, R.string.home_card_third).map(app::getString),
                cards
            )
        }
    }

    @Test
    fun weekAccuracyCountsCorrectAnswersOfTheWholeWeek() {
        writeBank()
        answer(LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY)), correct = 1, wrong = 1)
        answer(LocalDate.now(), correct = 2, wrong = 0)

        val home = openHome()

        val accuracy = app.getString(R.string.mgxk_home_week_accuracy_value, 75)
        assertEquals(accuracy, waitFor({ home.text(R.id.tv_week_accuracy) }) { it == accuracy })
    }

    @Test
    fun streakCountsDaysInARowUpToToday() {
        writeBank()
        val today = LocalDate.now()
        for (daysAgo in listOf(0L, 1L, 2L, 4L)) answer(today.minusDays(daysAgo), correct = 1, wrong = 0)

        val home = openHome()

        val streak = app.getString(R.string.mgxk_home_week_streak_value, 3)
        assertEquals(streak, waitFor({ home.text(R.id.tv_week_streak) }) { it == streak })
    }

    @Test
    fun withoutABankTheInstallDialogShowsOnceAndSettles() {
        val home = openHome()

        val dialogs = waitFor({ home.childFragmentManager.fragments.filterIsInstance<MgxkInitResourceDialog>() }) {
            it.isNotEmpty() && it.single().view?.findViewById<View>(R.id.layout_actions)?.visibility == View.VISIBLE
        }
        assertEquals(1, dialogs.size)
        // Another second: no second dialog, no reload going round.
        repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        run {
            assertEquals(1, home.childFragmentManager.fragments.filterIsInstance<MgxkInitResourceDialog>().size)
            assertEquals(View.VISIBLE, home.requireView().findViewById<View>(R.id.tv_home_week_empty).visibility)
        }
    }
}
