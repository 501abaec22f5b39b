/*
 * Adds an icon to DefaultInputLayout that switches its edit text between masked and plain text.
 * init shows the icon, applies the current state and registers for clicks. Each click on the icon
 * flips passwordVisible and reapplies the input type and icon.
 */
package com.synomex.trugoapp.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.synomex.trugoapp.R
import app.ui.util.setVisible

class PasswordInputLayout
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : DefaultInputLayout(context, attrs), View.OnClickListener {

    // While this is true, the text is masked and the show icon is displayed.
    var passwordVisible = true

    init {
        ivIcon?.setVisible()
        updateInputType()
        ivIcon?.setOnClickListener(this)
    }

    private fun updateInputType() {
        // Setting inputType can replace the typeface, so the typeface is saved here and restored
        // afterwards. The caret is then moved to the end of the text.
        val cachedTypeFace = editText?.typeface

        if (passwordVisible) {
            editText?.inputType = android.text.InputType.TYPE_CLASS_TEXT or
                    android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
            setIcon(R.drawable.show_password_icon)
        } else {
            editText?.inputType = android.text.InputType.TYPE_CLASS_TEXT
            setIcon(R.drawable.hide_password_icon)
        }

        editText?.typeface = cachedTypeFace
        editText?.setSelection(editText?.length() ?: 0)
    }

    override fun onClick(v: View?) {
        // Only clicks on ivIcon toggle the state.
        if (v == ivIcon) {
            passwordVisible = !passwordVisible
            updateInputType()
        }
    }
}
