/*
 * A button whose background drawable and clickability follow its enabled state.
 */
package com.synomex.trugoapp.view.widget.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.synomex.trugoapp.R

class PrimaryButton
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AppCompatButton(context, attrs) {

    // The background and isClickable are updated only when setEnabled is called, not at
    // construction.
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        val res: Int =
            if (enabled) R.drawable.primary_button_bg else R.drawable.primary_disable_button_bg

        background = ContextCompat.getDrawable(context, res)

        isClickable = enabled
    }
}
