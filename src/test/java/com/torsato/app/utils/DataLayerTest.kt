/*
 * Tests the data layer against Room bank files written into the app's files directory. writeBank
 * creates a subject, a chapter and a type-4 category that share questions 101 and 102. The tests
 * select a bank by name through SpUtils.setDisplayName. They read it back through DatabaseProvider
 * and the DatabaseHolder DAOs, and exercise AnswerRecorder, CategoryListBuilder,
 * WrongQuestionRefresher and AnswerRepository. Order matters within a test: the bank name is set
 * before the database is opened, and the subject is set after.
 */
package com.torsato.app.utils

import android.app.Application
import androidx.room.Room
import com.torsato.mgxk.adapter.PracticeMode
import com.torsato.mgxk.category.CategoryListBuilder
import com.torsato.mgxk.entity.database.Categories
import com.torsato.mgxk.entity.database.FavoriteQuestion
import com.torsato.quiz.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {

    // A bank file as the installer leaves it: chapter 10 (type 3) under subject 1, questions 101 and 102.
    private fun writeBank(name: String, dir: String = "banks"): File {
        val app = RuntimeEnvironment.getApplication()
        // The directory is created before Room opens the file. With dir set to "", the file lies
        // directly in filesDir.
        val file = File(File(app.filesDir, dir).apply { mkdirs() }, name)
        val db = Room.databaseBuilder(app, AppDatabase::class.java, file.absolutePath).build()
        db.openHelper.writableDatabase.apply {
            // Subject 1 has parent 0. Chapter 10 and category 20 both hang under 1.
            execSQL("INSERT INTO categories (id, name, parent_id, type, sort) VALUES (?, ?, ?, ?, ?)", arrayOf(1, "Subject", 0, 2, 1))
            execSQL("INSERT INTO categories (id, name, parent_id, type, sort) VALUES (?, ?, ?, ?, ?)", arrayOf(10, "Chapter", 1, 3, 1))
            execSQL("INSERT INTO categories (id, name, parent_id, type, sort) VALUES (?, ?, ?, ?, ?)", arrayOf(20, "Rules", 1, 4, 2))
            for (q in listOf(101, 102)) {
                execSQL("INSERT INTO questions (id, type, question, answer) VALUES (?, ?, ?, ?)", arrayOf(q, 1, "Q$q", "A"))
                // Each question is linked twice, to chapter 10 under link id q and to category 20
                // under q + 1000. The four link ids are 101, 102, 1101 and 1102.
                execSQL("INSERT INTO question_category (id, category_id, question_id) VALUES (?, ?, ?)", arrayOf(q, 10, q))
                execSQL("INSERT INTO question_category (id, category_id, question_id) VALUES (?, ?, ?)", arrayOf(q + 1000, 20, q))
            }
        }
        // Closes this builder's connection before the code under test opens the same file.
        db.close()
        return file
    }

    @Test
    fun answersAndFavouritesOfAnOpenedBankReadBackThroughTheDaos() = runBlocking(Dispatchers.IO) {
        writeBank("bank1.db")
        SpUtils.setDisplayName("bank1.db")
        // The no-argument lookup follows the display name set just before. The identity check
        // shows that the lookup by name returns the same instance.
        val bank = DatabaseProvider.getDatabase()!!
        assertTrue(bank === DatabaseProvider.getDatabase("bank1.db"))
        assertEquals(listOf(10), bank.categoriesDao().findByTypeAndParent(3, 1).map { it.id })
        // Row 11 has a NULL parent. The next line finds only 11 and not 10, whose parent is 1, so
        // a null parent matches only rows without a parent.
        bank.openHelper.writableDatabase.execSQL("INSERT INTO categories (id, name, parent_id, type, sort) VALUES (?, ?, NULL, ?, ?)", arrayOf(11, "Loose chapter", 3, 2))
        assertEquals(listOf(11), bank.categoriesDao().findByTypeAndParent(3, null).map { it.id })
        assertEquals(listOf(101, 102), bank.examDao().getQuestionIdsByCategory(10).sorted())
        // A name with no file behind it gives null rather than a new empty database.
        assertNull(DatabaseProvider.getDatabase("missing.db"))

        // An exam answer that syncs chapter progress is also written under its chapter.
        AnswerRecorder.saveTextAnswer(30, 2, 0, true, 101, 1, 10, "A", true)
        // The first answer (101, correct, sync flag true) is stored under (2, 0) and also under
        // (1, 10). This second answer (102, wrong) goes under (1, 10) only. Among 101 and 102 in
        // chapter 10, one is correct. The record table holds two answers, of which only 102 is
        // wrong.
        AnswerRecorder.saveTextAnswer(30, 1, 10, false, 102, 1, 10, "B", false)
        val texts = DatabaseHolder.getTextExerciseAnswerDao()
        assertEquals("A", texts.findByQuestion(30, 2, 0, 101)?.answer)
        assertEquals(true, texts.findByQuestion(30, 1, 10, 101)?.isCorrect)
        assertEquals(1, texts.countCorrectQuestions(30, 1, 10, listOf(101, 102)))
        val records = DatabaseHolder.getExerciseAnswerRecordDao()
        assertEquals(2, records.countAnsweredQuestions(30))
        assertEquals(listOf(102), records.findIncorrectRecords(30).map { it.questionId })

        // The current subject and the bank name share the one (hidden) preferences key: set the subject last.
        SpUtils.setBadgeCount(30)
        // Subject 1 yields a single chapter. In chapter 10, both questions are answered, one
        // correct and one wrong, so progress is 2 of 2, i.e. 100, and the mode is COMPLETED.
        val chapter = CategoryListBuilder.buildCategoryList(bank, bank.categoriesDao(), Categories(id = 1)).single()
        assertEquals(PracticeMode.COMPLETED, chapter.mode)
        assertEquals(listOf(10, 2, 1, 1, 100), listOf(chapter.categoryId, chapter.answered, chapter.correct, chapter.wrong, chapter.progress))

        val favourites = DatabaseHolder.getFavoriteQuestionDao()
        favourites.insert(FavoriteQuestion(102, 1L))
        assertTrue(favourites.isFavorite(102))
        favourites.deleteByQuestionId(102)
        assertEquals(emptyList<FavoriteQuestion>(), favourites.getAllFavorites())
    }

    @Test
    fun refresherListsEachBanksRuleQuestions() = runBlocking(Dispatchers.IO) {
        val app = RuntimeEnvironment.getApplication()
        writeBank("bankA.db", dir = "")
        // This bank lies directly in filesDir. The loop polls every 50 ms, for up to 10 s, until
        // two rows exist for bankA.db and subject 1.
        WrongQuestionRefresher.launchSync(app)
        val dao = DatabaseHolder.getHighFrequencyWrongQuestionDao()
        val deadline = System.currentTimeMillis() + 10_000
        while (dao.countBySubject("bankA.db", 1) < 2 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(listOf(101, 102), dao.getTopQuestionIds("bankA.db", 1, 10).sorted())
    }

    @Test
    fun dailyPracticeStatsAndSeed() {
        val day = "2026-12-16"
        // Three answers on one day: two correct and one wrong.
        AnswerRepository.saveAnswer(30, "bank1.db", day, 1, "A", true)
        AnswerRepository.saveAnswer(30, "bank1.db", day, 2, "B", true)
        AnswerRepository.saveAnswer(30, "bank1.db", day, 3, "C", false)
        val ids = listOf(1, 2, 3, 4)
        val stats = AnswerRepository.computeStats(30, "bank1.db", day, ids)
        // Of the 4 ids, 3 are answered and 1 is wrong. The ratio 66 is 2 correct of 3 answered,
        // truncated from 66.7.
        assertEquals(listOf(3, 1, 4, 66), listOf(stats.answeredCount, stats.wrongCount, stats.totalQuestions, stats.correctRatioPercent))
        assertEquals(AnswerRepository.AccuracyLevel.MEDIUM, AnswerRepository.getDayLevel(30, "bank1.db", day, ids))
        // A day with no answers rates LOW, and an answer asked for under subject 31 is absent.
        assertEquals(AnswerRepository.AccuracyLevel.LOW, AnswerRepository.getDayLevel(30, "bank1.db", "2026-12-15", ids))
        assertEquals(false, AnswerRepository.getAnswer(30, "bank1.db", day, 3)?.isCorrect)
        assertNull(AnswerRepository.getAnswer(31, "bank1.db", day, 3))

        AnswerRepository.saveAnswerPosition(30, "bank1.db", day, 2)
        assertEquals(2, AnswerRepository.getResumeIndex(30, "bank1.db", day))
        AnswerRepository.markSubmitted(30, "bank1.db", day)
        // Resuming returns the saved position 2 until the day is submitted, then returns 0.
        assertEquals(0, AnswerRepository.getResumeIndex(30, "bank1.db", day))

        val today = LocalDate.of(2026, 12, 16)
        // The seed depends on the day, the subject and the bank. Parsing the same day gives the
        // same seed, and the next day gives a different one.
        val seed = AnswerRepository.seedFor(today, 30, "bank1.db")
        assertEquals(seed, AnswerRepository.getSeed(LocalDate.parse(day), 30, "bank1.db"))
        assertTrue(seed != AnswerRepository.seedFor(today.plusDays(1), 30, "bank1.db"))
    }
}
