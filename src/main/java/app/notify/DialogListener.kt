package app.notify

// Callbacks of the agreement prompt.
open class DialogListener {
    /** The user-agreement link was tapped. */
    open fun onLinkClick() {}

    /** The privacy-policy link was tapped. */
    open fun onStart() {}

    /** The user agreed. */
    open fun onResult(isAgreed: Boolean) {}

    /** The user refused. */
    open fun onCancel() {}
}
