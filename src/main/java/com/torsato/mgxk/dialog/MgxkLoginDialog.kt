/*
 * Shows a full-screen phone-number login dialog. The companion's show() reuses any dialog already
 * registered under its lookup tag, or posts a new one onto the main looper, and the fragment wires
 * its buttons in onViewCreated. Sending a code starts a 60-second countdown on the code button and
 * asks the activity-scoped view model to send it; a failed send cancels the countdown and
 * re-enables the button. Login needs the agreement checkbox, a phone and a code. On success it
 * posts LoginSuccessEvent, invokes the stored callback with true and dismisses. The agreement line
 * carries two clickable spans that open the agreement pages.
 */
package com.torsato.mgxk.dialog

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.torsato.about.R
import com.torsato.app.utils.showToast
import com.torsato.mgxk.databinding.PhoneLoginBinding
import com.torsato.mgxk.eventbus.LoginSuccessEvent
import com.torsato.mgxk.viewmodel.MgxkViewModel
import common.text.strings.strings.StringDecoder

/**
 * 登录对话框
 */
class MgxkLoginDialog : DialogFragment() {

    companion object {
        private val TAG = StringDecoder.decode("", "")

        /**
         * 显示对话框
         * @param manager FragmentManager
         * @param callback 登录成功回调
         */
        fun show(
            manager: FragmentManager,
            isCancelable: Boolean = false,
            callback: ((Boolean) -> Unit)? = null
        ): DialogFragment {
            // 检查是否已经有同类型的对话框在显示
            val existingDialog = manager.findFragmentByTag(StringDecoder.decode("", "")) as? MgxkLoginDialog
            // A dialog already in the manager is returned as it is, so repeated calls add no
            // second fragment; it takes the new callback only when one is passed and keeps its old
            // one otherwise.
            if (existingDialog != null) {
                // 如果已经存在，更新回调并返回现有实例，避免重复添加
                if (callback != null) {
                    existingDialog.resultCallback = callback
                }
                return existingDialog
            }
            
            // 创建新的实例并保存回调
            val dialog = MgxkLoginDialog().apply {
                // resultCallback lives only in this instance, so a dialog the system recreates
                // from saved state starts with no callback.
                resultCallback = callback
            }
            
            // 在主线程中通过Handler延迟执行
            Handler(Looper.getMainLooper()).post {
                // 二次检查，防止在延迟期间对话框已被添加

                if (manager.isDestroyed) {
                    // A destroyed manager can no longer commit transactions, so the add is skipped
                    // and the returned dialog is never shown.
                    return@post
                }
                // Between show() returning and this posted block running, another call may have
                // added a dialog under the same tag; then this new instance is never added, and
                // the existing one takes the callback instead.
                val existingAfterDelay = manager.findFragmentByTag(StringDecoder.decode("", "")) as? MgxkLoginDialog
                if (existingAfterDelay != null) {
                    // 如果延迟后发现已经存在，更新回调并返回
                    callback?.let { existingAfterDelay.resultCallback = it }
                    return@post
                }
                
                // 检查是否已经添加
                if (dialog.isAdded) {
                    // isAdded turns true once the transaction commits, which stops a second add of
                    // the same instance; the add itself allows state loss, so it still commits
                    // after onSaveInstanceState.
                    return@post
                }
                
                // 使用commitAllowingStateLoss提交
                manager.beginTransaction()
                    .add(dialog, StringDecoder.decode("", ""))
                    .commitAllowingStateLoss()
            }
            // The add happens only when the posted block runs, so the returned instance is not yet
            // attached when show() returns.
            return dialog
        }
    }

    /**
     * Inflated lazily from the fragment's layoutInflater on first use in onCreateView, then kept,
     * so later view creations reuse the same root view.
     */
    private val binding: PhoneLoginBinding by lazy { 
        PhoneLoginBinding.inflate(layoutInflater) 
    }

    /**
     * Scoped to the host activity, so login and send-code requests go through the activity's
     * MgxkViewModel instance.
     */
    private val viewModel: MgxkViewModel by activityViewModels()
    
    // 成功回调
    private var resultCallback: ((Boolean) -> Unit)? = null
    
    // 倒计时计时器，用于验证码发送倒计时
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置对话框可取消
        isCancelable = true
        // STYLE_NORMAL with the dialog style sets the window theme; onStart then stretches the
        // window over the whole screen.
        setStyle(STYLE_NORMAL, R.style.MgxkLoginDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view comes from the lazy binding, so inflater and container go unused and the root
        // is not attached to a parent here.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // 设置返回按钮
        binding.root.findViewById<View>(R.id.iv_back).apply {
            // The back icon is forced visible and dismisses with state loss allowed, without
            // invoking resultCallback.
            visibility = android.view.View.VISIBLE
            setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
        
        // 设置发送验证码按钮
        binding.btnGetCode.setOnClickListener {
            sendVerificationCode()
        }
        
        // 设置协议文本点击
        setupAgreementText()
        
        // 登录逻辑
        binding.btnConfirm.setOnClickListener { clickedView ->
            val context = clickedView.context
            // Checks run in a fixed order: agreement, then phone, then code. The first failure
            // shows its toast and stops, and login is called only when all three pass.
            if (!binding.btnProtocol.isChecked) {
                context.showToast(StringDecoder.decode("", ""))
                return@setOnClickListener
            }
            // Phone and code are trimmed, so input of only spaces counts as empty; no format or
            // length check happens here.
            val phone = binding.etPhone.text.toString().trim()
            if (phone.isEmpty()) {
                context.showToast(StringDecoder.decode("", ""))
                return@setOnClickListener
            }
            
            val code = binding.etSmsCode.text.toString().trim()
            if (code.isEmpty()) {
                context.showToast(StringDecoder.decode("", ""))
                return@setOnClickListener
            }
            
            // 登录并获取结果
            viewModel.login(phone, code) { success, message ->
                context.showToast(message)
                // On failure only the message toast appears and the dialog stays open; on success
                // the event is posted, then the callback runs, and the dismiss comes last.
                if (success) {

                    // Posted whether or not a resultCallback was supplied.
                    LoginSuccessEvent.postValue(true)
                    // 登录成功后回调
                    resultCallback?.invoke(true)
                    // 关闭对话框
                    dismissAllowingStateLoss()
                }
            }
        }
    }
    
    /**
     * 发送验证码
     */
    private fun sendVerificationCode() {
        // Requires a non-empty trimmed phone; otherwise a toast is shown and neither the countdown
        // nor the request starts.
        val phone = binding.etPhone.text.toString().trim()
        if (phone.isEmpty()) {
            requireContext().showToast(StringDecoder.decode("", ""))
            return
        }
        
        // 禁用发送按钮，防止重复点击
        binding.btnGetCode.isEnabled = false
        
        // 清除之前的计时器
        countDownTimer?.cancel()
        
        // 创建新的计时器，开始60秒倒计时
        countDownTimer = object : CountDownTimer(60000, 1000) {
            // The timer ticks every 1000 ms over 60000 ms, and integer division gives whole
            // seconds on the label, e.g. 45800 ms left shows 45.
            override fun onTick(millisUntilFinished: Long) {
                // 倒计时过程中更新按钮文字
                binding.btnGetCode.text =
                    "${millisUntilFinished / 1000}${StringDecoder.decode("", "")}"
            }
            
            // Runs only when the full 60 seconds elapse without cancel(), resetting the label and
            // enabling the button again.
            override fun onFinish() {
                // 倒计时结束，恢复按钮
                binding.btnGetCode.text = StringDecoder.decode("", "")
                binding.btnGetCode.isEnabled = true
            }
        }.apply { start() }
        
        // 发送验证码并获取结果
        viewModel.sendCode(phone) { success, message ->
            binding.root.context.showToast(message)
            // The countdown starts before the request, so a failed send has to cancel it and
            // restore the button here, because onFinish will no longer run.
            if (!success) {
                // 发送失败，取消计时器并恢复按钮
                countDownTimer?.cancel()
                binding.btnGetCode.text = StringDecoder.decode("", "")
                binding.btnGetCode.isEnabled = true
            } else {
                // 发送成功，自动切换焦点到验证码输入框
                binding.etSmsCode.requestFocus()
            }
        }
    }
    
    /**
     * 设置协议文本点击
     */
    private fun setupAgreementText() {
        val userAgreementText = StringDecoder.decode("", "")
        val privacyPolicyText = StringDecoder.decode("", "")
        
        // 构建完整文本
        val fullText = StringDecoder.decode("", "") + userAgreementText + "" + privacyPolicyText
        val spannableString = SpannableString(fullText)
        
        // 设置颜色
        val color = Color.parseColor(StringDecoder.decode("", ""))
        
        // 用户协议点击
        val userAgreementSpan = UserAgreementSpan(color)
        // 隐私政策点击
        val privacyPolicySpan = PrivacyPolicySpan(color)
        
        // 计算位置
        val userAgreementStart = fullText.indexOf(userAgreementText)
        // Each span runs from the first indexOf match of its text to that start plus the text's
        // length.
        val userAgreementEnd = userAgreementStart + userAgreementText.length
        val privacyPolicyStart = fullText.indexOf(privacyPolicyText)
        val privacyPolicyEnd = privacyPolicyStart + privacyPolicyText.length
        
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps each span from growing when text is inserted at its
        // edges.
        spannableString.setSpan(
            userAgreementSpan,
            userAgreementStart,
            userAgreementEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            privacyPolicySpan,
            privacyPolicyStart,
            privacyPolicyEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        binding.tvPrivacy.text = spannableString
        // LinkMovementMethod is needed for taps in the TextView to reach the spans' onClick.
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }
    
    /**
     * The dialog window exists by onStart, so the window settings below are applied each time the
     * dialog starts.
     */
    override fun onStart() {
        super.onStart()
        // 设置点击外部不取消
        dialog?.setCanceledOnTouchOutside(false)
        // 设置可通过返回键取消
        dialog?.setCancelable(true)
        
        // 设置窗口铺满屏幕
        dialog?.window?.apply {
            // MATCH_PARENT both ways makes the window cover the screen. Because the decor does not
            // fit system windows and both bars are transparent, content draws behind the status
            // and navigation bars.
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            
            // 确保状态栏可见
            clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN)
            
            // 设置系统UI相关配置
            WindowCompat.setDecorFitsSystemWindows(this, false)
            // 透明化状态栏和导航栏
            statusBarColor = android.graphics.Color.TRANSPARENT
            navigationBarColor = android.graphics.Color.TRANSPARENT
            
            // 设置状态栏文字颜色为深色
            val controller = WindowCompat.getInsetsController(this, decorView)
            // A light status bar appearance gives dark status icons over the transparent bar.
            controller?.isAppearanceLightStatusBars = true
            
            // 设置包含刘海区域的显示模式
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                // attributes hands back the window's layout params; assigning them back makes the
                // window apply the cutout mode change.
                val layoutParams = attributes
                layoutParams.layoutInDisplayCutoutMode =
                    android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                attributes = layoutParams
            }
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops further ticks or a finish from updating the button after the
        // fragment is destroyed.
        countDownTimer?.cancel()
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
