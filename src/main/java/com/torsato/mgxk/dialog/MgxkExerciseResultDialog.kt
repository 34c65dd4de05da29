/*
 * Shows a bottom-anchored dialog that the user cannot dismiss by tapping outside or pressing back.
 * It displays the user's answer next to a reference answer parsed by HtmlContentParser and reports
 * the user's choice through a Boolean callback. The companion show stores the two strings and the
 * listener in plain fields and adds the fragment at once; onViewCreated later reads those fields
 * to fill the views. Confirm reports true, cancel reports false, and close only dismisses.
 */
package com.torsato.mgxk.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.torsato.about.R
import com.torsato.mgxk.databinding.DialogExerciseResultBinding
import com.torsato.mgxk.exercise.HtmlContentParser

class MgxkExerciseResultDialog : DialogFragment() {
    /**
     * Assigned in onCreateView, so reading it before the view is created throws.
     */
    private lateinit var binding: DialogExerciseResultBinding

    companion object {
        fun show(
            activity: FragmentActivity,
            userAnswer: String,
            referenceAnswer: String,
            listener: (Boolean) -> Unit
        ) {
            // These values live only in fields, so if the system recreates the fragment they start
            // again as empty strings and a null listener.
            val dialog = MgxkExerciseResultDialog().apply {
                setUserAnswer(userAnswer)
                setReferenceAnswer(referenceAnswer)
                setResultListener(listener)
            }
            // Runs the add immediately instead of queuing it, and does not throw if the activity
            // has already saved its state.
            activity.supportFragmentManager.beginTransaction()
                .add(dialog, MgxkExerciseResultDialog::class.java.simpleName)
                .commitNowAllowingStateLoss()
        }
    }

    private var resultListener: ((Boolean) -> Unit)? = null
    private var userAnswer: String = ""
    private var referenceAnswer: String = ""
    private val viewCache = mutableMapOf<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before onCreateDialog so that the bottom style applies to the dialog
        // it builds.
        setStyle(STYLE_NORMAL, R.style.DialogBottomStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // 不可以点击外部关闭弹窗
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setGravity(Gravity.BOTTOM)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogExerciseResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog window exists, so the dialog spans the full screen width
        // and is only as tall as its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // 设置用户答案
        binding.userAnswerText.text = userAnswer
        
        // 解析并设置参考答案
        val answerContent: String = if (referenceAnswer.isBlank()) {
            // A blank reference such as "  " is swapped for a localized placeholder, so the
            // explanation area is never empty.
            getString(R.string.mgxk_no_reference_answer)
        } else {
            referenceAnswer
        }
        
        binding.explanationLayout.setData(HtmlContentParser.parseHtml(requireContext(), answerContent))
        
        // 事件监听
        binding.closeButton.setOnClickListener { onCloseClicked(it) }
        binding.cancelButton.setOnClickListener { onCancelClicked(it) }
        binding.confirmButton.setOnClickListener { onConfirmClicked(it) }
    }

    private fun onConfirmClicked(view: View) {
        // The safe call means that with no listener set, the button only dismisses.
        resultListener?.invoke(true)
        dismissAllowingStateLoss()
    }

    private fun onCancelClicked(view: View) {
        resultListener?.invoke(false)
        dismissAllowingStateLoss()
    }

    private fun onCloseClicked(view: View) {
        // The listener is not called, so the caller receives neither true nor false.
        dismissAllowingStateLoss()
    }

    private fun setUserAnswer(userAnswer: String) {
        this.userAnswer = userAnswer
    }

    private fun setReferenceAnswer(referenceAnswer: String) {
        this.referenceAnswer = referenceAnswer
    }

    private fun setResultListener(listener: ((Boolean) -> Unit)?) {
        this.resultListener = listener
    }

    /**
     * 获取缓存的View，避免重复调用findViewById
     */
    fun getCachedView(viewId: Int): View? {
        // If there is no view or the id is not found, the non-local return gives null without
        // storing anything, so a later call tries the lookup again.
        return viewCache.getOrPut(viewId) {
            view?.findViewById<View>(viewId) ?: return null
        }
    }

    /**
     * 清理View缓存
     */
    fun clearViewCache() {
        // Runs from onDestroyView so cached views do not outlive their hierarchy, and a recreated
        // view is looked up afresh.
        viewCache.clear()
    }
}
