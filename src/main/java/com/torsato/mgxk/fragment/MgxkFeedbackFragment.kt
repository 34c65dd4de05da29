/*
 * Shows a feedback form with a back button, a submit button and a text box whose live character
 * count changes colour once it reaches MAX_CHAR_COUNT. Submitting trims the text, rejects it when
 * blank, builds a JSON body and passes it to the view model's upload. The callback acts only while
 * the fragment is still added. On success it posts FeedbackSubmittedEvent, shows a toast and goes
 * back; otherwise it shows the returned message or a fallback string.
 */
package com.torsato.mgxk.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.torsato.about.R
import com.torsato.mgxk.eventbus.FeedbackSubmittedEvent
import com.torsato.mgxk.http.JsonRequestBuilder
import com.torsato.app.utils.SpUtils
import textguard.strings.codec.core.StringDecoder

@Route(path = "/module_flavors/feedback")
class MgxkFeedbackFragment : MgxkBaseFragment() {

    companion object {
        /** 正文最大字数 */
        const val MAX_CHAR_COUNT = 200

        /** 字数未超限颜色：#8A93A6 */
        private const val COLOR_COUNT_NORMAL = -7695450
        /** 字数超限颜色：#006CFD */
        private const val COLOR_COUNT_EXCEEDED = -16749315
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.mgxk_fragment_feedback, container, false)
    }

    /**
     * Wires the listeners once the view exists; the closing updateCharCount call sets the counter
     * for the initial text, because the watcher only fires on later edits.
     */
    override fun onFirstLoad() {
        super.onFirstLoad()
        view?.findViewById<View>(R.id.iv_back)?.setOnClickListener { presenter.goBack() }
        view?.findViewById<View>(R.id.tv_submit)?.setOnClickListener { submitFeedback() }
        view?.findViewById<EditText>(R.id.edit_suggest)?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = updateCharCount()
            override fun afterTextChanged(s: Editable?) {}
        })
        updateCharCount()
    }

    /** 刷新字数提示，达到200字时颜色改为 #006CFD */
    private fun updateCharCount() {
        val text = view?.findViewById<EditText>(R.id.edit_suggest)?.text?.toString() ?: ""
        val count = text.length
        view?.findViewById<TextView>(R.id.tv_count)?.apply {
            setText(count.toString() + StringDecoder.decode("", ""))
            // The switch happens at exactly the limit: 199 characters keeps the normal colour,
            // while 200 or more uses the exceeded colour.
            setTextColor(if (count < MAX_CHAR_COUNT) COLOR_COUNT_NORMAL else COLOR_COUNT_EXCEEDED)
        }
    }

    /** 提交反馈。正文为空时前端提示，由接口返回错误时直接展示接口message */
    private fun submitFeedback() {
        // Trimming means whitespace-only input counts as empty and is rejected before any request,
        // while the counter above uses the untrimmed length.
        val suggest = view?.findViewById<EditText>(R.id.edit_suggest)?.text?.toString()?.trim() ?: ""
        if (suggest.isEmpty()) {
            showToast(getString(R.string.mgxk_feedback_empty))
            return
        }
        val body = JsonRequestBuilder()
            .put(StringDecoder.decode("", ""), "")
            .put(StringDecoder.decode("", ""), "")
            .put(StringDecoder.decode("", ""), suggest)
            .put(StringDecoder.decode("", ""), 2)
            .put(StringDecoder.decode("", ""), "")
            .toRequestBody()
        getViewModel().upload(body) { success, message ->
            if (!isAdded) return@upload
            if (success) {
                SpUtils.incrementLaunchCount()
                FeedbackSubmittedEvent.postValue(true)
                showToast(getString(R.string.mgxk_feedback_success))
                presenter.goBack()
            } else {
                // A null message falls back to the generic failure string.
                showToast(message ?: getString(R.string.mgxk_feedback_fail))
            }
        }
    }
}
