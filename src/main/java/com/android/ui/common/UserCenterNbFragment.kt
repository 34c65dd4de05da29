/*
 * Shows a routed user-centre screen whose layout is inflated in onCreateView and then wired in
 * onFirstLoad, once a view exists. Setup fills the header and copy texts and attaches click
 * handlers to three rows: copy, logout and info. Each handler is a companion function that
 * receives the fragment explicitly and reads its view or context through it.
 */
package com.android.ui.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.evnotro.lon.utils.FragmentRouter
import com.evnotro.lon.utils.PuNbActivity
import com.evnotro.lon.utils.PuNbFragment
import com.evnotro.lon.utils.ResourceResolver

import app.core.resources.generated.R
import app.core.text.text.StringDecoder

@Route(path = "/module_king/mine")
class UserCenterNbFragment : PuNbFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_user_center, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        setupViews()
    }

    private fun setupViews() {
        // The fragment is captured here so the click lambdas can pass it to the companion
        // handlers.
        val fragment = this
        // Safe calls skip the header texts silently when the view or context is null, unlike the
        // requireView calls below, which throw.
        view?.findViewById<TextView>(R.id.tv_header_title)?.text = context?.getText(ResourceResolver.getStringId(activity, StringDecoder.decode("", "")))
        view?.findViewById<TextView>(R.id.tv_header_subtitle)?.text = context?.getText(ResourceResolver.getStringId(activity, StringDecoder.decode("", "")))
        requireView().findViewById<ConstraintLayout>(R.id.layout_copy).setOnClickListener { copyTextToClipboard(fragment,it) }
        requireView().findViewById<TextView>(R.id.tv_copy_content).text = StringDecoder.decode("", "")
        requireView().findViewById<ConstraintLayout>(R.id.layout_logout).setOnClickListener { showLogoutDialog(fragment,it) }
        requireView().findViewById<ConstraintLayout>(R.id.layout_info).setOnClickListener { showInfoDialog(fragment,it) }
    }

    companion object {
        private fun copyTextToClipboard(fragment: UserCenterNbFragment, view: View) {
            // A null activity or a null service both end in the NullPointerException, while a
            // non-null service of another type fails the cast instead.
            val clipboardManager = PuNbActivity.strongActivity?.getSystemService(
                StringDecoder.decode("", "")
            ) as ClipboardManager? ?: throw NullPointerException(StringDecoder.decode("", ""))
            // The clip takes the text currently shown in the copy row, which setupViews assigns.
            clipboardManager.setPrimaryClip(
                ClipData.newPlainText(StringDecoder.decode("", ""),
                    fragment.requireView().findViewById<TextView>(R.id.tv_copy_content).text)
            )
            fragment.exitPage(StringDecoder.decode("", ""))
        }

        private fun showInfoDialog(fragment: UserCenterNbFragment, view: View) {
            fragment.presenter.showFragment(
                StringDecoder.decode("", "")
            )
        }

        private fun showLogoutDialog(fragment: UserCenterNbFragment, view: View) {
            AlertDialog.Builder(fragment.requireContext()).apply {
                // Only the positive button exits the page; the negative button has no listener, so
                // it just dismisses the dialog.
                setPositiveButton(StringDecoder.decode("", "")) { _: DialogInterface, _: Int ->
                    fragment.exitPage(StringDecoder.decode("", ""))
                }
                setNegativeButton(StringDecoder.decode("", ""), null)
                setTitle(StringDecoder.decode("", ""))
            }.show()
        }
    }
}
