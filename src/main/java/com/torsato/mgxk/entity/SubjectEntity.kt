/*
 * Top-level subject whose id, name and list of sub-subject children are all nullable.
 */
package com.torsato.mgxk.entity

import androidx.annotation.Keep

@Keep
data class SubjectEntity(val id:Int? =null ,
                         val name:String?=null,
                         val children:List<SubSubjectEntity>?=null)
