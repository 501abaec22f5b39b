/*
 * A radio-style toggle built from an inflated label and icon. The view registers itself as its own
 * click listener and keeps the caller's listener aside. A tap can only check the button, never
 * uncheck it, so unchecking has to go through setChecked or isChecked. updateIcon swaps the
 * drawable to match the checked flag after each change.
 */
package com.synomex.trugoapp.view.widget

import a5.DateInputStyleable
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.AppStatics
import com.synomex.trugoapp.R
import app.ui.util.setGone
import app.ui.util.setVisible
import androidx.core.content.ContextCompat

class DefaultRadioButton(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    View.OnClickListener {

    private var tvLabel: TextView? = null
    private var ivIcon: ImageView? = null
    /**
     * The caller's listener. It is called only after a tap that moves the button from unchecked to
     * checked.
     */
    private var clickListener: OnClickListener? = null
    private var checked: Boolean = false

    /** Property form of the checked state; setting it goes through setChecked. */
    var isChecked: Boolean
        get() = checked
        set(value) = setChecked(value)

    /**
     * A first tap checks the button, updates the icon and notifies clickListener. Further taps
     * while the button is checked are swallowed.
     */
    override fun onClick(v: View) {
        if (v == this && !checked) {
            checked = !checked
            updateIcon()
            clickListener?.onClick(v)
        }
    }

    /**
     * Stores the listener instead of registering it, so the view's own onClick stays the one
     * attached to the View.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        this.clickListener = l
    }

    init {
        inflateView(context)
        bindViews()
        // Uses super, because the overridden setOnClickListener would only store this view in
        // clickListener and never attach it.
        super.setOnClickListener(this)
        setAttributes(attrs)
        // Needed for the default unchecked state, because setChecked(false) skips updateIcon when
        // checked is already false, and the icon would otherwise stay blank.
        updateIcon()
    }

    private fun DefaultRadioButton.inflateView(context: Context) {
        inflate(context, R.layout.default_radio_button_layout, this)
    }

    private fun bindViews() {
        tvLabel = findViewById(R.id.tvDefaultRadioButton)
        ivIcon = findViewById(R.id.ivDefaultRadioButton)
    }

    private fun setAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, DateInputStyleable.DefaultRadioButton)
        val isChecked = typedArray.getBoolean(0, false)
        val text = typedArray.getString(1)
        // Applied as the label's left margin, defaulting to AppStatics.mVerySmallPadding pixels.
        val iconMarginEnd = typedArray.getDimensionPixelSize(2, AppStatics.mVerySmallPadding)
        tvLabel?.let {
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.CENTER
            params.setMargins(iconMarginEnd, 0, 0, 0)
            it.layoutParams = params
        }

        setText(text)
        setChecked(isChecked)
        typedArray.recycle()
    }

    private fun updateIcon() {
        ivIcon?.let {
            val icon: Int = if (checked) {
                R.drawable.radio_button_checked_icon
            } else {
                R.drawable.radio_button_unchecked_icon
            }
            it.setImageDrawable(ContextCompat.getDrawable(context, icon))
        }
    }

    /**
     * Does nothing when the value is unchanged. Null differs from any Boolean, so it passes that
     * check and is stored as false.
     */
    fun setChecked(checked: Boolean?) {
        if (checked != this.checked) {
            this.checked = checked ?: false
            updateIcon()
        }
    }

    /**
     * Null or blank text hides the label completely instead of showing an empty row.
     */
    fun setText(text: String?) {
        if (text.isNullOrBlank()) {
            tvLabel?.setGone()
        } else {
            tvLabel?.text = text
            tvLabel?.setVisible()
        }
    }


}
