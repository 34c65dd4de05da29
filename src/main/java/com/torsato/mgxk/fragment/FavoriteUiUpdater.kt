/*
 * Applies a finished favourite toggle to the fragment's state, button and message, unless it is
 * detached.
 */
package com.torsato.mgxk.fragment

import com.torsato.about.R

// 更新收藏状态 UI。
internal fun updateFavoriteUi(fragment: MgxkExerciseFragment, wasFavorite: Boolean) {
    if (!fragment.isAdded) return
    // If wasFavorite is true, now is false, so the cancel message shows.
    val now = !wasFavorite
    fragment.isCollected = now
    fragment.updateCollectButton()
    val messageRes = if (now) R.string.mgxk_collect_success else R.string.mgxk_cancel_collect_success
    fragment.showToastById(messageRes)
}
