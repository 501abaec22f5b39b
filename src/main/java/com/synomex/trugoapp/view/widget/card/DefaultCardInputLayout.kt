/*
 * Wraps a DefaultCreditCardEditText with a title label and an error label, all inflated from one
 * layout. Focus changes, editor actions and text changes on the card field go to
 * FocusChangeListener, EditorActionListener and CardTextWatcher. Each of these receives this
 * layout and DEFAULT_KIND. getText returns the trimmed rawText field, not the field's displayed
 * text.
 */
package com.synomex.trugoapp.view.widget.card

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.synomex.trugoapp.R
import creditcard.CardTextWatcher
import creditcard.EditorActionListener
import creditcard.FocusChangeListener
import app.ui.util.setGone
import app.ui.util.setVisible

class DefaultCardInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
): FrameLayout(context, attrs) {

    companion object {
        private const val DEFAULT_KIND = 0
    }

    /**
     * Built with this layout before init runs, so it exists by the time it is attached to
     * cardInput.
     */
    private val focusListener = FocusChangeListener(this)
    val editorActionListener = EditorActionListener(this,
            DEFAULT_KIND
        )

    var cardInput: DefaultCreditCardEditText? = null
    private var titleView: TextView? = null
    var errorView: TextView? = null
    var hintText: String? = null
    var rawText: String = ""

    init {
        inflate(context,
            R.layout.default_card_input_layout, this)

        cardInput = findViewById(R.id.etCardInput)
        titleView = findViewById(R.id.tvCardInputTitle)
        errorView = findViewById(R.id.tvCardInputError)

        // The error label starts hidden.
        errorView?.setGone()

        setAttributes(attrs)

        cardInput?.onFocusChangeListener = focusListener
        cardInput?.setOnEditorActionListener(editorActionListener)

        // This watcher is added alongside the edit text's own watcher, so both run on every
        // change.
        cardInput?.addTextChangedListener(CardTextWatcher(this, DEFAULT_KIND))
    }

    private fun setAttributes(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.DefaultCardInputLayout
        )

        // Index 2 is the title and index 1 is the hint, in the styleable's order. A missing value
        // is null, and setLabel still shows the title view with empty text.
        val title = array.getString(2)
        val hint = array.getString(1)

        setLabel(title)
        setHint(hint)


        array.recycle()
    }

    /**
     * Shows the title view even when value is null.
     */
    fun setLabel(value: String?) {
        titleView?.setVisible()
        titleView?.text = value
    }

    /**
     * Clears focus only from cardInput and does not call super.
     */
    override fun clearFocus() {
        cardInput?.clearFocus()
    }

    fun getText(): String {
        return rawText.trim()
    }

    fun setHint(value: String?) {
        cardInput?.hint = value
    }

    fun setText(value: String) {
        cardInput?.setText(value)
    }

    /**
     * Each call adds another watcher rather than replacing the previous one.
     */
    fun setTextWatcher(textWatcher: TextWatcher) {
        cardInput?.addTextChangedListener(textWatcher)
    }
}
