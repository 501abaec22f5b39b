/*
 * Gives screens a toolbar with a title, a back icon that triggers the activity's back press, and
 * an optional close icon that runs a caller-supplied action. The title and close-icon visibility
 * come from XML attributes at construction and can be changed later through the setters.
 */
package com.synomex.trugoapp.view.layout.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.base.BaseLayout
import com.synomex.trugoapp.R
import com.synomex.trugoapp.databinding.LayoutDefaultToolbarBinding
import app.ui.util.setGone as gone
import app.ui.util.setClickListener
import app.ui.util.setVisible as visible

class DefaultToolbarLayout(context: Context, attrs: AttributeSet) : BaseLayout<LayoutDefaultToolbarBinding>(context, attrs), View.OnClickListener {

    /**
     * Stays null until setCloseIconAction is called, so tapping the close icon before then does
     * nothing.
     */
    var closeIconAction: (() -> Unit)? = null
        private set

    override fun onClick(v: View) {
        when (v) {
            binding.ivBack -> activity.triggerBackPress()
            binding.ivClose -> closeIconAction?.invoke()
        }
    }

    override fun observeData() {
        binding.ivBack.setClickListener(this)
        binding.ivClose.setClickListener(this)
    }

    fun setTitle(title: String?) {
        // The binding update is queued with post, so it runs on the UI thread after the current
        // message rather than immediately.
        post { binding.tvTitle.text = title }
    }

    fun setCloseIconVisible(isVisible: Boolean?) {
        post {
            // Null counts as false, so the icon is hidden unless true is passed explicitly.
            if (isVisible == true) binding.ivClose.visible() else binding.ivClose.gone()
        }
    }

    fun setCloseIconAction(action: () -> Unit) {
        closeIconAction = action
    }

    init {
        // Attribute parsing is skipped in the layout editor preview.
        if (!isInEditMode) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.DefaultToolbarLayout)
            val title = ta.getString(1)
            val isCloseIconVisible = ta.getBoolean(0, false)
            setTitle(title)
            setCloseIconVisible(isCloseIconVisible)
            // The typed array is recycled only after both values have been read.
            ta.recycle()
        }
    }
}
