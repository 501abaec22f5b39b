package app.ui.util

import android.view.View
import clicks.DebouncedClickListener

/**
 * A debounced click listener that runs action.
 */
class ClickActionListener(private val action: () -> Unit) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View?) {
        action()
    }
}
