/*
 * Forwards a chosen index to the fragment's updateSelectedCategory wherever an (Int) -> Unit is
 * expected.
 */
package com.torsato.mgxk.fragment

internal class ExamIndexCallback(private val fragment: MgxkPreviousExamGenerateFragment) :
    ((Int) -> Unit) {

    fun dispatchIndex(index: Int) {
        fragment.updateSelectedCategory(index)
    }

    override fun invoke(p1: Int) = dispatchIndex(p1)

}
