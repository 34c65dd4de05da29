/*
 * Decides whether a typed answer matches the expected text, and saves answers to the user-progress
 * database. isSameAnswer is a pure check. saveTextAnswer writes a TextExerciseAnswer for the given
 * container. When asked, it repeats that row for related child categories, which it finds through
 * the main app database. It then appends an ExerciseAnswerRecord stamped with the current time.
 * saveTextAnswer is a suspend function, so it must be called from a coroutine.
 */
package com.torsato.app.utils

import com.torsato.quiz.database.getCategoriesByIds
import com.torsato.mgxk.entity.database.ExerciseAnswerRecord
import com.torsato.mgxk.entity.database.TextExerciseAnswer
import guard.runtime.decoder.decoder.StringDecoder

/**
 * 作答判定与作答记录保存。
 */
object AnswerRecorder {

    /** 作答类型常量 */
    object AnswerType {
        const val TYPE_FIRST  = 1
        const val TYPE_SECOND = 2
    }

    /**
     * 判断用户作答是否与正确答案一致：两者均非空时先忽略大小写比较，
     * 不一致时再分别按正则去除匹配内容后忽略大小写比较。
     * @param correctContent 正确答案内容，为 null 时按空串处理。
     * @param selectedAnswer 用户作答内容。
     */
    fun isSameAnswer(correctContent: String?, selectedAnswer: String): Boolean {
        // A null expected answer becomes an empty string, so it fails the emptiness check and the
        // result is false.
        val correct = (correctContent ?: "").trim()
        val selected = selectedAnswer.trim()
        // If either side is blank after trimming, the answers do not match, even when both are
        // blank.
        if (correct.isEmpty() || selected.isEmpty()) return false
        // Fast path: " Abc " and "abc" trim to strings that are equal ignoring case, so the regex
        // step is skipped.
        if (correct.equals(selected, ignoreCase = true)) return true
        // This runs only when the plain comparison fails. Each side has the matches of a
        // StringDecoder pattern removed, and the two are then compared again ignoring case.
        val normalizedCorrect = Regex(StringDecoder.decode("", "")).replace(correct, "")
        return Regex(StringDecoder.decode("", "")).replace(selected, "").equals(normalizedCorrect, ignoreCase = true)
    }

    /**
     * 保存作答数据，并写入一条通用答题记录。
     */
    suspend fun saveTextAnswer(
        examId: Int,
        questionType: Int,
        questionId: Int,
        syncMain: Boolean,
        mainQuestionId: Int,
        newSubOption: Int?,
        newAnswerType: Int?,
        selectedAnswer: String?,
        isCorrect: Boolean
    ) {
        // A non-positive main question id or exam id makes the call a no-op, so neither table gets
        // a row.
        if (mainQuestionId <= 0) return
        if (examId <= 0) return

        // Every insert below goes to the progress database. The app database is only read, to find
        // child categories.
        val progressDb = DatabaseHolder.getUserProgressDatabase()
        val textAnswerDao = progressDb.getTextExerciseAnswerDao()
        textAnswerDao.insert(
            TextExerciseAnswer(
                examSubjectId = examId,
                containerType = questionType,
                containerId = questionId,
                questionId = mainQuestionId,
                answer = selectedAnswer,
                isCorrect = isCorrect
            )
        )

        // 需要同步且 questionType 为 2 时，为其下 type 为 3 的子分类同样写入作答
        if (syncMain && questionType == 2) {
            // If the app database or either DAO is null, the child rows are skipped silently, but
            // the general record is still written.
            val appDatabase = DatabaseProvider.getDatabase()
            val categoriesDao = appDatabase?.categoriesDao()
            val examDao = appDatabase?.examDao()
            if (categoriesDao != null && examDao != null) {
                val childIds = examDao.getCategoryIdsByQuestion(mainQuestionId)
                if (childIds.isNotEmpty()) {
                    val childCategories = categoriesDao.getCategoriesByIds(childIds).filter { it.type == 3 }
                    // Ids that are null are dropped. Each remaining child gets its own row with
                    // container type 1 and the same answer, so two matching children add two rows
                    // beside the primary one.
                    childCategories.mapNotNull { it.id }.forEach { childId ->
                        textAnswerDao.insert(
                            TextExerciseAnswer(
                                examSubjectId = examId,
                                containerType = 1,
                                containerId = childId,
                                questionId = mainQuestionId,
                                answer = selectedAnswer,
                                isCorrect = isCorrect
                            )
                        )
                    }
                }
            }
        }

        // 写入通用答题记录
        progressDb.getExerciseRecordDao().insert(
            ExerciseAnswerRecord(
                examSubjectId = examId,
                questionId = mainQuestionId,
                subjectId = newSubOption,
                chapterId = newAnswerType,
                userAnswer = selectedAnswer,
                isCorrect = isCorrect,
                answeredAt = System.currentTimeMillis()
            )
        )
    }
}
