/*
 * Builds a vertical stack of children from a mixed list. setData discards the current children,
 * then turns each CharSequence into a TextView and each Bitmap into an AspectRatioImageView whose
 * ratio is the bitmap's own size, and it skips any other type. Text uses one pixel size from
 * attribute index 0, which falls back to the sp_14 dimension. stripSizeSpans first removes inline
 * absolute sizes so they cannot override that size. Every item after list position zero gets a
 * 10dp top margin.
 */
package com.torsato.mgxk.widget

import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torsato.about.R
import com.torsato.app.utils.dpToPx

/**
 * 通用文本列表布局，可处理文本、文本图片混合列表
 */
class ExerciseTextLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val viewCache = mutableMapOf<Int, View>()

    private var textSize = resources.getDimension(R.dimen.sp_14)

    init {
        orientation = VERTICAL

        attrs?.let {
            context.obtainStyledAttributes(
                attrs,
                R.styleable.ExerciseTextLayout
            ).apply {
                textSize = getDimension(
                    0,
                    this@ExerciseTextLayout.resources.getDimension(R.dimen.sp_14)
                )
            }
                .recycle()
        }
    }

    /**
     * Returns the input itself when it carries no AbsoluteSizeSpan; otherwise it edits a
     * SpannableStringBuilder copy, so the caller's text keeps its spans.
     */
    private fun stripSizeSpans(source: CharSequence): CharSequence {
        if (source !is Spanned) return source
        val spans = source.getSpans(0, source.length, AbsoluteSizeSpan::class.java)
        if (spans.isEmpty()) return source
        return SpannableStringBuilder(source).also { builder ->
            spans.forEach { span ->
                builder.removeSpan(span)
            }
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    // Looks up a child view by id, remembering found views
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    fun setData(data: List<Any>) {
        removeAllViews()
        data.forEachIndexed { index, any ->
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            if (any is CharSequence) {
                val textView = TextView(context).apply {
                    text = stripSizeSpans(any)
                    setTextColor(ContextCompat.getColor(context, R.color.mgxk_exercise_text_primary))
                    // COMPLEX_UNIT_PX matches textSize, which getDimension has already converted
                    // to pixels.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, this@ExerciseTextLayout.textSize)
                }
                // The check uses the list index, not the child count: for [42, "a"] the 42 is
                // skipped, yet "a" becomes the first child and still gets a margin.
                if (index != 0) {
                    params.topMargin = 10f.dpToPx()
                }
                addView(textView, params)
            } else if (any is Bitmap) {
                val imageView = AspectRatioImageView(context).apply {
                    setImageBitmap(any)
                    // Example: an 800x600 bitmap laid out 400px wide is measured 400 * 600 / 800 =
                    // 300px tall.
                    setAspectRatio(any.width, any.height)
                }
                if (index != 0) {
                    params.topMargin = 10f.dpToPx()
                }
                addView(imageView, params)
            }
        }
    }
}
