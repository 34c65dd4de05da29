package com.torsato.mgxk.fragment

import com.torsato.quiz.database.getAnswersByQuestionIds
import com.torsato.app.utils.DatabaseHolder

// 从数据库读取答题记录。
internal fun loadAnswerTask(
    subjectId: Int,
    chapterId: Int,
    typeId: Int,
    fragment: MgxkExerciseFragment
) = DatabaseHolder.getTextExerciseAnswerDao().getAnswersByQuestionIds(
    subjectId,
    typeId,
    chapterId,
    fragment.questionIds
)
