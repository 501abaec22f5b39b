package creditcard

import android.view.View
import androidx.core.content.ContextCompat
import app.ui.util.setGone
import com.synomex.trugoapp.R
import com.synomex.trugoapp.view.widget.card.DefaultCardInputLayout

/**
 * Gaining focus takes the error look off the card field (error background and message) and keeps
 * the typed number; losing focus changes nothing.
 */
class FocusChangeListener(private val layout: DefaultCardInputLayout) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            layout.cardInput?.background = ContextCompat.getDrawable(layout.context, R.drawable.edittext_bg)
            layout.errorView?.setGone()
        }
    }
}
