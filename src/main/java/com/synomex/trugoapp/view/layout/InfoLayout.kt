/*
 * Shows a message with an icon and background chosen by a numeric type, and hides itself while the
 * text is null or empty. Text and type come from XML attributes or from the setters. The setters
 * post the static refresh helpers, and both helpers just call updateView. setupListeners also
 * calls updateView once during setup.
 */
package com.synomex.trugoapp.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.base.BaseLayout
import com.synomex.trugoapp.R
import com.synomex.trugoapp.databinding.LayoutInfoBinding

class InfoLayout : BaseLayout<LayoutInfoBinding> {

    companion object {

        // Public methods
        fun refreshText(layout : InfoLayout) {
            layout.updateView()
        }

        fun refreshType(layout : InfoLayout) {
            layout.updateView()
        }
    }


    // Properties
    private var text : String? = null
    private var type : Int? = null


    // Constructors
    constructor(context: Context) : super(context)

    /**
     * Only this constructor reads attributes. The context-only one leaves text null, so the view
     * stays gone until setText is called.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context, attrs)
    }


    // View methods
    fun readAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.InfoLayout)

            // Get text
            text = attributes.getString(0)

            // Get type
            type = attributes.getInt(1, 0)

            attributes.recycle()
        }
    }

    fun updateView() {
        if (text.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            binding.tvMessage.text = text
        }

        // Type 0 selects success and 1 selects warning; null or any other value falls through to
        // the error style.
        if (null != type && type == 0) {
            binding.ivIcon.setImageResource(R.drawable.info_layout_icon_success)
            binding.llRoot.setBackgroundResource(R.drawable.info_layout_bg_success)
        } else if (null != type && type == 1) {
            binding.ivIcon.setImageResource(R.drawable.info_layout_icon_warning)
            binding.llRoot.setBackgroundResource(R.drawable.info_layout_bg_warning)
        } else {
            binding.ivIcon.setImageResource(R.drawable.info_layout_icon_error)
            binding.llRoot.setBackgroundResource(R.drawable.info_layout_bg_error)
        }
    }


    // Override methods
    override fun setupListeners() {
        updateView()
    }


    // Methods
    fun setText(value: String?) {
        text = value
        post { refreshText(this) }
    }

    fun setType(value: Int?) {
        type = value
        post { refreshType(this) }
    }
}
