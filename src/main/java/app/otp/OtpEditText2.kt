/*
 * Single character cell for an OTP input, built as a FrameLayout holding a centered TextView and,
 * when enabled, a bottom line view. The constructor reads its style attributes once into
 * background resource and line color fields for four states, and setViewState switches between
 * those states. setText either shows the value or, in box mode, keeps the text empty and only
 * swaps the text view background between filled and empty.
 */
package app.otp

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.synomex.trugoapp.R

class OtpEditText2(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * -1 means no font resource and is checked before getFont is called.
     */
    private var fontResId = -1
    private var normalBackgroundRes: Int = 0
    private var focusedBackgroundRes: Int = 0
    private var completeBackgroundRes: Int = 0
    private var errorBackgroundRes: Int = 0
    private var normalLineColor: Int = 0
    private var focusedLineColor: Int = 0
    private var errorLineColor: Int = 0
    private var completeLineColor: Int = 0

    private var textView: TextView? = null
    private var lineView: View? = null
    /**
     * When true, setText never displays the value; it only picks a filled or empty background.
     */
    private var boxMode: Boolean = false
    private var emptyBackgroundRes: Int = 0
    private var filledBackgroundRes: Int = 0

    init {
        // Attributes are read by index from this styled array, which is recycled at the end of
        // init.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.OtpEditText)

        // Dip values are cut to whole pixels before use; for example, 2dp at density 2.625 gives
        // 5.25, stored as 5f.
        val defaultLineHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics).toInt().toFloat()
        val defaultTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 24f, context.resources.displayMetrics).toInt().toFloat()

        val textColor = ta.getColor(0, ResourcesCompat.getColor(context.resources, R.color.black, null))

        // Line styling
        val lineHeight = ta.getDimension(5, defaultLineHeight)
        val lineMargin = ta.getDimension(7, TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 0f, context.resources.displayMetrics).toInt().toFloat())
        // These margin defaults are raw pixels, not converted from dp.
        val lineMarginBottom = ta.getDimension(8, 2f)
        val lineMarginEnd = ta.getDimension(10, 2f)
        val lineMarginStart = ta.getDimension(9, 2f)
        val lineMarginTop = ta.getDimension(11, 2f)

        boxMode = ta.getBoolean(19, false)
        filledBackgroundRes = ta.getResourceId(20, R.drawable.otp_edittext_pin_bg)
        emptyBackgroundRes = ResourcesCompat.getColor(context.resources, R.color.transparent, null)

        // Basic styling properties
        val showLine = ta.getBoolean(3, false)
        val textSize = ta.getDimension(29, defaultTextSize)
        val textFontPath: String? = ta.getString(30)

        // Initialize background and color resources
        val defaultBackgroundRes = ta.getResourceId(23, ResourcesCompat.getColor(context.resources, R.color.transparent, null))
        focusedBackgroundRes = ta.getResourceId(24, defaultBackgroundRes)
        normalBackgroundRes = ta.getResourceId(26, defaultBackgroundRes)
        completeBackgroundRes = ta.getResourceId(27, defaultBackgroundRes)
        errorBackgroundRes = ta.getResourceId(25, defaultBackgroundRes)

        focusedLineColor = ta.getColor(2, ResourcesCompat.getColor(context.resources, R.color.black, null))
        normalLineColor = ta.getColor(6, ResourcesCompat.getColor(context.resources, R.color.grey, null))
        errorLineColor = ta.getColor(4, ResourcesCompat.getColor(context.resources, R.color.error_text, null))
        completeLineColor = ta.getColor(12, ResourcesCompat.getColor(context.resources, R.color.black, null))

        // Font resource for the text
        fontResId = ta.getResourceId(1, -1)

        // Set the main background
        setBackgroundResource(defaultBackgroundRes)

        // Create and configure the text view
        val textParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        }
        textView = TextView(context).apply {
            // The font resource is applied first; a font asset path, if given, is applied after it
            // and replaces it. A load failure is printed and the previous typeface is kept.
            if (fontResId != -1) {
                try {
                    typeface = ResourcesCompat.getFont(context, fontResId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            gravity = Gravity.CENTER
            if (textFontPath != null) {
                try {
                    val typeface = Typeface.createFromAsset(context.assets, textFontPath)
                    this.typeface = typeface
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            setTextColor(textColor)
            // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being
            // scaled a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        addView(textView, textParams)

        // Create and configure the line view if needed
        if (showLine) {
            // Without showLine, lineView stays null, so the line color calls in setViewState do
            // nothing.
            val lineParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, lineHeight.toInt()).apply {
                gravity = Gravity.BOTTOM
                // A non-zero lineMargin overrides the individual margins
                leftMargin = (if (lineMargin != 0f) lineMargin else lineMarginStart).toInt()
                rightMargin = (if (lineMargin != 0f) lineMargin else lineMarginEnd).toInt()
                bottomMargin = (if (lineMargin != 0f) lineMargin else lineMarginBottom).toInt()
                topMargin = (if (lineMargin != 0f) lineMargin else lineMarginTop).toInt()
            }
            lineView = View(context)
            addView(lineView, lineParams)
        }

        ta.recycle()
    }

    fun setText(value: String) {
        // In box mode an empty string picks emptyBackgroundRes and any other value picks
        // filledBackgroundRes.
        if (boxMode==true) {
            this.textView?.text = ""
            if (value == "") {
                this.textView?.setBackgroundResource(emptyBackgroundRes)
            } else {
                this.textView?.setBackgroundResource(filledBackgroundRes)
            }
        } else {
            this.textView?.text = value
        }
    }

    /**
     * 1 applies the focused line color and background, 0 the normal ones, 2 the complete ones and
     * -1 the error ones; any other value changes nothing.
     */
    fun setViewState(state: Int) {
        when (state) {
            1 -> {
                this.lineView?.setBackgroundColor(focusedLineColor)
                setBackgroundResource(focusedBackgroundRes)
            }
            0 -> {
                this.lineView?.setBackgroundColor(normalLineColor)
                setBackgroundResource(normalBackgroundRes)
            }
            2 -> {
                this.lineView?.setBackgroundColor(completeLineColor)
                setBackgroundResource(completeBackgroundRes)
            }
            -1 -> {
                this.lineView?.setBackgroundColor(errorLineColor)
                setBackgroundResource(errorBackgroundRes)
            }
        }
    }
}
