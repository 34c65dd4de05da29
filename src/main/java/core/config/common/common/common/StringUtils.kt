package core.config.common.common.common

import app.trial.VariantStrings

// Addresses of the agreement pages the "me" page opens: the pages that ship with the app.
object StringUtils {
    const val USER_AGREEMENT_URL = VariantStrings.flaggedPrimary
    const val PRIVACY_URL = VariantStrings.flaggedSecondary
}
