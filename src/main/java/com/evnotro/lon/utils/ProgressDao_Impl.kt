package com.evnotro.lon.utils

// Transition FragmentRouter applies when it shows a fragment.
enum class ProgressDao_Impl {
    CUSTOM, FADE, OPEN, CLOSE, NONE
}
