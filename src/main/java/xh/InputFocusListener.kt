package xh

import android.view.View
import com.synomex.trugoapp.view.widget.DefaultInputLayout

/**
 * Gaining focus while an error is set clears the field (text, error message and error
 * background); losing focus changes nothing.
 */
class InputFocusListener(private val layout: DefaultInputLayout) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus && !layout.error.isNullOrBlank()) {
            layout.clearInput()
        }
    }
}
