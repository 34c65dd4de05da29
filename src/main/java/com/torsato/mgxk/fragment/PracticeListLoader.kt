package com.torsato.mgxk.fragment

import com.torsato.app.utils.DatabaseHolder
import com.torsato.mgxk.adapter.PracticeState
import com.torsato.mgxk.category.CategoryListBuilder

suspend fun PracticeListLoader(list: MutableList<PracticeState>): List<PracticeState> =
    CategoryListBuilder.refreshStates(
        DatabaseHolder.Instance.textExerciseAnswerDao,
        list
    )
