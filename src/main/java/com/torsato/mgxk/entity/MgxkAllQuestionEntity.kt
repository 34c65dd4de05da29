/*
 * Wraps a list of question entities as one object.
 */
package com.torsato.mgxk.entity

import androidx.annotation.Keep

@Keep
data class MgxkAllQuestionEntity(val list: List<MgxkApiQuestionEntity>)
