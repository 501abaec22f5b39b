package xh

import com.synomex.trugoapp.view.widget.DefaultInputLayout

/**
 * Runs the layout's clickAction when the overlay of a disabled field is clicked.
 */
class IconClickHandler(private val layout: DefaultInputLayout) : () -> Unit {
    override fun invoke() {
        layout.clickAction()
    }
}
