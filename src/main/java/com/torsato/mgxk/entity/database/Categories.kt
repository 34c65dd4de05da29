/*
 * Room entity for the categories table; every column is nullable with a null default, so an empty
 * row object can be created and filled in field by field.
 */
package com.torsato.mgxk.entity.database

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "categories")
data class Categories(
    @PrimaryKey var id: Int? = null,
    var name: String? = null,
    var parent_id: Int? = null,
    var type: Int? = null,
    var sort: Int? = null,
    var exam_time: Int? = null,
    var exam_scores: Int? = null
)
