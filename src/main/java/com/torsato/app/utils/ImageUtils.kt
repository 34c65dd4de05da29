/*
 * Extension helpers that load URLs into ImageView through Glide with center-crop, circle or
 * rounded-corner transformations, and helpers that set a top compound drawable or clip a view to
 * rounded corners. Radii given in dp go through a density conversion before reaching Glide or the
 * outline. loadWithCallback reports whether the load succeeded through a Boolean callback, and
 * Glide still applies the image itself.
 */
package com.torsato.app.utils

import android.content.res.Resources
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.torsato.about.R
import com.evnotro.lon.utils.FloatScaler
import stringcodec.runtime.core.core.StringDecoder

/**
 * The same drawable serves as placeholder during loading and as error image, so a failed load
 * keeps it shown.
 */
fun ImageView.loadWithPlaceholder(url: Any?, @DrawableRes placeholder: Int = R.drawable.def_im_bnd) {
    val options = RequestOptions()
        .centerCrop()
        .placeholder(placeholder)
        .error(placeholder)
    Glide.with(this).load(url).apply(options).into(this)
}

fun ImageView.loadCircle(url: Any?) {
    val options = RequestOptions()
        .transform(MultiTransformation(CenterCrop(), CircleCrop()))
    Glide.with(this).load(url).apply(options).into(this)
}

fun ImageView.loadRounded(url: Any?, radiusDp: Int = 5, @DrawableRes placeholder: Int = R.drawable.def_im_bnd) {
    val options = RequestOptions()
        .transform(MultiTransformation(
            CenterCrop(),
            RoundedCorners(FloatScaler.dpToPx(radiusDp.toFloat()).toInt())
        ))
        .placeholder(placeholder)
        .error(placeholder)
    Glide.with(this).load(url).apply(options).into(this)
}

fun TextView.setTopDrawable(@DrawableRes drawableRes: Int) {
    val drawable = ContextCompat.getDrawable(context, drawableRes)
    // Any existing left, right and bottom compound drawables are replaced by null.
    setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
}

fun View.setRoundedOutline(radiusDp: Int) {
    // A zero or negative radius leaves the current outline provider and clipping unchanged.
    if (radiusDp <= 0) return
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(v: View, outline: Outline) {
            // The rect is rebuilt from the view's current width and height each time an outline is
            // requested, so it follows layout changes.
            outline.setRoundRect(0, 0, v.width, v.height, intDpToPx(radiusDp))
        }
    }
    // Without this the outline would only shape shadows; enabling it clips the drawn content to
    // the rounded rect.
    clipToOutline = true
}

fun ImageView.loadWithCallback(url: String?, @DrawableRes placeholder: Int = R.drawable.def_im_bnd, callback: (Boolean) -> Unit = {}) {
    Glide.with(context)
        .load(url)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                callback(false)
                // Returning false lets Glide continue its normal failure handling after the
                // callback runs.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                callback(true)
                // Returning false lets Glide still set the drawable on the view after
                // callback(true).
                return false
            }
        })
        .into(this)
}

fun intDpToPx(dp: Int): Float {
    // Goes through the Float overload, e.g. 8 dp at density 3.0 gives 24.0 px.
    return dpToPx(dp.toFloat())
}

/**
 * Uses the system display metrics rather than the view's context to find the density.
 */
fun dpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        Resources.getSystem().displayMetrics
    )
}
