/*
 * Provides a text view whose highlightLink extension finds the first occurrence of a phrase in the
 * current text and turns it into a clickable span, with a color and optional bold.
 * CustomTypefaceSpan applies a specific font to a span. It also imitates any bold or italic that
 * the old paint style had but the new font lacks.
 */
package com.synomex.trugoapp.view.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.synomex.trugoapp.R
import oj.Action
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import xh.LinkClickSpan

/**
 *
 * Use this view when you need to highlight special closed texts
 * **/
class DefaultTextView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

    }

    companion object {
        /***
         * @param [targetText] search for this text
         * @param [onClickAction] call this action when the user clicks on targetText
         * **/
        fun DefaultTextView.highlightLink(
            targetText: String,
            isBold: Boolean = false,
            onClickAction: Action<Unit>,
        ) {
            // Recolors the whole view first; the span below then sets the same color on the
            // phrase.
            this.setTextColor(ContextCompat.getColor(context, R.color.text))
            // Only the first match is used. For the text "Read the terms" and the target "terms",
            // startIndex is 9 and the spans cover 9 to 14.
            val startIndex = this.text.indexOf(targetText)
            if (startIndex != -1) {
                val spannableString = SpannableString(this.text)
                if (isBold) {
                    val customTypeface: Typeface? =
                        ResourcesCompat.getFont(this.context, R.font.fedra_sans_std_bold)
                    customTypeface?.let { typeface ->
                        val customSpan = CustomTypefaceSpan(typeface)
                        spannableString.setSpan(
                            customSpan,
                            startIndex,
                            startIndex + targetText.length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                        )
                    }
                }

                val clickableSpan = LinkClickSpan(action = onClickAction)
                spannableString.setSpan(
                    clickableSpan,
                    startIndex,
                    startIndex + targetText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                // Click spans receive touch events only when a movement method such as
                // LinkMovementMethod is set.
                this.movementMethod = LinkMovementMethod.getInstance()
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.text)),
                    startIndex,
                    startIndex + targetText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                // The spans only show once the spannable replaces the view's text.
                this.text = spannableString
            } else {
                this.text = this.text
            }
        }
    }

    /**
     * Overrides both the measure pass and the draw pass, so the width used for layout matches the
     * glyphs that are drawn.
     */
    internal class CustomTypefaceSpan(private val typeface: Typeface) : TypefaceSpan("") {
        override fun updateDrawState(ds: TextPaint) {
            applyTypeface(ds, typeface)
        }

        override fun updateMeasureState(paint: TextPaint) {
            applyTypeface(paint, typeface)
        }

        private fun applyTypeface(paint: Paint, typeface: Typeface) {
            // Keeps the styles the old paint had that the new font lacks. Old bold (1) with a
            // regular font (0) gives 1 and ~0, which is 1, so bold is faked. With a bold font it
            // gives 1 and ~1, which is 0, so nothing is faked.
            val oldStyle = paint.typeface?.style ?: 0
            val fakeStyle = oldStyle and typeface.style.inv()

            if ((fakeStyle and Typeface.BOLD) != 0) {
                paint.isFakeBoldText = true
            }

            if ((fakeStyle and Typeface.ITALIC) != 0) {
                // A negative horizontal skew slants the glyphs to the right, which stands in for a
                // missing italic style.
                paint.textSkewX = -0.25f
            }

            paint.typeface = typeface
        }
    }
}
