package com.synomex.trugoapp.view.widget.date

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import widget.date.listener.SelectEndOnClickListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date field that takes digits and puts the slashes in itself, in the layout set by setDateFormat:
 * 1 gives "MM/yy" (for example a card's expiry "08/27"), 2 gives "dd/MM/yyyy".
 */
class DefaultDateEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    private var dateFormat = CLASS_INIT
    private var pattern = ""
    private var minDate: Date? = null
    private var maxDate: Date? = null
    private var minDateErrorListener: OnMinDateErrorListener? = null

    /**
     * Rewrites the text in place as digits with slashes, so watchers added after this one see the
     * formatted text. A completed date earlier than the minimum date is reported to the listener.
     */
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            if (dateFormat == CLASS_INIT) return
            val formatted = format(s.toString())
            if (formatted != s.toString()) {
                s.replace(0, s.length, formatted)
                return
            }
            val minDate = minDate
            val end = periodEnd(formatted)
            if (minDate != null && end != null && end.before(minDate)) {
                minDateErrorListener?.onMinDateError()
            }
        }
    }

    init {
        inputType = InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
        setOnClickListener(SelectEndOnClickListener(this))
    }

    fun setDateFormat(dateFormat: Int) {
        pattern = when (dateFormat) {
            FORMAT_MONTH_YEAR -> "MM/yy"
            FORMAT_DAY_MONTH_YEAR -> "dd/MM/yyyy"
            else -> return
        }
        this.dateFormat = dateFormat
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(pattern.length))
    }

    fun setMinDate(date: Date) {
        minDate = date
    }

    fun setMaxDate(date: Date) {
        maxDate = date
    }

    fun setOnMinDateErrorListener(listener: OnMinDateErrorListener?) {
        minDateErrorListener = listener
    }

    /**
     * True for a complete, real date whose period (its day, or its whole month when the format has
     * no day) reaches the minimum date and starts no later than the maximum date.
     */
    fun isValid(): Boolean {
        val text = text?.toString() ?: return false
        val start = parse(text) ?: return false
        val end = periodEnd(text) ?: return false
        return minDate?.let { !end.before(it) } != false && maxDate?.let { !start.after(it) } != false
    }

    /** Digits only, cut to the pattern's digit count, with a slash before each later group. */
    private fun format(text: String): String {
        val digits = text.filter { it.isDigit() }.take(pattern.count { it != '/' })
        val result = StringBuilder()
        var index = 0
        for (c in pattern) {
            if (index == digits.length) break
            if (c == '/') {
                result.append('/')
            } else {
                result.append(digits[index++])
            }
        }
        return result.toString().trimEnd('/')
    }

    private fun parse(text: String): Date? {
        if (dateFormat == CLASS_INIT || text.length != pattern.length) return null
        return try {
            SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(text)
        } catch (e: ParseException) {
            null
        }
    }

    /** The last moment of the parsed day, or of the month when the pattern has no day. */
    private fun periodEnd(text: String): Date? {
        val date = parse(text) ?: return null
        return Calendar.getInstance().run {
            time = date
            if (!pattern.contains('d')) set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
            time
        }
    }

    fun interface OnMinDateErrorListener {
        fun onMinDateError()
    }

    companion object {
        /** The format before setDateFormat picks one: no formatting and no valid date. */
        const val CLASS_INIT = 0
        const val FORMAT_MONTH_YEAR = 1
        const val FORMAT_DAY_MONTH_YEAR = 2
    }
}
