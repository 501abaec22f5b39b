package xh

import android.text.Editable
import android.text.TextWatcher
import com.synomex.trugoapp.view.widget.DefaultInputLayout

/**
 * Keeps the layout's text in step with what is typed, so getText returns the typed value.
 */
class InputTextWatcher(private val layout: DefaultInputLayout) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        layout.rawText = s?.toString() ?: ""
    }
}
