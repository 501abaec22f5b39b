/*
 * Numeric text field that hides its text, cursor and background. It takes focus and asks for the
 * soft keyboard as soon as it is built, and it keeps the selection fixed at the end of the text.
 */
package app.otp

import android.content.Context
import android.text.InputType
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.synomex.trugoapp.R

class HiddenNumericEditText(context: Context) : AppCompatEditText(context, null) {

    init {
        isCursorVisible = false
        setTextColor(ContextCompat.getColor(context, R.color.transparent))
        background = null
        inputType = InputType.TYPE_CLASS_NUMBER
        setSelectAllOnFocus(false)
        setTextIsSelectable(false)

        requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    /**
     * Any selection away from the end is replaced by one at text.length; setSelection calls back
     * here with a matching range, which then reaches super. Example: tapping at index 1 of "123"
     * moves the selection to 3.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val text = text
        text?.let {
            // Keep the cursor pinned to the end of the text
            if (selStart != it.length || selEnd != it.length) {
                setSelection(it.length, it.length)
                return
            }
        }
        super.onSelectionChanged(selStart, selEnd)
    }
}
