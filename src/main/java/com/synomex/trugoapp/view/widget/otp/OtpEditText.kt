package com.synomex.trugoapp.view.widget.otp

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.otp.HiddenNumericEditText
import app.otp.OtpEditText2
import com.synomex.trugoapp.R

/**
 * Code input drawn as a row of OtpEditText2 boxes over a HiddenNumericEditText that takes the
 * digits. Each box shows one digit; the box for the next digit is in the focused state, and all
 * boxes turn complete when the code is full. The box look comes from the same OtpEditText
 * attributes, which each box reads; this view reads the length (6 by default), box size and
 * spacing.
 */
class OtpEditText(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface OtpListener {
        /** A digit was typed or removed by the user. */
        fun onInteractionListener()

        /** The user filled every box; [otp] holds the digits. */
        fun onOTPComplete(otp: String)
    }

    private var otpListener: OtpListener? = null
    private val length: Int
    private val inputView: HiddenNumericEditText

    /** Set while setOTP changes the text, so the listener only hears the user's input. */
    private var settingText = false

    var otpInputs: List<OtpEditText2>? = null
        private set

    /** The view that takes the digits; focusing it opens the numeric keyboard. */
    val firstInputView: View?
        get() = inputView

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.OtpEditText)
        length = ta.getInt(13, 6)
        val itemWidth = ta.getDimensionPixelSize(14, dp(48))
        val itemHeight = ta.getDimensionPixelSize(15, dp(48))
        val itemSpacing = ta.getDimensionPixelSize(16, dp(8))
        ta.recycle()

        inputView = HiddenNumericEditText(context).apply {
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    onCodeChanged(s?.toString() ?: "")
                }
            })
            setOnFocusChangeListener { _, _ -> render(text?.toString() ?: "") }
        }
        // Below the boxes, filling the view, so taps on the boxes reach it.
        addView(inputView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
        }
        otpInputs = List(length) {
            OtpEditText2(context, attrs).also { box ->
                box.id = View.NO_ID
                row.addView(box, LinearLayout.LayoutParams(itemWidth, itemHeight).apply {
                    setMargins(itemSpacing / 2, 0, itemSpacing / 2, 0)
                })
            }
        }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        render("")
    }

    fun setOtpListener(listener: OtpListener?) {
        otpListener = listener
    }

    /** Replaces the code without notifying the listener; "" empties every box. */
    fun setOTP(otp: String) {
        settingText = true
        inputView.setText(otp)
        settingText = false
    }

    /** Empties every box and clears any error state set on them. */
    fun reset() {
        setOTP("")
    }

    private fun onCodeChanged(code: String) {
        render(code)
        if (settingText) return
        otpListener?.onInteractionListener()
        if (code.length == length) {
            otpListener?.onOTPComplete(code)
        }
    }

    /** States of OtpEditText2: 0 normal, 1 focused, 2 complete. */
    private fun render(code: String) {
        otpInputs?.forEachIndexed { index, box ->
            box.setText(if (index < code.length) code[index].toString() else "")
            box.setViewState(
                when {
                    code.length == length -> 2
                    index == code.length && inputView.hasFocus() -> 1
                    else -> 0
                }
            )
        }
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
