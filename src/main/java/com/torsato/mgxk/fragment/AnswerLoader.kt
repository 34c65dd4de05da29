/*
 * Loads answer records off the main thread, rebuilds the map of question id to correctness from
 * them, then redraws every row; the adapter reference must already be set.
 */
package com.torsato.mgxk.fragment

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import textguard.runtime.codec.codec.StringDecoder

// 加载答题记录并同步到列表状态。
internal suspend fun loadAnswers(
    answerStates: HashMap<Int, Boolean?>,
    adapterRef: Ref.ObjectRef<RecyclerView.Adapter<MgxkExerciseFragment.QuestionViewHolder>>,
    subjectId: Int,
    chapterId: Int,
    typeId: Int,
    fragment: MgxkExerciseFragment
) {
    val answers = withContext(Dispatchers.IO) {
        loadAnswerTask(subjectId, chapterId, typeId, fragment)
    }
    // Clearing first drops stale results for questions that have no record in this load.
    answerStates.clear()
    answers.forEach { record ->
        answerStates[record.questionId] = record.isCorrect
    }
    // 适配器尚未赋值时按未初始化属性处理
    val adapter = adapterRef.element
        ?: throw UninitializedPropertyAccessException(StringDecoder.decode("", ""))
    adapter.notifyDataSetChanged()
}
