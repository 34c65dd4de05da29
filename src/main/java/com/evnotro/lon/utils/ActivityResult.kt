package com.evnotro.lon.utils

import android.content.Intent

/**
 * Wrapper for activity results.
 *
 * @param requestCode original request code used to start the activity
 * @param resultCode  the result code retuned by the activity
 * @param data        intent data returned by the activity
 */
data class ActivityResult(
    var requestCode: Int,
    val resultCode: Int,
    val data: Intent?,
)
