package listener

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.ui.util.hideKeyboard
import com.synomex.trugoapp.view.layout.toolbar.MainToolbarLayout

/**
 * The keyboard's search key sends the toolbar's text to the search list and closes the keyboard.
 */
class SearchEditorActionListener(private val layout: MainToolbarLayout) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        MainToolbarLayout.notifySearchText(layout)
        layout.context.hideKeyboard(v)
        return true
    }
}
