/*
 * An image view that works as a checkbox: each click flips `checked`, swaps the checked and
 * unchecked drawables, then passes the click on to any caller's listener. The first
 * DefaultCheckbox styleable attribute sets the starting state, defaulting to false.
 */
package com.synomex.trugoapp.view.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.synomex.trugoapp.R
import androidx.appcompat.content.res.AppCompatResources

class DefaultCheckbox(
    context: Context,
    atts: AttributeSet,
) : AppCompatImageView(context, atts), View.OnClickListener {
    private var clickListener: OnClickListener? = null
    /**
     * Setting this directly does not redraw, so call updateIcon afterwards.
     */
    var checked = false

    init {
        // Uses the base method because the override below only stores the caller's listener.
        super.setOnClickListener(this)
        setAttributes(atts)
        updateIcon()
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

    private fun setAttributes(atts: AttributeSet) {
        val a: TypedArray = context.obtainStyledAttributes(atts, R.styleable.DefaultCheckbox)

        checked = a.getBoolean(0, false)
        updateIcon()

        a.recycle()
    }

    fun updateIcon() {
        val drawableId =
            if (checked) R.drawable.checkbox_checked_icon else R.drawable.checkbox_unchecked_icon;
        setImageDrawable(
            AppCompatResources.getDrawable(
                context,
                drawableId
            )
        )
    }

    override fun onClick(view: View?) {
        if (view == this) {
            checked = !checked
            updateIcon()

            if (clickListener != null) {
                // Runs after the flip, so the listener sees the new state.
                clickListener!!.onClick(this)
            }
        }
    }
}
