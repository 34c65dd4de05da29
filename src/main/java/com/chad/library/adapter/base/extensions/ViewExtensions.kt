@file:JvmName("Fuk3ib48nn")

package com.chad.library.adapter.base.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

/**
 * Inflates [layoutResId] with this group as parent, without attaching it.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
    val layoutInflater = LayoutInflater.from(context)
    return layoutInflater.inflate(layoutResId, this, false)
}
