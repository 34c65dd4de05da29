package com.evnotro.lon.utils

import android.content.Context

// Looks the app's resources up by type and name (through ResourceIdUtils); 0 when there is none.
object ResourceResolver {
    fun getLayoutId(context: Context?, name: String?): Int = ResourceIdUtils.resolveResourceId(context, "layout", name)

    fun getViewId(context: Context?, name: String?): Int = ResourceIdUtils.resolveResourceId(context, "id", name)

    fun getStringId(context: Context?, name: String?): Int = ResourceIdUtils.resolveResourceId(context, "string", name)

    fun getArrayId(context: Context?, name: String?): Int = ResourceIdUtils.resolveResourceId(context, "array", name)
}
