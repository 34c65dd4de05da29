/*
 * Rebuilds the high-frequency wrong-question table in the background. For each sub-subject that
 * has a local database file and categories, it deletes that file's old rows, then gathers question
 * IDs from the type-4 children of each category. It shuffles them with a seed fixed by file name
 * and category, and batch-inserts up to 500 per category. launchSync runs the work on an IO scope
 * with a SupervisorJob, and a mutex makes overlapping calls run one after another.
 */
package com.torsato.app.utils

import android.content.Context
import com.torsato.mgxk.entity.SubSubjectEntityUtil
import com.torsato.mgxk.entity.database.HighFrequencyWrongQuestion
import com.torsato.quiz.database.excludeCategory96
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

object WrongQuestionRefresher {

    /**
     * Cap applies per category, not per sub-subject.
     */
    private const val MAX_QUESTIONS = 500
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val mutex = kotlinx.coroutines.sync.Mutex()

    /**
     * 启动同步，带上一次同步的锁
     */
    fun launchSync(context: Context) {
        // Only the application context is captured, so the coroutine holds no Activity.
        val appContext = context.applicationContext
        scope.launch {
            mutex.withLock {
                // Exceptions are caught and discarded; the caller gets no result or error.
                runCatching {
                    syncWrongQuestions(appContext)
                }
            }
        }
    }

    /**
     * 重新同步所有科目下的错题数据
     */
    private suspend fun syncWrongQuestions(context: Context) {
        val dao = DatabaseHolder.getHighFrequencyWrongQuestionDao()
        val now = System.currentTimeMillis()

        // 遍历所有需要处理的科目
        SubSubjectEntityUtil.getData().forEach { subSubject ->
            // 1. 获取本地文件名
            val fileName = LocalFileResolver.getLocalFileName(context, subSubject).trim()
            // A blank name means this sub-subject is skipped and its existing rows stay untouched.
            if (fileName.isEmpty()) return@forEach

            // 2. 获取数据库连接
            val database = DatabaseProvider.getDatabase(fileName) ?: return@forEach

            // 3. 获取所有大类
            val categories = database.categoriesDao()
                .excludeCategory96()
            // Deletion happens only after this check, so a database with no categories keeps its
            // old rows.
            if (categories.isEmpty()) return@forEach

            // 4. 清除当前科目旧数据
            dao.deleteByDbFileName(fileName)

            // 5. 批量处理逻辑容器
            val batchItems = ArrayList<HighFrequencyWrongQuestion>()

            // 6. 遍历分类并构建数据
            categories.forEach { category ->
                val categoryId = category.id ?: return@forEach

                // 获取该分类下的子分类ID
                val subIds = database.categoriesDao()
                    .findByTypeAndParent(4, categoryId)
                    .mapNotNull { it.id }

                // 处理重复ID
                val uniqueSubIds = subIds.distinct()

                // 聚合所有题目ID
                val allExams = ArrayList<Int>()
                uniqueSubIds.forEach { id ->
                    val exams = database.examDao().getQuestionIdsByCategory(id)
                    allExams.addAll(exams)
                }

                // 去重题目ID
                val uniqueExams = allExams.distinct()
                if (uniqueExams.isEmpty()) return@forEach

                // 确定性随机打乱 (基于 fileName + categoryId 作为种子)
                val shuffleSeed = (fileName + categoryId).hashCode()
                val shuffledExams = uniqueExams.shuffled(
                    kotlin.random.Random(shuffleSeed)
                )

                // 取前N个并构建对象
                val selectedExams =
                    shuffledExams.take(MAX_QUESTIONS)
                // displayOrder restarts at 0 for each category and follows the shuffled order.
                selectedExams.forEachIndexed { index, examId ->
                    batchItems.add(
                        HighFrequencyWrongQuestion(
                            dbFileName = fileName,
                            subSubjectId = subSubject.id,
                            subjectId = categoryId,
                            questionId = examId,
                            displayOrder = index,
                            createdAt = now
                        )
                    )
                }
            }

            // 7. 批量写入
            if (batchItems.isNotEmpty()) {
                // All categories of one sub-subject go in one call after its delete; if none
                // yielded questions, that sub-subject ends with no rows.
                dao.insertAll(batchItems)
            }
        }
    }
}
