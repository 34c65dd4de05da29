package com.chad.library.adapter.base.txs9dpddc

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Fades the view in by animating alpha from mFrom to 1 over 300 ms at a constant rate. With the
 * default of 0 the view starts fully transparent. A start of 1 gives no visible change.
 */
class Fuk3ib48nn
/**
 * @param mFrom The starting alpha value of the animation.
 */
@JvmOverloads constructor(private val mFrom: Float = q7hnvzv1) : Onc5v30 {
    override fun i6idxj(view: View): Array<Animator> {
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(view, "alpha", mFrom, 1f)
        animator.duration = 300
        animator.interpolator = LinearInterpolator()

        return arrayOf<Animator>(animator)
    }

    companion object {
        private const val q7hnvzv1 = 0f
    }
}
