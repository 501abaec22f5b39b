/*
 * Hosts a date-entry field with a title and an error label, inflated from a layout and wired to
 * text, focus, editor-action and minimum-date listeners. XML attributes supply the label, hint and
 * date format at construction, and callers then set the text, the date bounds and the errors.
 * Error state is kept in errorText and shown by swapping the field's background and toggling the
 * error label, and reset restores the normal state.
 */
package com.synomex.trugoapp.view.widget.date

import a5.DateInputStyleable
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.util.setGone
import app.ui.util.setVisible
import com.synomex.trugoapp.R
import widget.date.listener.DateEditorActionListener
import widget.date.listener.DateFocusListener
import widget.date.listener.DateTextWatcher
import widget.date.listener.MinDateErrorListener
import java.util.Date

class DefaultDateInputLayout : FrameLayout {
    var editText: DefaultDateEditText? = null
    private var titleView: TextView? = null
    private var errorView: TextView? = null
    /**
     * These are built during field initialisation, before the constructor body runs, so they
     * already exist when init attaches them to the field.
     */
    private val focusListener = DateFocusListener(this)
    private val editorActionListener = DateEditorActionListener(this)
    /** The typed or set text; DateTextWatcher keeps it in step with the field. */
    var rawText: String = ""

    /** Property form of getText and setText. */
    var text: String
        @JvmName("getTextValue") get() = getText()
        @JvmName("setTextValue") set(value) = setText(value)

    var errorText: String? = null
        private set

    /**
     * This is the only constructor and it requires an AttributeSet, so the view can only be
     * created from XML inflation.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet) {
        val dateListener = DateTextWatcher(this)
        // Inflation must come first, because the findViewById calls below would otherwise return
        // null.
        View.inflate(context, R.layout.default_date_input_layout, this)
        editText = findViewById(R.id.etDateInput)
        titleView = findViewById(R.id.tvDateInputTitle)
        errorView = findViewById(R.id.tvDateInputError)
        errorView?.setGone()
        // This runs only after the child views are found, because setLabel, setHint and
        // setDateFormat act through them and would do nothing while they are null.
        setAttributes(attrs)
        editText?.apply {
            addTextChangedListener(textWatcher)
            onFocusChangeListener = focusListener
            setOnEditorActionListener(editorActionListener)
            addTextChangedListener(dateListener)
            setOnMinDateErrorListener(MinDateErrorListener(this@DefaultDateInputLayout))
        }
    }

    private fun setAttributes(attrs: AttributeSet) {
        context.obtainStyledAttributes(
            attrs,
            DateInputStyleable.DefaultDateInputLayout,
        ).apply {
            // Styleable indices: 3 = label, 1 = hint, 2 = date format
            val label = getString(3)
            val hint = getString(1)
            // When the attribute is missing, DEFAULT_FORMAT (1) is used, and recycle below
            // releases the TypedArray once all values are read.
            setDateFormat(getInt(2, DEFAULT_FORMAT))
            setLabel(label)
            setHint(hint)
            recycle()
        }
    }

    /**
     * If isVisible is true and the text is blank, only the label is hidden, and the background and
     * errorText stay as they were. If isVisible is false, the message is hidden, but the error
     * background is still applied and errorText becomes "error", so the field is marked as
     * erroneous without showing a message.
     */
    fun setError(
        errorText: String?,
        isVisible: Boolean,
    ) {
            if (isVisible) {
                if (errorText.isNullOrBlank()) {
                    errorView?.setGone()
                } else {
                    editText?.background = ContextCompat.getDrawable(context, R.drawable.edittext_error_bg)
                    this.errorText = errorText
                    errorView?.text = errorText
                    errorView?.setVisible()
                }
            } else {
                errorView?.setGone()
                editText?.background = ContextCompat.getDrawable(context, R.drawable.edittext_error_bg)
                this.errorText = "error"
            }
    }

    fun setLabel(label: String?) {
        titleView?.setVisible()
        titleView?.text = label
    }

    /**
     * A null value is ignored, and otherwise both rawText and the field receive the same string.
     */
    fun setText(text: String?) {
        text?.let {
            this.rawText = it
            editText?.setText(it)
        }
    }

    /**
     * This clears focus only on the inner field and does not call super.clearFocus.
     */
    override fun clearFocus() {
        editText?.clearFocus()
    }

    /**
     * Returns the stored text (set by setText or typed), trimmed.
     */
    fun getText(): String = this.rawText.trim()

    fun setDateFormat(dateFormat: Int) {
        editText?.setDateFormat(dateFormat)
    }

    fun setHint(hint: String?) {
        editText?.hint = hint
    }

    fun setMaxDate(date: Date) {
        editText?.setMaxDate(date)
    }

    fun setMinDate(date: Date) {
        editText?.setMinDate(date)
    }

    /**
     * The normal background is restored here, undoing the error background that setError applies
     * in both of its error branches.
     */
    fun reset() {
        editText?.background = ContextCompat.getDrawable(context, R.drawable.edittext_bg)
        editText?.setText("")
        errorText = null
        errorView?.setGone()
    }

    companion object {
        const val DEFAULT_FORMAT = 1
    }
}
