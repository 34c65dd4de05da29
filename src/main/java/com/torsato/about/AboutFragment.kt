/*
 * Shows an about screen registered at a router path. It inflates its layout, then wires its views
 * on first load: the toolbar back button, two links that each open a fragment through the
 * presenter with a single URL entry, a version label, and a version row whose taps are counted.
 */
package com.torsato.about

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.evnotro.lon.utils.CrashHandlerApplication
import com.evnotro.lon.utils.PuNbActivity
import com.evnotro.lon.utils.PuNbFragment
import com.evnotro.lon.utils.SystemPropUtils

import app.trial.TrialWindow
import app.trial.VariantStrings

import app.text.codec.impl.StringDecoder


@Route(path = "/module_mine/index/about")
class AboutFragment : PuNbFragment() {

    /**
     * Read lazily, once, from the package info of the running application. initViews then shows it
     * on the version label.
     */
    val versionName: String by lazy {
        CrashHandlerApplication.application.packageManager
            .getPackageInfo(CrashHandlerApplication.application.packageName, 0).versionName
    }
    /**
     * Counts taps on the version row since the last reset. It goes back to 0 only after the tap
     * that reaches 21, so earlier taps return with no effect.
     */
    private var clickCount = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.anxrj3pgr, container, false)
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        initViews()
    }

    private fun initViews() {
        cmehunq3o.setNavigationOnClickListener { goBack(it) }

        // When this check holds, bvo0bb is taken out of the layout with GONE, so it no longer
        // takes up any space.
        if (SystemPropUtils.matchesSuffix()) {
            bvo0bb.visibility = View.GONE
        }

        f6sskhizwv.text = StringDecoder.decode("", "")
        mjvxli61gr.setOnClickListener { openPrivacyPolicy(it) }
        zg9aopec2x.setOnClickListener { openUserAgreement(it) }
        yq0e9sk3wk.text = versionName
        dzpgxnlaik.setOnClickListener { copyVersionToClipboard(it) }
    }

    private fun goBack(view: View) {
        presenter.goBack()
    }

    private fun openPrivacyPolicy(view: View) {
        // The privacy link passes flaggedSecondary and the agreement link passes flaggedPrimary.
        // In each case the URL is the only value in the map given to showFragment.
        val priUrl = VariantStrings.flaggedSecondary
        val map = mapOf(StringDecoder.decode("", "") to priUrl)
        presenter.showFragment(StringDecoder.decode("", ""), map)
    }

    private fun openUserAgreement(view: View) {
        val priUrl = VariantStrings.flaggedPrimary
        val map = mapOf(StringDecoder.decode("", "") to priUrl)
        presenter.showFragment(StringDecoder.decode("", ""), map)
    }

    // Every 21st tap shows the device details and copies them to the clipboard.
    private fun copyVersionToClipboard(view: View) {
        clickCount++

        if (clickCount < 21) return
        val msg = StringDecoder.decode("", "")

        // Joins the device id and source from TrialWindow between decoded text pieces. The same
        // string is shown in the toast and copied to the clipboard.
        val str = msg +
                TrialWindow.deviceId +
                StringDecoder.decode("", "") +
                TrialWindow.source +
                StringDecoder.decode("", "")
        showToast(str, 1)

        val clipboardManager = PuNbActivity.strongActivity?.getSystemService(StringDecoder.decode("", "")) as ClipboardManager
        val clipData = ClipData.newPlainText(context?.packageName, str)
        clipboardManager.setPrimaryClip(clipData)

        clickCount = 0
    }

    private fun openAppStore() {
        val packageName = CrashHandlerApplication.application.packageName
        val uri = Uri.parse(StringDecoder.decode("", "") + packageName)
        val intent = Intent(StringDecoder.decode("", ""), uri)
        startActivity(intent)
    }
}
