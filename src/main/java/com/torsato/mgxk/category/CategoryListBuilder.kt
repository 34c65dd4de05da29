/*
 * Builds and refreshes the per-category practice rows shown for a parent category, each a
 * PracticeState with answer counts, a progress percentage and a mode. buildCategoryList loads the
 * child categories and their question ids, then asks TextExerciseAnswerDao for answer data scoped
 * by the badge count from SpUtils. It stores the question count in the elapsed field.
 * refreshCounts and refreshStates recompute counts on rows that buildCategoryList already made,
 * reusing the stored questionIds and elapsed rather than querying categories again. Categories
 * whose id is in titlesById take their title and subtitle from that map instead of from the
 * database names.
 */
package com.torsato.mgxk.category

import com.torsato.mgxk.adapter.PracticeMode
import com.torsato.mgxk.adapter.PracticeState
import com.torsato.quiz.database.AppDatabase
import com.torsato.quiz.database.CategoriesDao
import com.torsato.quiz.database.TextExerciseAnswerDao
import com.torsato.quiz.database.countAnswers
import com.torsato.quiz.database.countAnswersByIds
import com.torsato.quiz.database.getQuestionIdsWithAnswers
import com.torsato.mgxk.entity.database.Categories
import com.torsato.app.utils.DatabaseHolder
import com.torsato.app.utils.SpUtils
import obfuscation.strings.codec.codec.StringDecoder

object CategoryListBuilder {

    /**
     * Pairs the text used for a row's timeText (title) and the suffix of its subTitle (subTitle).
     */
    private data class CategoryTitle(val title: String, val subTitle: String)

    // Title overrides for specific category ids
    private val titlesById: Map<Int, CategoryTitle> = mapOf(
        221 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        1339 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        1692 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        1933 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        2195 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        2379 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        2492 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        2562 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        2606 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        301 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        1353 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        1720 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        1939 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        2122 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        2245 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        2348 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        2429 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        2487 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        2543 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        2581 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        2603 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        2628 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        2644 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        219 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        1390 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        1666 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        1932 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        2154 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        2362 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        2471 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        2536 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        2582 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        2622 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        300 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        848 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        1081 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        1707 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        1976 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        2180 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        2270 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        2335 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        2434 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        2480 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        2512 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        2557 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        2605 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        2623 to CategoryTitle(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    )

    /**
     * Returns one row per child category, in the order findByTypeAndParent returns them; the
     * position in that order becomes the row's 1-based number in subTitle.
     */
    suspend fun buildCategoryList(
        database: AppDatabase,
        categoriesDao: CategoriesDao,
        categories: Categories
    ): List<PracticeState> {
        // Child categories are looked up by the parent's id; an empty result yields an empty list.
        val questionCategories = categoriesDao.findByTypeAndParent(3, categories.id)
        val questionCategoryDao = database.examDao()
        val textExerciseAnswerDao = DatabaseHolder.getTextExerciseAnswerDao()
        // The badge count is read once and passed to every answer query in this build, so all rows
        // use the same value.
        val badge = SpUtils.getBadgeCount()
        val list = ArrayList<PracticeState>()
        for ((index, item) in questionCategories.withIndex()) {
            // A null item id, or an id absent from the map, gives a null title, and the row falls
            // back to database names.
            val title = titlesById[item.id]
            val questionIds = questionCategoryDao.getQuestionIdsByCategory(item.id)
            // A null id is passed to the answer DAO as 0, while the raw nullable id is what goes
            // into the row.
            val categoryId = item.id ?: 0
            val total = questionIds.size
            // With no questions the answer DAO is not called, and all counts stay 0.
            val answerRecords =
                if (total == 0) emptyList() else textExerciseAnswerDao.getQuestionIdsWithAnswers(badge, 1, categoryId, questionIds)
            // Null entries are dropped and repeated question ids count once, so [5, 5, null, 8]
            // gives answered = 2.
            val answered = answerRecords.filterNotNull().distinct().size
            // The value from countAnswers is stored as correct and the value from
            // countAnswersByIds as wrong.
            val correct = if (questionIds.isEmpty()) 0 else textExerciseAnswerDao.countAnswers(badge, 1, categoryId, questionIds)
            val wrong = if (questionIds.isEmpty()) 0 else textExerciseAnswerDao.countAnswersByIds(badge, 1, categoryId, questionIds)
            // The checks run in order: zero questions or zero answers means NOT_STARTED; otherwise
            // answering at least as many as total means COMPLETED; anything between is
            // IN_PROGRESS.
            val mode = when {
                total == 0 || answered == 0 -> PracticeMode.NOT_STARTED
                answered >= total -> PracticeMode.COMPLETED
                else -> PracticeMode.IN_PROGRESS
            }
            // Integer division truncates, so 1 of 3 answered gives 33 and 7 of 20 gives 35; the
            // result is clamped to 0..100 and is 0 when there are no questions.
            val progress = if (total == 0) 0 else ((answered * 100 / total).coerceIn(0, 100))

            list.add(
                PracticeState(
                    parentCategoryId = categories.id,
                    categoryId = item.id,
                    subTitle = "${index + 1}${StringDecoder.decode("", "")}${title?.subTitle ?: (categories.name ?: "")}",
                    timeText = title?.title ?: (item.name ?: ""),
                    mode = mode,
                    progress = progress,
                    answered = answered,
                    correct = correct,
                    wrong = wrong,
                    elapsed = total,
                    questionIds = questionIds
                )
            )
        }
        return list
    }

    /**
     * Updates only correct and wrong on each row; answered, progress and mode are kept as they
     * were.
     */
    suspend fun refreshCounts(
        textExerciseAnswerDao: TextExerciseAnswerDao,
        states: List<PracticeState>
    ): List<PracticeState> {
        return states.map { state ->
            val badge = SpUtils.getBadgeCount()
            // Rows with no question ids get 0 without a query, matching buildCategoryList.
            val correct = if (state.questionIds.isEmpty()) 0 else textExerciseAnswerDao.countAnswers(badge, 1, state.categoryId?:0, state.questionIds)
            val wrong = if (state.questionIds.isEmpty()) 0 else textExerciseAnswerDao.countAnswersByIds(badge, 1, state.categoryId?:0, state.questionIds)
            state.copy(correct = correct, wrong = wrong)
        }
    }

    /**
     * Recomputes answered, correct, wrong, progress and mode for each row with the same rules as
     * buildCategoryList, returning new copies and leaving the input list unchanged.
     */
    suspend fun refreshStates(
        textExerciseAnswerDao: TextExerciseAnswerDao,
        states: List<PracticeState>
    ): List<PracticeState> {
        return states.map { state ->
            val badge = SpUtils.getBadgeCount()
            // Rows with no question ids are reset to zero counts and NOT_STARTED without touching
            // the DAO.
            if (state.questionIds.isEmpty()) {
                state.copy(
                    answered = 0,
                    correct = 0,
                    wrong = 0,
                    progress = 0,
                    mode = PracticeMode.NOT_STARTED
                )
            } else {
                // The category id falls back to 0 here as well, keeping the query scope the same
                // as when the row was built.
                val answerRecords = textExerciseAnswerDao.getQuestionIdsWithAnswers(badge, 1, state.categoryId?:0, state.questionIds)
                val answered = answerRecords.filterNotNull().distinct().size
                val correct = textExerciseAnswerDao.countAnswers(badge, 1, state.categoryId?:0, state.questionIds)
                val wrong = textExerciseAnswerDao.countAnswersByIds(badge, 1, state.categoryId?:0, state.questionIds)
                // The total comes from elapsed, which buildCategoryList set to questionIds.size; a
                // row built elsewhere must carry the question count there for mode and progress to
                // be right.
                val total = state.elapsed
                val mode = when {
                    total == 0 || answered == 0 -> PracticeMode.NOT_STARTED
                    answered >= total -> PracticeMode.COMPLETED
                    else -> PracticeMode.IN_PROGRESS
                }
                // With total 0 but questionIds non-empty, progress is 0 and the when above chooses
                // NOT_STARTED, so no division by zero occurs.
                val progress = if (total == 0) 0 else ((answered * 100 / total).coerceIn(0, 100))
                state.copy(
                    answered = answered,
                    correct = correct,
                    wrong = wrong,
                    progress = progress,
                    mode = mode
                )
            }
        }
    }
}
