/*
 * A compound button that inflates a layout holding an icon, a label and a container. It reads its
 * icon and text from the SecondaryButton styleable attributes. The setters below then change the
 * container background, the icon's visibility and image, and the label's color and text.
 */
package com.synomex.trugoapp.view.widget.button

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.synomex.trugoapp.R
import app.ui.util.setGone
import app.ui.util.setVisible

class SecondaryButton
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private var iconView: ImageView? = null
    private var textView: TextView? = null
    private var container: LinearLayout? = null

    init {
        inflate(context, R.layout.secondary_button, this)

        iconView = findViewById(R.id.ivDefaultButton)
        textView = findViewById(R.id.tvDefaultButton)
        container = findViewById(R.id.llDefaultButton)

        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.SecondaryButton
        )

        // Indexes 0 and 1 follow the styleable's attribute order. A missing icon yields -1, which
        // setIcon treats as "hide the icon". A missing text becomes an empty string.
        val icon = array.getResourceId(0, -1)
        val text = array.getString(1)

        setText(text ?: "")
        setIcon(icon)

        // TypedArray instances are pooled, so this one is handed back once both values are read.
        array.recycle()
    }

    // Passing null removes the container background instead of setting a resource.
    fun setBg(@DrawableRes res: Int?) {
        if (res == null) {
            container?.background = null
        } else {
            container?.setBackgroundResource(res)
        }
    }

    fun setIcon(@DrawableRes res: Int) {
        // -1 is the sentinel for "no icon", matching the default used in init.
        if (res == -1) {
            iconView?.setGone()
        } else {
            iconView?.setVisible()
            iconView?.setImageResource(res)
        }
    }

    fun setTextColor(color: Int) {
        textView?.setTextColor(color)
    }

    fun setText(value: String) {
        textView?.text = value
    }
}
