package com.torsato.mgxk.fragment

import com.torsato.mgxk.adapter.PracticeState
import com.torsato.mgxk.category.CategoryListBuilder
import com.torsato.quiz.database.AppDatabase
import com.torsato.quiz.database.CategoriesDao
import com.torsato.mgxk.entity.database.Categories
import kotlin.jvm.internal.Ref

/**
 * 加载分类列表并写入引用
 */
suspend fun loadCategories(
    mCategoryItems: Ref.ObjectRef<List<PracticeState>>,
    db: AppDatabase,
    categoriesDao: CategoriesDao,
    entity: Categories
) {
    mCategoryItems.element = CategoryListBuilder.buildCategoryList(db, categoriesDao, entity)
}
