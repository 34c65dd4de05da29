package com.torsato.mgxk.fragment

import com.torsato.quiz.database.AppDatabase
import com.torsato.quiz.database.excludeCategory96
import com.torsato.mgxk.entity.database.Categories

internal suspend fun CategoriesLoader(database: AppDatabase): List<Categories> =
    database.categoriesDao().excludeCategory96()
