/*
 * Holds a retry limit, default 0, changed only through setRetryLimit.
 */
package app.ui.common

object UiConfig {
    var retryLimit: Int = 0
        private set

    fun setRetryLimit(limit: Int) {
        retryLimit = limit
    }
}
