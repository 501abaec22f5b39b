package a5

import android.content.Context
import com.synomex.trugoapp.R
import kotlin.math.roundToInt

/**
 * The styleable arrays the input widgets read their attributes from, and the dp to pixel helper.
 */
object DateInputStyleable {
    @JvmField val DefaultElementTextView: IntArray = R.styleable.DefaultElementTextView
    @JvmField val DefaultInputLayout: IntArray = R.styleable.DefaultInputLayout
    @JvmField val DefaultRadioButton: IntArray = R.styleable.DefaultRadioButton
    @JvmField val DefaultDateInputLayout: IntArray = R.styleable.DefaultDateInputLayout

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
