package com.evnotro.lon.utils

import android.content.res.Resources

// Converts dp to pixels with the display density.
object FloatScaler {
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
