package com.chad.library.adapter.base.txs9dpddc

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * Grows the view to full size by running scaleX and scaleY from mFrom to 1 over 300 ms each, with
 * deceleration. The default start of 0.5 means the view first appears at half size. The two axes
 * come back as separate animators in one array.
 */
class Cnfblzkbtk @JvmOverloads constructor(private val mFrom: Float = q7hnvzv1) : Onc5v30 {
    override fun i6idxj(view: View): Array<Animator> {
        val scaleX: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleX", mFrom, 1f)
        scaleX.duration = 300
        scaleX.interpolator = DecelerateInterpolator()
        val scaleY: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleY", mFrom, 1f)
        scaleY.duration = 300
        scaleY.interpolator = DecelerateInterpolator()
        return arrayOf<Animator>(scaleX, scaleY)
    }

    companion object {
        private const val q7hnvzv1 = .5f
    }
}
