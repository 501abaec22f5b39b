package xh

import android.text.style.ClickableSpan
import android.view.View
import oj.Action

/**
 * Runs the action when the spanned part of the text is tapped.
 */
class LinkClickSpan(private val action: Action<Unit>) : ClickableSpan() {
    override fun onClick(widget: View) {
        action()
    }
}
