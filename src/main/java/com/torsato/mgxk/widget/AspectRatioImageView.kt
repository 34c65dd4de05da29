/*
 * An image view that keeps its measured width and forces its height to follow a width-to-height
 * ratio, read from XML attributes or set in code. It also keeps a per-view cache of child lookups
 * by id.
 */
package com.torsato.mgxk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.torsato.about.R

class AspectRatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val viewCache = mutableMapOf<Int, View>()

    private var ratioWidth = 1
    private var ratioHeight = 1

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView)
            .apply {
                // Styleable index 1 feeds the width term and index 0 the height term; a missing
                // attribute leaves 1, which gives a square.
                ratioWidth = getInt(1, 1)
                ratioHeight = getInt(0, 1)
            }
            .recycle()
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // If either term is zero, the first measurement stands. Example: a width of 300 with a 4:3
        // ratio gives 300 * 3 / 4 = 225 exact pixels, truncated only once at the end.
        if (ratioWidth != 0 && ratioHeight != 0) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = (width.toFloat() * ratioHeight / ratioWidth).toInt()
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
        }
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

    fun setAspectRatio(ratioWidth: Int, ratioHeight: Int) {
        this.ratioWidth = ratioWidth
        this.ratioHeight = ratioHeight
    }
}
