/*
 * Shows the launch screen: initView sets the layout, builds an agreement prompt and configures a
 * splash image, and startNextPage moves on to MgxkIdxAct. The prompt's callbacks come through
 * AgreementLinkSpan, whose link and start handlers each record a route name and then navigate
 * through the router with a string extra from VariantStrings.
 */
package com.torsato.about

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.trial.VariantStrings
import app.core.shared.shared.StringDecoder
import app.router.common.common.router.ApplicationInitializer
import app.ui.common.DebugLog
import app.ui.common.SdkHelper
import app.notify.DialogListener
import com.evnotro.lon.utils.LogUtils
import com.evnotro.lon.utils.ResourceResolver
import com.yix.sjia.peia.bs.KmyWeActivity

class MgxkLaunchAct : KmyWeActivity() {

    override fun startNextPage() {
        val intent = Intent(this, MgxkIdxAct::class.java)
        startActivity(intent)
        // finish removes the launch screen from the task, so pressing back in MgxkIdxAct does not
        // return here.
        finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_launch)
        initAgreementView()
        showSplashAd()
    }

    private fun initAgreementView() {
        // The listener is registered before the prompt view is built; its callbacks are defined in
        // AgreementLinkSpan below.
        SdkHelper.showPrompt(AgreementLinkSpan())

        val inflater = layoutInflater
        // Layout, view and string ids are resolved by name at run time through ResourceResolver
        // rather than from R; the inflated view has no parent and is handed to SdkHelper.resetView
        // at the end.
        val agreementView = inflater.inflate(
            ResourceResolver.getLayoutId(baseContext, StringDecoder.decode("", "")), null
        )
        val userAgreementLayout = agreementView.findViewById<ConstraintLayout>(
            ResourceResolver.getViewId(
                baseContext, StringDecoder.decode("", "")
            )
        )

        val agreementTextView = agreementView.findViewById<TextView>(
            ResourceResolver.getViewId(baseContext, StringDecoder.decode("", ""))
        )
        val userAgreementTitle = getString(
            ResourceResolver.getStringId(baseContext, StringDecoder.decode("", ""))
        )

        // The text is the decoded prefix, then the agreement title, then the user_private_content
        // string.
        agreementTextView.text =
            StringDecoder.decode("", "") + userAgreementTitle + "" + getString(R.string.user_private_content)

        SdkHelper.setDebug(true)
        SdkHelper.resetView(userAgreementLayout)
    }


    private fun showSplashAd() {
        val layout = DebugLog.Layout()
        layout.height = R.drawable.splash_image
        DebugLog.setLogLevel(3000)
        DebugLog.logLayout(layout)
    }

    class AgreementLinkSpan : DialogListener() {
        override fun onLinkClick() {
            // Both handlers take the same steps and differ only in the extra value, which is
            // flaggedPrimary here and flaggedSecondary in onStart.
            recordRoute(StringDecoder.decode("", ""))
            ApplicationInitializer.getInstance().build(StringDecoder.decode("", ""))
                .withString(
                    StringDecoder.decode("", ""),
                    VariantStrings.flaggedPrimary
                )
                .navigation()
        }

        override fun onStart() {
            recordRoute(StringDecoder.decode("", ""))
            ApplicationInitializer.getInstance().build(StringDecoder.decode("", ""))
                .withString(
                    StringDecoder.decode("", ""),
                    VariantStrings.flaggedSecondary
                )
                .navigation()
        }

        override fun onResult(isAgreed: Boolean) {
            // super runs first, so the base listener handles the result before the log line is
            // written.
            super.onResult(isAgreed)
            LogUtils.logInfo(StringDecoder.decode("", ""))
        }

        override fun onCancel() {
            super.onCancel()
            LogUtils.logInfo(StringDecoder.decode("", ""))
        }


        /**
         * Holds route names in first-seen order without duplicates; each AgreementLinkSpan
         * instance keeps its own list.
         */
        var visitedRoutes: MutableList<String> = mutableListOf()

        fun recordRoute(routeName: String) {
            // The contains check stops repeated calls from adding the same name twice, so a second
            // onLinkClick leaves the list unchanged.
            if (!visitedRoutes.contains(routeName)) {
                visitedRoutes.add(routeName)
                val visitCount = visitedRoutes.size
            }
        }
    }

    private val viewCache = mutableMapOf<Int, View>()

    fun findCachedView(resId: Int): View? {
        // As in MgxkIdxAct, a failed lookup returns null through the non-local return and is not
        // cached.
        return viewCache.getOrPut(resId) {
            findViewById<View>(resId) ?: return null
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
