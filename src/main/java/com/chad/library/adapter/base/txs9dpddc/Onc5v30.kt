package com.chad.library.adapter.base.txs9dpddc

import android.animation.Animator
import android.view.View

/**
 * Builds the animators that are run on an item view.
 */
interface Onc5v30 {
    fun i6idxj(view: View): Array<Animator>
}
