/*
 * A Room type converter that stores a list of ExamQuestion as a JSON string through Gson and
 * rebuilds the list when reading.
 */
package com.torsato.app.utils

import androidx.room.TypeConverter
import com.torsato.mgxk.entity.database.ExamQuestion
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 功能描述 : Room转换
 */
class ExamQuestionConvert {
    /**转字符串*/
    @TypeConverter
    fun listToString(list: MutableList<ExamQuestion>?): String? {
        if (list == null) return null
        return Gson().toJson(list)
    }

    /**String 转List*/
    @TypeConverter
    fun fromString(value: String?): MutableList<ExamQuestion>? {
        if (value == null || value.isEmpty()) return null
        // TypeToken keeps the generic element type, so Gson builds ExamQuestion objects.
        val type = object : TypeToken<MutableList<ExamQuestion>>() {}.type
        return Gson().fromJson(value, type)
    }
}
