package com.torsato.mgxk.fragment

import com.torsato.mgxk.adapter.PracticeState
import com.torsato.mgxk.category.CategoryListBuilder
import com.torsato.quiz.database.AppDatabase
import com.torsato.quiz.database.CategoriesDao
import com.torsato.mgxk.entity.database.Categories
import com.torsato.app.utils.DatabaseHolder

/**
 * 加载分类列表并刷新状态
 */
suspend fun loadCategoryItems(
    db: AppDatabase,
    categoriesDao: CategoriesDao,
    entity: Categories
): List<PracticeState> {
    val items = CategoryListBuilder.buildCategoryList(db, categoriesDao, entity)
    val textExerciseAnswerDao = DatabaseHolder.textExerciseAnswerDao()
    return CategoryListBuilder.refreshStates(textExerciseAnswerDao, items)
}
