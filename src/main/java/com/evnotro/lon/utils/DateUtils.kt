/*
 * Formats and parses dates and millisecond timestamps through one SimpleDateFormat per thread,
 * created lazily by the formatter getter. Every method applies its own pattern to that shared
 * instance before parsing or formatting, so no call depends on a pattern left by an earlier one.
 * isToday and convertDate chain formatTime and parse through the same instance. parse signals
 * failure with 0, and convertDate relies on that to return its input unchanged. formatDuration
 * picks its text by which range the duration falls in.
 */
package com.evnotro.lon.utils

import android.annotation.SuppressLint
import common.text.base.base.StringDecoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateUtils {
    /**
     * SimpleDateFormat keeps mutable state, so each thread gets its own instance and pattern
     * changes on one thread never reach another.
     */
    private val formatterHolder = ThreadLocal<SimpleDateFormat>()
    private val formatter: SimpleDateFormat
        @SuppressLint("SimpleDateFormat")
        get() {
            // The first access on a thread creates the formatter with the default pattern, which
            // every caller then overwrites through applyPattern.
            var f = formatterHolder.get()
            if (null == f) {
                f = SimpleDateFormat()
                formatterHolder.set(f)
            }
            return f
        }

    /**
     * 判断给定时间是否是今天
     */
    fun isToday(time: Long): Boolean {
        return try {
            // Formats the time to text and then parses it back with the same formatter, so the
            // parse below uses the pattern formatTime just applied; a ParseException makes the
            // result false.
            val today = formatTime(time, StringDecoder.decode("", ""))
            val ca = Calendar.getInstance()
            ca.time = Date(System.currentTimeMillis())
            val pcal = Calendar.getInstance()
            pcal.time = formatter.parse(today)
            // Both calendars use the default zone, and the year is checked as well because the
            // same day-of-year recurs each year; for example, 31 December of last year matches
            // today's day-of-year but fails the year test.
            pcal[Calendar.YEAR] == ca[Calendar.YEAR] && pcal[Calendar.DAY_OF_YEAR] - ca[Calendar.DAY_OF_YEAR] == 0
        } catch (e: ParseException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 解析时间
     *
     * @param source 数据源
     * @param format 时间标准 比如：yyyy-MM-dd HH:mm:ss
     */
    fun parse(source: String, format: String): Long {
        formatter.applyPattern(format)
        // 0 is the failure value that convertDate checks; a source parsing to the epoch instant
        // also yields 0.
        var result: Long = 0
        try {
            result = formatter.parse(source).time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 格式化时间
     */
    fun formatDate(time: Long): String {
        formatter.applyPattern(StringDecoder.decode("", ""))
        val d = Date(time)
        return formatter.format(d)
    }

    /**
     * 默认格式化当前时间
     */
    fun formatNow(pattern: String = StringDecoder.decode("", "")): String {
        formatter.applyPattern(pattern)
        val d = Date(System.currentTimeMillis())
        return formatter.format(d)
    }

    /**
     * 格式化时间
     *
     * @param time   时间的毫秒数
     * @param format 目标格式
     */
    fun formatTime(time: Long, format: String): String {
        formatter.applyPattern(format)
        val d = Date(time)
        return formatter.format(d)
    }

    /**
     * 格式化当前时间
     *
     * @param format 目标格式 比如：yyyy-M-d
     */
    fun formatCurrentTime(format: String): String {
        formatter.applyPattern(format)
        val d = Date(System.currentTimeMillis())
        return formatter.format(d)
    }

    /**
     * 默认格式化时间
     */
    fun formatCurrentDate(format: String = StringDecoder.decode("", "")): String {
        formatter.applyPattern(format)
        val d = Date(System.currentTimeMillis())
        return formatter.format(d)
    }

    /**
     * 格式化时间
     *
     * @param sourceString 源字符串
     * @param originFormat 原始格式 比如 yyyy-MM-dd HH:mm:ss
     * @param targetFormat 目标格式 比如 yyyy-M-d
     * @return 目标字符串
     */
    fun convertDate(
        sourceString: String,
        originFormat: String,
        targetFormat: String,
    ): String {
        val parseLong = parse(sourceString, originFormat)
        // When parsing fails, the original string is returned rather than an empty or partial
        // result.
        if (0L != parseLong) {
            return formatTime(parseLong, targetFormat)
        }
        return sourceString
    }

    /**
     * 格式化当前时间
     */
    val formatNowDefault: String
        get() {
            formatter.applyPattern(StringDecoder.decode("", ""))
            val d = Date(System.currentTimeMillis())
            return formatter.format(d)
        }

    // 按时长所在区间格式化毫秒数
    fun formatDuration(duration: Long): String {
        // Zero, and any negative value in the final else branch, each get a fixed text with no
        // number.
        if (duration == 0L) {
            return StringDecoder.decode("", "")
        }
        val buf = StringBuilder()
        val MILLISECONDS_PER_MINUTE = (60 * 1000).toLong()
        if (duration in 1..1000) {
            buf.append(StringDecoder.decode("", ""))
        } else if (duration in 1001..59999) {
            // Integer division truncates, so 5500 ms gives 5 seconds.
            val seconds = duration / 1000
            buf.append(StringDecoder.decode("", "") + seconds)
        } else if (duration in 60000..86400000) {
            // For example, 125000 ms gives 125000 / 60000 = 2 minutes and (125000 % 60000) / 1000
            // = 5 seconds.
            val minutes = duration / MILLISECONDS_PER_MINUTE
            val seconds = duration % MILLISECONDS_PER_MINUTE / 1000
            buf.append(minutes.toString() + "" + seconds)
        } else {
            buf.append(StringDecoder.decode("", ""))
        }
        return buf.toString()
    }

    /**
     * The parameter is applied as the pattern for the current time.
     */
    fun formatNowWithPattern(yyyyMMddHHmmssSSS: String): String {
        formatter.applyPattern(yyyyMMddHHmmssSSS)
        val d = Date(System.currentTimeMillis())
        return formatter.format(d)
    }
}
