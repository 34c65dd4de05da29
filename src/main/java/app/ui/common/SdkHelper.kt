package app.ui.common

import android.content.Context
import android.util.Log
import android.view.View
import app.notify.DialogListener

// The agreement prompt's state: its listener, its body, and whether the user has agreed on this device.
object SdkHelper {
    private const val PREFS = "agreement_prompt"
    private const val KEY_AGREED = "agreed"
    private const val TAG = "SdkHelper"

    var listener: DialogListener? = null
        private set
    var body: View? = null
        private set
    private var debug = false

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    /** Registers the prompt: the launch activity shows it once its views are set up. */
    fun showPrompt(listener: DialogListener) {
        this.listener = listener
        if (debug) Log.d(TAG, "prompt registered")
    }

    /** Hands in the body the prompt shows above its links and buttons. */
    fun resetView(view: View?) {
        body = view
        if (debug) Log.d(TAG, "prompt body set")
    }

    fun isAgreed(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_AGREED, false)

    fun setAgreed(context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_AGREED, true).apply()
    }
}
