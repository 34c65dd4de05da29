/*
 * A non-cancelable dialog fragment shows a title and message and switches between a progress
 * indicator and a row of retry/exit actions. The companion show() reuses an instance already
 * attached under TAG or adds a new one, and in both cases sets the callbacks. onViewCreated binds
 * the views, wires the buttons to the callbacks and starts in the progress state. findCachedView
 * fills a per-id view cache on demand, and onDestroyView empties it.
 */
package com.torsato.mgxk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.torsato.about.R
import textguard.runtime.strings.strings.StringDecoder

class MgxkInitResourceDialog : DialogFragment() {

    companion object {
        private val TAG = StringDecoder.decode("", "")

        /**
         * Reusing the fragment found by tag keeps repeated calls from stacking duplicate dialogs,
         * and the newest caller's lambdas replace the old ones. commitAllowingStateLoss lets the
         * add go through even after state has been saved.
         */
        fun show(
            manager: FragmentManager,
            onRetry: () -> Unit,
            onExit: () -> Unit
        ): MgxkInitResourceDialog {
            val existingDialog = manager.findFragmentByTag(TAG)

            return if (existingDialog is MgxkInitResourceDialog) {
                existingDialog.apply {
                    this.onRetry = onRetry
                    this.onExit = onExit
                }
            } else {
                MgxkInitResourceDialog().apply {
                    this.onRetry = onRetry
                    this.onExit = onExit
                    manager.beginTransaction().add(this, TAG).commitAllowingStateLoss()
                }
            }
        }
    }
    private var progressBar: ProgressBar? = null
    private var titleView: TextView? = null
    private var messageView: TextView? = null
    private var actionsLayout: LinearLayout? = null

    private var retryButton: TextView? = null
    private var exitButton: TextView? = null
    /**
     * The callbacks live only in fields, so a fragment the system recreates has them null until
     * show() runs again, and its buttons then do nothing.
     */
    private var onRetry: (() -> Unit)? = null
    private var onExit: (() -> Unit)? = null
    private val viewCache = mutableMapOf<Int, View>()

    override fun onCreate(savedInstanceState: Bundle ?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot dismiss the dialog, so the user leaves it only
        // through the actions.
        isCancelable = false
        setStyle(STYLE_NORMAL, R.style.DialogCommonStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup ?,
        savedInstanceState: Bundle ?
    ): View = inflater.inflate(R.layout.a52wjxy, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle ?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progress_loading)
        titleView = view.findViewById(R.id.tv_title)
        messageView = view.findViewById(R.id.tv_message)
        actionsLayout = view.findViewById(R.id.layout_actions)

        retryButton = view.findViewById(R.id.btn_retry)
        exitButton = view.findViewById(R.id.btn_exit)

        // The listeners read the fields at click time, so callbacks later replaced by show() take
        // effect without rewiring.
        retryButton?.setOnClickListener { onRetry?.invoke() }
        exitButton?.setOnClickListener { onExit?.invoke() }

        showError(StringDecoder.decode("", ""))
    }

    // Shows the progress indicator and hides the retry/exit actions.
    fun showError(message: String) {
        // Calls made before onViewCreated change nothing, because the view fields are still null.
        titleView?.text = StringDecoder.decode("", "")
        messageView?.text = message

        progressBar?.visibility = View.VISIBLE
        actionsLayout?.visibility = View.GONE
    }

    // Hides the progress indicator and shows the retry/exit actions.
    fun showMessage(message: String) {
        titleView?.text = StringDecoder.decode("", "")
        messageView?.text = message

        progressBar?.visibility = View.GONE
        actionsLayout?.visibility = View.VISIBLE
    }

    /**
     * Called from onDestroyView so the cache does not keep views from a destroyed hierarchy.
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * A cached view is returned first; otherwise the current view is searched and a hit is stored.
     * Misses are not stored, so a later call searches again, and the result is null while no view
     * exists.
     */
    fun findCachedView(viewId: Int): View? {
        viewCache[viewId]?.let { return it }
        view?.findViewById<View>(viewId)?.let { view ->
            viewCache[viewId] = view
            return view
        }
        return null
    }
}
