/*
 * Builds a labelled text field from an inflated layout with a label, a hint, an input, an error
 * line, a trailing icon and a cover view that is shown when the field is disabled. Construction
 * reads styled attributes to set up the label, hint, icon, length limit, input type and minimum
 * lines, then attaches focus, editor-action, text and click listeners. Typed text reaches rawText
 * through InputTextWatcher, and getText and the validity checks read that trimmed copy instead of
 * the EditText. setError and clearInput switch the field background between the normal and error
 * drawables and show or hide the error line.
 */
package com.synomex.trugoapp.view.widget

import a5.DateInputStyleable
import android.content.Context
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.AppStatics
import androidx.appcompat.widget.AppCompatEditText
import com.synomex.trugoapp.R
import app.ui.util.ClickActionListener
import app.ui.util.setGone
import app.ui.util.setVisible
import oj.Action
import androidx.core.content.ContextCompat
import xh.EditorActionListener
import xh.IconClickHandler
import xh.InputFocusListener
import xh.InputTextWatcher

open class DefaultInputLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Both listeners are created as property initializers, which run before the init block, so
     * they already exist when setFocusListener and setEditorActionListener attach them.
     */
    private val focusListener = InputFocusListener(this)

    private val editorActionListener = EditorActionListener(this)

    var editText: AppCompatEditText? = null
    var tvHint: TextView? = null
    private var tvLabel: TextView? = null
    private var tvError: TextView? = null
    var ivIcon: ImageView? = null
    private var viewDisable: View? = null

    /** The typed or set text; InputTextWatcher keeps it in step with the field. */
    var rawText: String = ""

    /** Property form of getText and setText; a null assignment keeps the current text. */
    var text: String?
        @JvmName("getTextValue") get() = getText()
        @JvmName("setTextValue") set(value) = setText(value)
    /**
     * Holds the last error that was set. setError with showError false stores a marker string, so
     * the field is flagged with no visible message. clearInput resets it to null.
     */
    internal var error: String? = null
    /**
     * Starts as TEXT, so isInputValid requires non-blank text unless the attribute or setInputType
     * chooses E_MAIL.
     */
    private var inputType: InputType = InputType.TEXT

    /**
     * Reading this before something assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var clickAction: Action<Unit>


    /**
     * bindViews must come before every setter, because the setters write through the nullable view
     * fields and would do nothing while those are still null.
     */
    init {
        view(context)
        bindViews()
        goneDefaultViews()
        setAttributes(attrs)
        setFocusListener()
        setEditorActionListener()
        setTextWatcher()
        setClickListener()
    }

    private fun DefaultInputLayout.view(context: Context) {
        inflate(context, R.layout.default_input_layout, this)
    }

    private fun bindViews() {
        editText = findViewById(R.id.etInput)
        tvHint = findViewById(R.id.tvHint)
        tvLabel = findViewById(R.id.tvInputTitle)
        tvError = findViewById(R.id.tvInputError)
        ivIcon = findViewById(R.id.ivInput)
        viewDisable = findViewById(R.id.vDisable)
    }

    private fun goneDefaultViews() {
        ivIcon?.setGone()
        tvError?.setGone()
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    private fun setAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, DateInputStyleable.DefaultInputLayout)
        // Missing attributes fall back as follows: icon and max length to -1, which setIcon and
        // setMaxLength treat as unset; min lines to -1, which setMinLines turns into 1; input type
        // index to 0, which is TEXT.
        val labelValue = typedArray.getString(6)
        val hintValue = typedArray.getString(1)
        val inputTypeIndex = typedArray.getInt(5, DEFAULT_FLAG)
        val icon = typedArray.getResourceId(4, -1)
        val defaultMaxLength = typedArray.getInt(3, -1)
        val defaultMinLines = typedArray.getInt(2, -1)
        setLabel(labelValue)
        setHint(hintValue)
        setIcon(icon)
        setMaxLength(defaultMaxLength)
        // The indices follow the declaration order of InputType. Any other value leaves the
        // layout's own input type on the EditText, while inputType stays TEXT.
        when (inputTypeIndex) {
            0 -> setInputType(InputType.TEXT)
            1 -> setInputType(InputType.NUMBER)
            2 -> setInputType(InputType.E_MAIL)
            3 -> setInputType(InputType.MULTILINE)
        }
        setMinLines(defaultMinLines)
        typedArray.recycle()

    }

    fun setHint(text: String?) {
        tvHint?.setText(text)
    }

    fun getText(): String = rawText.trim()

    /**
     * For E_MAIL the trimmed text must match the platform email pattern. Every other type only
     * needs non-blank text, so "   " is invalid for TEXT or NUMBER.
     */
    fun isInputValid(): Boolean {
        val email = getText().isBlank().not()
        return when (inputType) {
            InputType.E_MAIL -> {
                Patterns.EMAIL_ADDRESS.matcher(getText()).matches()
            }

            else -> email
        }
    }

    fun isValid(): Boolean = isInputValid()

    fun clearInput() {
        editText?.setText("")
        editText?.setBackground(ContextCompat.getDrawable(context, R.drawable.edittext_bg))
        error = null
        tvError?.setGone()
    }

    /**
     * Has three paths. Showing a non-blank message sets the error background, stores the message
     * and shows it. Showing a blank or null message only hides the error line and leaves the
     * background and the stored error as they are. showError false sets the error background and a
     * marker error without touching the error line.
     */
    fun setError(error: String?, showError: Boolean = true) {
        if (showError) {
            if (error.isNullOrBlank().not()) {
                editText?.setBackground(ContextCompat.getDrawable(context, R.drawable.edittext_error_bg))
                this.error = error
                tvError?.text = error
                tvError?.setVisible()
            } else {
                tvError?.setGone()
            }
        } else {
            editText?.setBackground(ContextCompat.getDrawable(context, R.drawable.edittext_error_bg))
            this.error = "error"
        }
    }

    fun showError(error: String?, showError: Boolean = true) = setError(error, showError)

    /**
     * Disabling removes focusability and shows the cover view, which carries the click listener,
     * so taps on a disabled field go to IconClickHandler. Enabling restores focus on touch and
     * hides the cover.
     */
    override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            editText?.setFocusableInTouchMode(true)
            viewDisable?.setGone()
        } else {
            editText?.setFocusable(false)
            viewDisable?.setVisible()
        }
    }

    /**
     * -1 is the attribute default and means no icon. The right padding becomes
     * AppStatics.veryLargePadding so text clears the icon, and the other sides reuse paddingLeft.
     */
    fun setIcon(icon: Int?) {
        if (icon != null && icon != -1) {
            ivIcon?.setVisible()
            ivIcon?.setImageDrawable(ContextCompat.getDrawable(context, icon))
            editText?.let { it.setPadding(it.paddingLeft, it.paddingLeft, AppStatics.veryLargePadding, it.paddingLeft) }
        } else {
            ivIcon?.setGone()
        }
    }

    fun setInputType(typeInputType: InputType) {
        this.inputType = typeInputType
        when (typeInputType) {
            InputType.TEXT -> editText?.setInputType(android.text.InputType.TYPE_CLASS_TEXT)
            InputType.NUMBER -> editText?.setInputType(android.text.InputType.TYPE_CLASS_NUMBER)
            InputType.E_MAIL -> editText?.setInputType(android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            InputType.MULTILINE -> editText?.setInputType(android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        }
    }

    fun setLabel(label: String?) {
        tvLabel?.setVisible()
        tvLabel?.text = label
    }

    /**
     * Replaces the whole filter array. Null or -1 installs an empty array, which also drops any
     * length filter that was set in the layout XML.
     */
    fun setMaxLength(maxLength: Int?) {
        if (maxLength != null && maxLength != -1) {
            val fArray = arrayOfNulls<InputFilter>(1)
            fArray[0] = InputFilter.LengthFilter(maxLength)
            editText?.setFilters(fArray)
        } else {
            editText?.setFilters(arrayOfNulls(0))
        }
    }

    /**
     * A count above 1, say 3, sets three minimum lines and pins the text to the top of the taller
     * box. Any other count sets one line and leaves gravity unchanged.
     */
    fun setMinLines(minLines: Int) {
        if (minLines > 1) {
            editText?.setMinLines(minLines)
            editText?.setGravity(Gravity.TOP)
        } else {
            editText?.setMinLines(1)
        }
    }

    /**
     * Null is ignored, so the current text stays. rawText is assigned before the EditText changes,
     * and the internal watcher then fires with the same value.
     */
    fun setText(text: String?) {
        if (text != null) {
            this.rawText = text
            editText?.setText(text)
        }
    }

    fun addTextWatcher(textWatcher: TextWatcher) {
        editText?.addTextChangedListener(textWatcher)
    }

    fun removeTextWatcher(textWatcher: TextWatcher) {
        editText?.removeTextChangedListener(textWatcher)
    }

    /**
     * Clears focus on the inner EditText only.
     */
    override fun clearFocus() {
        editText?.clearFocus()
    }

    /**
     * No reference to this watcher is kept, so removeTextWatcher cannot detach it. That method
     * only removes watchers that were passed to addTextWatcher.
     */
    private fun setTextWatcher() {
        val textWatcher = InputTextWatcher(this)
        editText?.addTextChangedListener(textWatcher)
    }

    private fun setFocusListener() {
        editText?.onFocusChangeListener = focusListener
    }

    private fun setEditorActionListener() {
        editText?.setOnEditorActionListener(editorActionListener)
    }

    private fun setClickListener(){
        // The listener sits on the cover view, so it only gets taps while setEnabled(false) keeps
        // that view visible.
        viewDisable?.setOnClickListener(ClickActionListener(IconClickHandler(this)))
    }

    /**
     * setAttributes maps the XML attribute to an entry by this declaration order, so reordering
     * the entries changes how existing layouts are read.
     */
    enum class InputType { TEXT, NUMBER, E_MAIL, MULTILINE }
}
