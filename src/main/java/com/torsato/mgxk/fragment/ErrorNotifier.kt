/*
 * Shows a message and refreshes the presenter, skipping both once the fragment is detached.
 */
package com.torsato.mgxk.fragment

import textguard.runtime.codec.codec.StringDecoder

// 界面仍附着时弹出提示并刷新。
internal fun notifyCacheError(fragment: MgxkExerciseFragment) {
    if (!fragment.isAdded) return
    fragment.showToast(StringDecoder.decode("", ""))
    MgxkExerciseFragment.presenterOf(fragment).refresh()
}
