/*
 * Keeps each answer as Gson JSON in one preferences file under a key built from exam id, subject
 * id, date string and question id, beside per-day position and submitted entries. The load,
 * remote-load, upload, seed, count and stats-building pairs delegate to the same local methods, so
 * both names of a pair read or write the same keys. Stats and the day level are recomputed from
 * the stored answers on each call; nothing is cached.
 */
package com.torsato.app.utils

import com.google.gson.Gson
import com.torsato.mgxk.session.UserSession
import java.time.LocalDate

/**
 * Daily-practice answers, kept per (exam subject, bank file, day, question), with the day's resume position,
 * the seed that picks the day's questions, and the day's stats.
 */
object AnswerRepository {

    private const val PREFS_NAME = "daily_practice_answers"

    data class AnswerResult(
        val questionId: Int,
        val answer: String?,
        val isCorrect: Boolean?,
        val timestamp: Long = 0L
    )

    enum class AccuracyLevel { HIGH, MEDIUM, LOW }

    /**
     * Fetched from PrefsStore on every access rather than held in a field.
     */
    private val store: PrefsStore get() = PrefsStore.getInstances(PREFS_NAME)

    /**
     * Exam 3, subject "math" and date string d give "3|math|d", and question 17 of that day lives
     * under "3|math|d|q|17".
     */
    private fun dayKey(examId: Int, subjectId: String, date: String) = "$examId|$subjectId|$date"

    private fun answerKey(examId: Int, subjectId: String, date: String, questionId: Int) =
        dayKey(examId, subjectId, date) + "|q|" + questionId

    fun saveAnswer(examId: Int, subjectId: String, date: String, questionId: Int, answer: String, isCorrect: Boolean) {
        val result = AnswerResult(questionId, answer, isCorrect, System.currentTimeMillis())
        // A newer save for the same question overwrites the old one and its timestamp.
        store.putString(answerKey(examId, subjectId, date, questionId), Gson().toJson(result))
    }

    fun getAnswer(examId: Int, subjectId: String, date: String, questionId: Int): AnswerResult? {
        // A missing key returns null before any parsing.
        val json = store.getString(answerKey(examId, subjectId, date, questionId), null) ?: return null
        return Gson().fromJson(json, AnswerResult::class.java)
    }

    fun loadAnswer(examId: Int, subjectId: String, date: String, questionId: Int): AnswerResult? =
        getAnswer(examId, subjectId, date, questionId)

    // No answer server is reached: the "remote" answers are the ones kept here.
    fun loadRemoteAnswer(examId: Int, subjectId: String, date: String, questionId: Int): AnswerResult? =
        getAnswer(examId, subjectId, date, questionId)

    fun uploadAnswer(examId: Int, subjectId: String, date: String, questionId: Int, answer: String, isCorrect: Boolean) =
        saveAnswer(examId, subjectId, date, questionId, answer, isCorrect)

    fun saveAnswerPosition(examId: Int, subjectId: String, date: String, index: Int) {
        store.putInt(dayKey(examId, subjectId, date) + "|position", index)
    }

    fun getResumeIndex(examId: Int, subjectId: String, date: String): Int =
        store.getInt(dayKey(examId, subjectId, date) + "|position", 0)

    fun markSubmitted(examId: Int, subjectId: String, date: String) {
        store.putBoolean(dayKey(examId, subjectId, date) + "|submitted", true)
        // Dropping the position makes getResumeIndex fall back to 0 for this day.
        store.remove(dayKey(examId, subjectId, date) + "|position")
    }

    /** The same day, subject and bank always give the same seed. */
    fun seedFor(date: LocalDate, examId: Int, subjectId: String): Int =
        "$date|$examId|$subjectId".hashCode()

    fun getSeed(date: LocalDate, examId: Int, subjectId: String): Int = seedFor(date, examId, subjectId)

    /**
     * Duplicate ids count once; an id counts when any answer is stored for it, right or wrong.
     */
    fun countMatches(examId: Int, subjectId: String, date: String, questionIds: List<Int>): Int =
        questionIds.distinct().count { getAnswer(examId, subjectId, date, it) != null }

    fun countPracticed(examId: Int, subjectId: String, date: String, questionIds: List<Int>): Int =
        countMatches(examId, subjectId, date, questionIds)

    fun computeStats(examId: Int, subjectId: String, date: String, questionIds: List<Int>): UserSession.ProgressStats {
        // Duplicates are removed first, so totalQuestions counts distinct ids.
        val ids = questionIds.distinct()
        val answers = ids.mapNotNull { getAnswer(examId, subjectId, date, it) }
        val correct = answers.count { it.isCorrect == true }
        // An answer whose isCorrect decodes as null counts toward answeredCount but as neither
        // correct nor wrong.
        val wrong = answers.count { it.isCorrect == false }
        // Integer division rounds down: 7 correct of 9 gives 700 / 9 = 77, not 78.
        val ratio = if (answers.isEmpty()) 0 else (correct * 100 / answers.size).coerceIn(0, 100)
        // studyDays is 1 when this day has any answer, since only one day is examined.
        return UserSession.ProgressStats(
            answeredCount = answers.size,
            correctRatioPercent = ratio,
            wrongCount = wrong,
            totalQuestions = ids.size,
            studyDays = if (answers.isEmpty()) 0 else 1
        )
    }

    fun buildProgressStats(examId: Int, subjectId: String, date: String, questionIds: List<Int>): UserSession.ProgressStats =
        computeStats(examId, subjectId, date, questionIds)

    /** HIGH from 80 % correct, MEDIUM from 60 %, else LOW (also for a day without answers). */
    fun getDayLevel(examId: Int, subjectId: String, date: String, questionIds: List<Int>): AccuracyLevel {
        val stats = computeStats(examId, subjectId, date, questionIds)
        return when {
            stats.answeredCount <= 0 -> AccuracyLevel.LOW
            // 4 correct of 5 gives 80 and HIGH, 79 gives MEDIUM, 59 gives LOW.
            stats.correctRatioPercent >= 80 -> AccuracyLevel.HIGH
            stats.correctRatioPercent >= 60 -> AccuracyLevel.MEDIUM
            else -> AccuracyLevel.LOW
        }
    }
}
