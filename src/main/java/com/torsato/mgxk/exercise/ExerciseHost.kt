/*
 * Declares what a parent exercise screen offers its child views: submit and navigation control,
 * loading, pause, finish, retry and review state, and per-position result recording.
 */
package com.torsato.mgxk.exercise

interface ExerciseHost {
    fun setSubmitEnabled(enabled: Boolean)

    fun isPaused(): Boolean

    fun updateNavigationButtons()

    fun setLoading(loading: Boolean)

    fun isRetryable(): Boolean

    /**
     * Implementers may skip this; the default ignores the position.
     */
    fun selectPosition(position: Int) {}

    fun submit()

    fun isFinished(): Boolean

    fun setFinished(finished: Boolean)

    fun recordResult(
        position: Int,
        answer: String?,
        correct: Boolean,
    )

    fun setRetryable(enabled: Boolean)

    fun isReviewMode(): Boolean
}
