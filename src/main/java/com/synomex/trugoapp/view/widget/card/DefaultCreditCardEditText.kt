package com.synomex.trugoapp.view.widget.card

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.ReplacementSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import creditcard.CardType

class DefaultCreditCardEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatEditText(context, attrs), TextWatcher {

    var cardType: CardType? = null
        private set

    private var cardTypeListener: CardTypeChangedListener? = null

    init {
        // Limits the keyboard to digits.
        this.inputType = InputType.TYPE_CLASS_NUMBER
        addTextChangedListener(this)
        // Runs once at creation, so cardType is set and a length filter applies before any typing.
        updateCardType()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Make sure we have a valid enum value for card type and
     * that our inputFilters adhere to the maximum length of
     * cardType for perfect validations.
     */
    private fun updateCardType() {
        val cardStr = text.toString()
        // The first CardType in declaration order whose pattern matches the whole text wins, so
        // enum order matters. With no match it falls back to EMPTY.
        val matchedCard =
            CardType.values().find { cardType -> cardType.pattern.matcher(cardStr).matches() }
                ?: CardType.EMPTY

        // Filters are reset and the listener notified only when the type actually changes, not on
        // every keystroke.
        if (this.cardType != matchedCard) {
            this.cardType = matchedCard
            // if card type change has been called we
            // should ensure inputfilter() is updated
            // for validation reasons.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(cardType!!.length))
            invalidate()
            cardTypeListener?.onCardTypeChanged()
        }
    }

    override fun afterTextChanged(s: Editable) {
        // Remove previous space spans
        val spaces = s.getSpans(0, s.length, SpaceSpan::class.java)
        spaces.forEach { s.removeSpan(it) }
        // Make sure cardType is well and truly valid
        updateCardType()

        // Add spaces
        val spacings =
                if (cardType == CardType.AMEX) CardType.AMEX_SPACING else CardType.DEFAULT_SPACING
        // Spacing values are 1-based lengths. A spacing of 4 puts the gap after the fourth digit,
        // and only once at least four digits exist.
        for (spacing in spacings) {
            if (spacing <= s.length) {
                // The gap is only drawn; the text keeps no space characters, and setting a span
                // does not re-trigger the watchers.
                s.setSpan(SpaceSpan(), spacing - 1, spacing, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * ReplacementSpan that draws the character it is attached to followed by a gap.
     */
    private inner class SpaceSpan : ReplacementSpan() {
        /**
         * Reserves room for the character plus one space width.
         */
        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            val spaceWidth = paint.measureText(" ", 0, 1)
            val characterWidth = paint.measureText(text, start, end)
            return (characterWidth + spaceWidth).toInt()
        }

        override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
                          top: Int, y: Int, bottom: Int, paint: Paint) {
            // Draws the character followed by a space at the baseline.
            canvas.drawText("${text?.subSequence(start, end)} ", x, y.toFloat(), paint)
        }
    }

    /**
     * Interface to listen for card type changes.
     */
    interface CardTypeChangedListener {
        fun onCardTypeChanged()
    }

    /**
     * Set a [CardTypeChangedListener] on a [DefaultCreditCardEditText].
     *
     * @param listener CardTypeChangedListener
     */
    fun setOnCardTypeChangedListener(listener: CardTypeChangedListener?) {
        this.cardTypeListener = listener
    }
}
