/*
 * Turns each of the fragment's categories, in order, into a summary via buildSummary and the given
 * DAO; no categories gives an empty list.
 */
package com.torsato.mgxk.fragment

import com.torsato.quiz.database.CategoriesDao

suspend fun CategoryItemMapper(fragment: MgxkChapterPracticeFragment, categoriesDao: CategoriesDao): List<MgxkChapterPracticeFragment.CategorySummary> {
    return fragment.categories.map { fragment.buildSummary(categoriesDao, it) }
}
