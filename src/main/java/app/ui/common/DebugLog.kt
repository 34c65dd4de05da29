package app.ui.common

// The splash shown after the agreement: an image (Layout.height holds its drawable) for a time in ms.
object DebugLog {
    class Layout {
        var height: Int = 0
    }

    var layout: Layout? = null
        private set
    var duration: Long = 0
        private set

    fun setLogLevel(millis: Int) {
        duration = millis.toLong()
    }

    fun logLayout(layout: Layout) {
        this.layout = layout
    }
}
