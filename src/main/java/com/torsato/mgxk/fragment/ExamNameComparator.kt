package com.torsato.mgxk.fragment

import com.torsato.mgxk.entity.ExamRuleEntity

/**
 * 按照自然顺序的逆序排列
 */
class ExamNameComparator : Comparator<ExamRuleEntity> {
    override fun compare(left: ExamRuleEntity, right: ExamRuleEntity): Int = compareValues(
        (right.exam_name ?: ""), (left.exam_name ?: "")
    )
}
