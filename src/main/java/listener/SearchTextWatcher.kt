package listener

import android.text.Editable
import android.text.TextWatcher
import com.synomex.trugoapp.view.layout.toolbar.MainToolbarLayout

/**
 * Every change of the toolbar's text is kept and sent to the search list, the clear when search mode ends too.
 */
class SearchTextWatcher(private val layout: MainToolbarLayout) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (layout.searchText != s.toString()) {
            layout.searchText = s.toString()
            MainToolbarLayout.notifySearchText(layout)
        }
    }
}
