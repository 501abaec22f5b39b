package creditcard

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.ui.util.hideKeyboard
import com.synomex.trugoapp.view.widget.card.DefaultCardInputLayout

/**
 * Enter or the "done" action hides the keyboard and clears the field's focus, and is reported as
 * handled. [kind] is the variant number the layout passes (always 0).
 */
class EditorActionListener(private val layout: DefaultCardInputLayout, kind: Int) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard(layout.context, layout)
            layout.clearFocus()
            return true
        }
        return false
    }
}
