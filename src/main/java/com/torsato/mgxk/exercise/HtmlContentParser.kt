package com.torsato.mgxk.exercise

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.SpannableStringBuilder
import android.util.Base64
import androidx.core.text.HtmlCompat
import obfuscation.strings.runtime.core.StringDecoder
import java.util.regex.Pattern

object HtmlContentParser {

    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    private fun decodeBase64Bitmap(bitmap: String, reqWidth: Int, reqHeight: Int): Bitmap {
        val bytes = Base64.decode(bitmap, Base64.DEFAULT)
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
    }

    fun firstNonBlank(primary: String?, fallback: String?): String {
        return primary?.trim().orEmpty().takeIf { it.isNotEmpty() }
            ?: fallback?.trim().orEmpty()
    }

    /**
     * 解析 HTML 内容，返回可用于显示的内容列表。
     *
     * When the pattern matches, returns a list of text parts, each followed by the Bitmap
     * decoded as Base64 from the match's first group, plus any trailing text.
     * Otherwise, returns a list containing a single Spanned object.
     *
     * @param context The context.
     * @param html The HTML content to parse.
     * @param qaLabel The label to prepend to the first text part.
     * @return A list of objects (Spanned or Bitmap).
     */
    fun parseHtml(
        @Suppress("UNUSED_PARAMETER") context: Context,
        html: String,
        qaLabel: CharSequence = ""
    ): List<Any> {
        val contentList = mutableListOf<Any>()
        val pattern = Pattern.compile(StringDecoder.decode("", ""))
        val matcher = pattern.matcher(html)

        if (!matcher.find()) {
            // 没有匹配，直接处理文本
            val ssb = SpannableStringBuilder()
            if (qaLabel.isNotEmpty()) {
                ssb.append(qaLabel)
            }
            ssb.append(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY))
            contentList.add(ssb)
            return contentList
        }

        matcher.reset()
        var lastIndex = 0
        var isFirstPart = true

        while (matcher.find()) {
            val textPart = html.substring(lastIndex, matcher.start())
            val ssb = SpannableStringBuilder()
            if (isFirstPart && qaLabel.isNotEmpty()) {
                ssb.append(qaLabel)
                isFirstPart = false
            }
            ssb.append(HtmlCompat.fromHtml(textPart, HtmlCompat.FROM_HTML_MODE_LEGACY))
            contentList.add(ssb)

            val base64Data = matcher.group(1)
            val bitmap = decodeBase64Bitmap(base64Data, 200, 200)
            contentList.add(bitmap)

            lastIndex = matcher.end()
        }

        if (lastIndex != html.length) {
            val textPart = html.substring(lastIndex)
            contentList.add(HtmlCompat.fromHtml(textPart, HtmlCompat.FROM_HTML_MODE_LEGACY))
        }

        return contentList
    }
}
