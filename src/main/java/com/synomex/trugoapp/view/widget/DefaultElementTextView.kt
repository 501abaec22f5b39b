/*
 * Wraps one inflated TextView in a FrameLayout and fills it from the first styled attribute during
 * construction; setText can replace that text later.
 */
package com.synomex.trugoapp.view.widget

import a5.DateInputStyleable
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.synomex.trugoapp.R

class DefaultElementTextView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    var textView: TextView? = null

    init {
        inflate(context, R.layout.default_element_textview, this)
        bindViews()
        // Has to run after bindViews, because setText writes through textView, which stays null
        // until bindViews has run.
        setAttributes(attrs)
    }

    private fun bindViews() {
        textView = findViewById(R.id.tvElement)
    }

    private fun setAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, DateInputStyleable.DefaultElementTextView)
        val textValue = typedArray.getString(0)
        setText(textValue)
        typedArray.recycle()
    }

    fun setText(text: String?) {
        textView?.text = text
    }
}
