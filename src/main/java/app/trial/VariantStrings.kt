package app.trial

// Addresses of this variant's pages; the agreement and privacy pages ship with the app.
object VariantStrings {
    /** User agreement page. */
    const val flaggedPrimary = "file:///android_asset/user_agreement.html"

    /** Privacy policy page. */
    const val flaggedSecondary = "file:///android_asset/privacy_policy.html"

    /** Default page of the web screens: none ships, they load the url they are given. */
    const val headerLabel = ""
    const val baseLabel = ""
}
