/*
 * Maps a question type code to a label string resource; null and every code other than 1, 2 and 3
 * get the QA label.
 */
package com.torsato.mgxk.exercise

import com.torsato.about.R

object QuestionTypeLabels {
    fun getQuestionTypeLabelRes(type: Int?): Int {
        return when (type) {
            1 -> R.string.mgxk_type_single_choice
            2 -> R.string.mgxk_type_multiple_choice
            3 -> R.string.mgxk_type_judge
            else -> R.string.mgxk_type_qa
        }
    }
}
