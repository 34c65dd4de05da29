package com.torsato.mgxk.fragment

import com.torsato.mgxk.entity.database.Categories
import com.torsato.quiz.database.CategoriesDao
import com.torsato.quiz.database.excludeCategory96

suspend fun CategoryLoadAction(categoriesDao: CategoriesDao): List<Categories> {
    return categoriesDao.excludeCategory96()
}
