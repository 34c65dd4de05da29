package com.chad.library.adapter.base.txs9dpddc

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * Mirrors the left-slide variant but enters from the right: translationX starts at plus the root
 * view's width and runs to 0 over 400 ms, with a decelerate factor of 1.8.
 */
class Oitnigt : Onc5v30 {
    override fun i6idxj(view: View): Array<Animator> {
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(
            view, "translationX", view.rootView.width.toFloat(), 0f
        )
        animator.duration = 400
        animator.interpolator = DecelerateInterpolator(1.8f)
        return arrayOf<Animator>(animator)
    }
}
