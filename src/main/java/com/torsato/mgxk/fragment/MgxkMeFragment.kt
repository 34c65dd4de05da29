/*
 * Builds the "me" screen: a profile header, study statistics, a feedback count and a list of links
 * and account actions. Each lifecycle hook calls the same refresh helpers, which read UserSession
 * and SpUtils and write into views found through the fragment's current view. Click listeners and
 * event observers are attached once in onFirstLoad. Logging in refreshes every part of the screen,
 * whether through the requireLogin callback or LoginSuccessEvent, while logging out refreshes only
 * the welcome text and the account buttons.
 */
package com.torsato.mgxk.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.torsato.about.R
import com.torsato.mgxk.eventbus.FeedbackSubmittedEvent
import com.torsato.mgxk.eventbus.LoginSuccessEvent
import com.torsato.mgxk.session.UserSession
import com.torsato.app.utils.DeviceInfoCollector
import com.torsato.app.utils.loadCircle
import com.torsato.app.utils.SpUtils

import core.config.common.common.common.StringUtils
import core.security.text.text.StringDecoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ARouter registers this fragment under the route path in the annotation, so other modules can
 * open it by path rather than by class.
 */
@Route(path = "/module_flavors/me")
class MgxkMeFragment : MgxkBaseFragment() {

    // ===== onClick 方法 =====

    private fun onAvatarClick(view: View) {
        // Does nothing when a user is already logged in, because the private requireLogin returns
        // early.
        requireLogin()
    }

    private fun onUserAgreementClick(view: View) {
        // The integer sent with the URL is 0 here and 1 for the privacy page, which lets the
        // target screen tell the two documents apart.
        presenter.showFragment(
            StringDecoder.decode("", ""),
            hashMapOf(
                StringDecoder.decode("", "") to StringUtils.USER_AGREEMENT_URL,
                StringDecoder.decode("", "") to 0
            )
        )
    }

    private fun onPrivacyClick(view: View) {
        presenter.showFragment(
            StringDecoder.decode("", ""),
            hashMapOf(
                StringDecoder.decode("", "") to StringUtils.PRIVACY_URL,
                StringDecoder.decode("", "") to 1
            )
        )
    }

    private fun onPersonalInfoClick(view: View) {
        // Device information is collected when the item is clicked, so the target screen gets
        // values from that moment.
        presenter.showFragment(
            StringDecoder.decode("", ""),
            mapOf(StringDecoder.decode("", "") to DeviceInfoCollector.collectInformation())
        )
    }

    private fun onContactUsClick(view: View) {
        presenter.showFragment(StringDecoder.decode("", ""))
    }

    private fun onFeedbackClick(view: View) {
        // The feedback screen opens only through runWhenLoggedIn, so opening it depends on the
        // login state.
        runWhenLoggedIn {
            presenter.showFragment(StringDecoder.decode("", ""))
        }
    }

    private fun onCloseAccountClick(view: View) {
        showContactDialog()
    }

    private fun onLogoutClick(view: View) {
        // The logout row is hidden while logged out, but this check still sends a logged-out click
        // into the login flow instead of the confirm dialog.
        if (!UserSession.isLoggedIn()) {
            requireLogin()
            return
        }
        showLogoutConfirm()
    }

    private fun showContactDialog() {
        // Inflated with no parent, so the dialog's own window holds the layout.
        val dialogBinding = layoutInflater.inflate(R.layout.a9phny, null, false)
        val dialog = androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setView(dialogBinding)
            .setCancelable(true)
            .create()
        // A transparent window background leaves the inflated layout's own background as the only
        // visible one.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The dialog is passed to the copy handler so it can close the dialog after copying. If
        // the layout has no such button, no listener is set.
        dialogBinding.findViewById<View>(R.id.btnCopyEmail)?.setOnClickListener { v ->
            onCopyEmailClick(dialog, v)
        }
        dialog.show()
    }

    private fun onConfirmLogout(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        performLogout()
    }

    // ===== Lifecycle 方法 =====

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.cvs3octv, container, false)
    }

    override fun onResume() {
        super.onResume()
        loadAvatar()
        updateWelcomeText()
        updateAccountButtons()
        loadStats()
        refreshFeedbackCount()
    }

    /**
     * Sets up one-time work and refreshes the screen. Both event observers use this fragment as
     * their lifecycle owner and react only to a true value.
     */
    override fun onFirstLoad() {
        super.onFirstLoad()
        loadAvatar()
        updateWelcomeText()
        updateAccountButtons()
        loadStats()
        refreshFeedbackCount()
        bindClickListeners()
        LoginSuccessEvent.observe(this) { success -> if (success == true) onLoginSuccess() }
        FeedbackSubmittedEvent.observe(this) { submitted ->
            if (submitted == true) refreshFeedbackCount()
        }
    }

    override fun onShow() {
        super.onShow()
        loadStats()
        refreshFeedbackCount()
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        loadStats()
        refreshFeedbackCount()
    }

    override fun onVisibleResume() {
        super.onVisibleResume()
        loadStats()
        refreshFeedbackCount()
    }

    // ===== 业务逻辑方法 =====

    private fun onCopyEmailClick(dialog: androidx.appcompat.app.AlertDialog, view: View) {
        // If context is null, clipboard is null and nothing is copied, but the toast still shows
        // and the dialog still closes.
        val clipboard = context?.getSystemService(StringDecoder.decode("", "")) as ClipboardManager?
        clipboard?.setPrimaryClip(
            ClipData.newPlainText(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        )
        showToast(StringDecoder.decode("", ""))
        dialog.dismiss()
    }

    private fun onCancelClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun showLogoutConfirm() {
        // Confirming dismisses the dialog and then logs out. Cancelling only dismisses it.
        AlertDialog.Builder(requireContext())
            .setTitle(StringDecoder.decode("", ""))
            .setMessage(StringDecoder.decode("", ""))
            .setPositiveButton(StringDecoder.decode("", "")) { dialog, which ->
                onConfirmLogout(dialog, which)
            }
            .setNegativeButton(StringDecoder.decode("", "")) { dialog, which ->
                onCancelClick(dialog, which)
            }
            .create()
            .show()
    }

    private fun onWelcomeClick(view: View) {
        requireLogin()
    }

    /**
     * Each lookup goes through view?, so a call made while there is no view binds no listeners.
     */
    private fun bindClickListeners() {
        view?.findViewById<View>(R.id.ivAvatar)?.setOnClickListener { onAvatarClick(it) }
        view?.findViewById<View>(R.id.tvWelcome)?.setOnClickListener { onWelcomeClick(it) }
        view?.findViewById<View>(R.id.itemUserAgreement)?.setOnClickListener { onUserAgreementClick(it) }
        view?.findViewById<View>(R.id.itemPrivacy)?.setOnClickListener { onPrivacyClick(it) }
        view?.findViewById<View>(R.id.itemPersonalInfoCollect)?.setOnClickListener { onPersonalInfoClick(it) }
        view?.findViewById<View>(R.id.itemContactUs)?.setOnClickListener { onContactUsClick(it) }
        view?.findViewById<View>(R.id.itemFeedback)?.setOnClickListener { onFeedbackClick(it) }
        view?.findViewById<View>(R.id.itemCloseAccount)?.setOnClickListener { onCloseAccountClick(it) }
        view?.findViewById<View>(R.id.itemLogout)?.setOnClickListener { onLogoutClick(it) }
    }

    private fun loadAvatar() {
        view?.findViewById<ImageView>(R.id.ivAvatar)?.let {
            it.loadCircle(R.drawable.hpw9g8)
        }
    }

    private fun updateWelcomeText() {
        val isLoggedIn = UserSession.isLoggedIn()
        val displayText = if (isLoggedIn) {
            val phone = UserSession.getPhone()
            // A logged-in user with an empty phone gets the default username string instead of a
            // formatted number.
            if (phone.isNotEmpty()) formatPhone(phone) else getString(R.string.mgxk_me_default_username)
        } else {
            getString(R.string.mgxk_me_tap_login)
        }
        view?.findViewById<TextView>(R.id.tvWelcome)?.text = displayText
        // This reads the login state a second time, so the badge and the text come from separate
        // reads of UserSession.
        view?.findViewById<View>(R.id.tvLoginBadge)?.visibility =
            if (UserSession.isLoggedIn()) View.VISIBLE else View.GONE
    }

    // 11-digit numbers are shown as "xxx xxxx xxxx"
    private fun formatPhone(phone: String): String {
        // Non-digits are removed before the length check. For example, "138-1234-5678" becomes
        // "13812345678" and is shown as "138 1234 5678". Any other length returns the original
        // string unchanged, separators included.
        val digits = phone.filter { it.isDigit() }
        return if (digits.length == 11) {
            "${digits.substring(0, 3)} ${digits.substring(3, 7)} ${digits.substring(7)}"
        } else phone
    }

    private fun loadStats() {
        // viewLifecycleOwner must exist when this is called, which requires a created view. The
        // coroutine is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // The stats are read on the IO dispatcher, and the views are written after the
            // coroutine resumes on the lifecycle scope's main dispatcher.
            val stats = withContext(Dispatchers.IO) {
                UserSession.loadProgressStats()
            }
            view?.findViewById<TextView>(R.id.tvStatAnswered)?.text =
                stats.answeredCount.toString()
            view?.findViewById<TextView>(R.id.tvStatAccuracy)?.text = "${stats.correctRatioPercent}"
            view?.findViewById<TextView>(R.id.tvStatStudyDays)?.text =
                getString(R.string.mgxk_me_stat_days_format, stats.studyDays)
        }
    }

    private fun updateAccountButtons() {
        val loggedIn = UserSession.isLoggedIn()
        view?.findViewById<View>(R.id.itemCloseAccount)?.visibility = if (loggedIn) View.VISIBLE else View.GONE
        view?.findViewById<View>(R.id.itemLogout)?.visibility = if (loggedIn) View.VISIBLE else View.GONE
    }

    private fun requireLogin() {
        if (UserSession.isLoggedIn()) return
        // Runs the base class login flow. A successful result refreshes the same parts as
        // onLoginSuccess. A failure leaves the screen unchanged.
        super.requireLogin { success ->
            if (success) {
                loadAvatar()
                updateWelcomeText()
                updateAccountButtons()
                loadStats()
                refreshFeedbackCount()
            }
        }
    }

    /**
     * Stats, avatar and feedback count are not refreshed here. They keep their values until the
     * next lifecycle refresh.
     */
    private fun performLogout() {
        UserSession.logout()
        updateWelcomeText()
        updateAccountButtons()
        showToast(StringDecoder.decode("", ""))
    }

    private fun onLoginSuccess() {
        loadAvatar()
        updateWelcomeText()
        updateAccountButtons()
        loadStats()
        refreshFeedbackCount()
    }

    private fun refreshFeedbackCount() {
        // The number shown is SpUtils.getLaunchCount(), formatted with the feedback-count string
        // resource.
        val count = SpUtils.getLaunchCount()
        view?.findViewById<TextView>(R.id.tvFeedbackCount)?.text =
            getString(R.string.mgxk_me_feedback_count_format, count)
    }
}
