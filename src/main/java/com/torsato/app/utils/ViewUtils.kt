/*
 * Top-level view helpers for visibility, strike-through text, HTML parsing and debounced click
 * listeners.
 */
package com.torsato.app.utils

import android.os.Build
import android.os.SystemClock
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.TextView

/**
 * Every debounced listener shares this value, so an accepted click on one view blocks clicks on
 * all other views for the window.
 */
private var lastClickTime = 0L
private const val CLICK_DEBOUNCE_MS = 1500

fun setStrikeThrough(textView: TextView, strikeThrough: Boolean) {
    textView.paint.isStrikeThruText = strikeThrough
    textView.invalidate()
}

fun hide(view: View) =
    with(view) {
        visibility = View.GONE
    }

// 全局点击防抖：距上次执行超过 CLICK_DEBOUNCE_MS 才执行
private fun invokeIfDebounced(block: () -> Unit, view: View) {
    val currentTime = SystemClock.elapsedRealtime()
    // The comparison is strict: with the last click at 10000, a click at 11500 is dropped and a
    // click at 11501 runs.
    if (currentTime - lastClickTime > CLICK_DEBOUNCE_MS) {
        lastClickTime = currentTime
        block()
    }
}

fun show(view: View) =
    with(view) {
        visibility = View.VISIBLE
    }

fun setDebouncedClickListener(view: View, block: () -> Unit) {
    view.setOnClickListener { invokeIfDebounced(block, it) }
}

fun fromHtml(html: String?): Spanned =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_COMPACT)
    else @Suppress("DEPRECATION") Html.fromHtml(html ?: "")
