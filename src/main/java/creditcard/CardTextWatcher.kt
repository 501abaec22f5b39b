package creditcard

import android.text.Editable
import android.text.TextWatcher
import com.synomex.trugoapp.view.widget.card.DefaultCardInputLayout

/**
 * Keeps the layout's raw text in step with the card number field. The gaps are drawn by spans, so
 * the text holds digits only. [kind] is the variant number the layout passes (always 0).
 */
class CardTextWatcher(private val layout: DefaultCardInputLayout, kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        layout.rawText = s?.toString() ?: ""
    }
}
