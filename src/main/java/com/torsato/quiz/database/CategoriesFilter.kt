package com.torsato.quiz.database

import com.torsato.mgxk.entity.database.Categories

// Categories of type 2, leaving out the one with id 96.
fun CategoriesDao.excludeCategory96(): List<Categories> {
    return this.findByType(2).filter { it.id != 96 }
}
