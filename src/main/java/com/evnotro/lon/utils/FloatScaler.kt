package com.evnotro.lon.utils

import android.content.res.Resources

// dp to pixels by the screen's density.
object FloatScaler {

    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density + 0.5f

    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat()).toInt()
}
