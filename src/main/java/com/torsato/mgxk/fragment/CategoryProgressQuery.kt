package com.torsato.mgxk.fragment

import com.torsato.mgxk.adapter.PracticeState
import com.torsato.mgxk.category.CategoryListBuilder
import com.torsato.mgxk.entity.database.Categories
import com.torsato.quiz.database.AppDatabase
import com.torsato.quiz.database.CategoriesDao

suspend fun CategoryProgressQuery(
    database: AppDatabase,
    categoriesDao: CategoriesDao,
    categories: Categories
): List<PracticeState> =
    CategoryListBuilder.buildCategoryList(database, categoriesDao, categories)
