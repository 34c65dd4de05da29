/*
 * Draws four PIN boxes and collects up to four digits from hardware keys or the soft keyboard.
 * Keyboard commits and deletes arrive through PinInputConnection, key presses through onKeyDown.
 * Both paths go to appendText and deleteLastDigit, which with clear are the only code that changes
 * password, fires the listeners and redraws. onDraw renders the boxes from password, focused and
 * cursorVisible; a self-reposting runnable toggles cursorVisible. Gaining focus starts the blink
 * and asks for the keyboard; losing it stops the blink.
 */
package com.torsato.mgxk.widget2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.torsato.about.R
import com.torsato.app.utils.dpToPx
import com.torsato.app.utils.logDebug
import protect.strings.codec.codec.StringDecoder

class PinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Given to the input method by onCreateInputConnection; it keeps no Editable and sends each
     * edit straight to the view's PIN methods.
     */
    private inner class PinInputConnection(
        targetView: View,
        fullEditor: Boolean,
    ) : BaseInputConnection(targetView, fullEditor) {

        /**
         * Returns true even when appendText drops every character, such as letters or digits past
         * the fourth.
         */
        override fun commitText(
            text: CharSequence,
            newCursorPosition: Int,
        ): Boolean {
            logDebug(StringDecoder.decode("", "") + text.length)
            appendText(text)
            return true
        }

        /**
         * Both lengths are ignored, so any delete request removes exactly one digit and does
         * nothing on an empty PIN.
         */
        override fun deleteSurroundingText(
            beforeLength: Int,
            afterLength: Int,
        ): Boolean {
            logDebug(StringDecoder.decode("", ""))
            deleteLastDigit()
            return true
        }

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            logDebug(StringDecoder.decode("", "") + event.keyCode)
            // Only the DEL press is consumed, so a press and release pair deletes once; the
            // release and other keys go to the base class.
            if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
                deleteLastDigit()
                return true
            }
            return super.sendKeyEvent(event)
        }
    }

    // 状态变量
    private var inputConnection: PinInputConnection? = null
    /**
     * Holds 0 to 4 digit characters, because only appendText, deleteLastDigit and clear assign it.
     */
    var password: String = ""
        private set
    private var focused = false
    /**
     * Toggled every 500 ms by the blink loop, but drawn only while focused is true.
     */
    private var cursorVisible = false
    private var blinkRunnable: Runnable? = null

    // 监听器
    private var passwordChangedListener: ((String) -> Unit)? = null
    /**
     * Fired each time the fourth digit is added, after the changed listener for that digit.
     */
    private var passwordCompleteListener: ((String) -> Unit)? = null

    // 视觉设置 - 像素值
    private val boxWidth = 60f.dpToPx()
    private val boxHeight = 60f.dpToPx()
    private val boxSpacing = 15f.dpToPx()
    private val cornerRadius = 10f.dpToPx().toFloat()
    private val strokeWidth = 2f.dpToPx().toFloat()

    // 颜色 - 使用colors.xml中的颜色
    private val borderColor = ContextCompat.getColor(context, R.color.colorBorder)
    private val accentColor = ContextCompat.getColor(context, R.color.colorAccent)
    private val backgroundColor = ContextCompat.getColor(context, R.color.colorBg)
    private val textColor = ContextCompat.getColor(context, R.color.black)

    // 画笔
    private val borderPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            this.strokeWidth = this@PinView.strokeWidth
            color = borderColor
        }

    private val accentPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            this.strokeWidth = this@PinView.strokeWidth
            color = accentColor
        }

    private val backgroundPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = backgroundColor
        }

    private val textPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 24f.dpToPx().toFloat()
            textAlign = Paint.Align.CENTER
            color = textColor
        }

    private val cursorPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = accentColor
            strokeWidth = 2f.dpToPx().toFloat()
        }

    private val boxRect = RectF()

    /**
     * Focusable in touch mode lets the requestFocus in onTouchEvent take focus from a tap.
     */
    init {
        // 确保 View 可以获取焦点
        isFocusableInTouchMode = true
        isFocusable = true
        isClickable = true

        // 确保View可见
        visibility = VISIBLE
    }

    override fun onFocusChanged(
        gainFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?,
    ) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        focused = gainFocus

        logDebug(StringDecoder.decode("", "") + gainFocus)

        if (gainFocus) {
            startCursorBlink()
            // Delayed 100 ms, and showKeyboard posts once more, so the request runs after the
            // focus change settles.
            postDelayed({ showKeyboard() }, 100)
        } else {
            stopCursorBlink()
        }
        invalidate()
    }

    /**
     * The blink starts even without focus; onDraw still hides the cursor until focused is true.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 确保当 View 被添加到窗口时开始光标闪烁
        startCursorBlink()
        logDebug(StringDecoder.decode("", ""))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the pending runnable so it stops reposting itself once the view leaves the
        // window.
        stopCursorBlink()
    }

    private fun startCursorBlink() {
        // Cancelling first keeps a single loop; two loops would flip cursorVisible twice per tick
        // and the cursor would not appear to blink.
        stopCursorBlink()
        blinkRunnable =
            object : Runnable {
                override fun run() {
                    cursorVisible = !cursorVisible
                    invalidate()
                    postDelayed(this, 500)
                }
            }
        post(blinkRunnable!!)
    }

    private fun stopCursorBlink() {
        blinkRunnable?.let {
            removeCallbacks(it)
            blinkRunnable = null
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean =
        when (event.action) {
            // Returning true on DOWN is needed to receive the matching UP.
            MotionEvent.ACTION_DOWN -> true

            MotionEvent.ACTION_UP -> {
                performClick()
                if (!isFocused) {
                    requestFocus()
                } else {
                    // 如果已经有焦点，确保键盘显示
                    showKeyboard()
                }
                true
            }

            else -> super.onTouchEvent(event)
        }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        // A number input type asks the soft keyboard for a number pad.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE
        outAttrs.initialSelStart = 0
        outAttrs.initialSelEnd = 0

        if (inputConnection == null) {
            inputConnection = PinInputConnection(this, true)
        }
        return inputConnection!!
    }

    /**
     * Lets the input method manager treat this plain View as a text target and show the keyboard
     * for it.
     */
    override fun onCheckIsTextEditor(): Boolean = true

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        logDebug(StringDecoder.decode("", "") + keyCode)
        return when (keyCode) {
            in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> {
                if (password.length < 4) {
                    appendText((keyCode - KeyEvent.KEYCODE_0).toString())
                    true
                } else {
                    super.onKeyDown(keyCode, event)
                }
            }

            KeyEvent.KEYCODE_DEL -> {
                if (password.isNotEmpty()) {
                    deleteLastDigit()
                    true
                } else {
                    super.onKeyDown(keyCode, event)
                }
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Example: with an empty PIN, "12a345" adds 1, 2, 3 and 4, fires the changed listener four
     * times and the complete listener once, and drops 'a' and '5'.
     */
    fun appendText(text: CharSequence) {
        logDebug(StringDecoder.decode("", "") + text.length + StringDecoder.decode("", "") + password.length)
        for (char in text) {
            if (char.isDigit() && password.length < 4) {
                password += char
                passwordChangedListener?.invoke(password)
                if (password.length == 4) {
                    passwordCompleteListener?.invoke(password)
                }
            }
        }
        invalidate()
    }

    /**
     * On an empty PIN no listener fires; going from four digits to three does not signal anything
     * to the complete listener.
     */
    fun deleteLastDigit() {
        if (password.isNotEmpty()) {
            password = password.dropLast(1)
            passwordChangedListener?.invoke(password)
            invalidate()
        }
    }

    fun delete() {
        deleteLastDigit()
    }

    /**
     * Fires the changed listener even if the PIN was already empty, then takes focus so input can
     * resume.
     */
    fun clear() {
        password = ""
        passwordChangedListener?.invoke(password)
        invalidate()
        requestFocus()
    }

    /**
     * Ignores digits outside 0 to 9 and calls made once four digits are stored.
     */
    fun appendDigit(digit: Int) {
        if (password.length < 4 && digit in 0..9) {
            appendText(digit.toString())
        }
    }

    fun showKeyboard() {
        logDebug(StringDecoder.decode("", ""))
        post {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_FORCED asks for the keyboard even when the request does not come from the user.
            imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
        }
    }

    fun hideKeyboard() {
        post {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The row of four boxes and three gaps is centered. Example: with boxWidth 120 px and
        // boxSpacing 30 px, totalWidth is 570, so a 600 px view gives startX 15, and box 2 starts
        // at 15 + 2 × 150 = 315.
        val totalWidth = boxWidth * 4 + boxSpacing * 3
        val startX = (width - totalWidth) / 2f
        val startY = (height - boxHeight) / 2f
        // Insetting by half the stroke keeps each border line inside its box.
        val halfStroke = strokeWidth / 2

        for (i in 0..3) {
            val x = startX + i * (boxWidth + boxSpacing)
            boxRect.set(
                x + halfStroke,
                startY + halfStroke,
                x + boxWidth - halfStroke,
                startY + boxHeight - halfStroke,
            )

            // The box right after the last digit is current; with four digits no index is 4, so no
            // box is highlighted.
            val isCurrent = focused && i == password.length

            // 绘制背景
            canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, backgroundPaint)

            // 绘制边框
            canvas.drawRoundRect(
                boxRect,
                cornerRadius,
                cornerRadius,
                if (isCurrent) accentPaint else borderPaint,
            )

            // 绘制文本
            if (i < password.length) {
                val char = password[i]
                val textX = x + boxWidth / 2f
                // Adding a third of the text size lowers the baseline so digits sit near the box's
                // vertical center.
                val textY = startY + boxHeight / 2f + textPaint.textSize / 3

                if (char.isDigit()) {
                    canvas.drawText(char.toString(), textX, textY, textPaint)
                }
            } else if (isCurrent && cursorVisible) {
                val cursorX = x + boxWidth / 2f
                val cursorTop = startY + boxHeight * 0.25f
                val cursorBottom = startY + boxHeight * 0.75f
                canvas.drawLine(cursorX, cursorTop, cursorX, cursorBottom, cursorPaint)
            }
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        // resolveSize lets an exact or at-most spec from the parent override this desired size.
        val w = boxWidth * 4 + boxSpacing * 3 + strokeWidth.toInt() * 2 * 2
        val h = boxHeight + strokeWidth.toInt() * 2 * 2
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    fun setPasswordChangedListener(listener: (String) -> Unit) {
        passwordChangedListener = listener
    }

    fun setPasswordCompleteListener(listener: (String) -> Unit) {
        passwordCompleteListener = listener
    }

    companion object {
        private val TAG = StringDecoder.decode("", "")
    }
}
