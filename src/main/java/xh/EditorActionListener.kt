package xh

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.ui.util.hideKeyboard
import com.synomex.trugoapp.view.widget.DefaultInputLayout

/**
 * Enter or the "done" action hides the keyboard and clears the field's focus, and is reported as
 * handled; other actions are left to the default handling.
 */
class EditorActionListener(private val layout: DefaultInputLayout) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard(layout.context, layout)
            layout.clearFocus()
            return true
        }
        return false
    }
}
