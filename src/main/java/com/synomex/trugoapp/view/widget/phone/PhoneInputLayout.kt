/*
 * Lets the user type a phone number beside a country-code row and builds one international number
 * string from it. setupViews() creates the CountryPicker that fills that row and starts on the
 * default country. observeData() then attaches countryChangeListener and runs it once, so the
 * formatting watcher matches whatever country is current. Tapping the row hands the picker's
 * country list and selection to the caller's callback, and setCountrySelected() sends a choice
 * back. Members that read mCpViewHelper throw until setupViews() has run.
 */
package com.synomex.trugoapp.view.widget.phone

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import app.base.BaseLayout
import com.synomex.trugoapp.R
import com.synomex.trugoapp.databinding.LayoutPhoneInputBinding
import com.google.i18n.phonenumbers.PhoneNumberUtil
import config.CountryDialogConfig
import config.CountryListConfig
import config.CountryPickerConfig
import config.CountryPickerConfig.InitialSelection
import config.CountryRowConfig
import countries.CountryStore
import country.Country
import country.picker.CountryPicker
import visuals.TextVisual
import app.ui.util.hideKeyboard

class PhoneInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutPhoneInputBinding>(context, attrs), View.OnClickListener {

    private var countryCodeClickCallback: ((List<Country>, Country?) -> Unit)? = null
    private var label: String? = null
    /**
     * Set only in setupViews(); because it is lateinit, any earlier read throws.
     */
    internal lateinit var mCpViewHelper: CountryPicker
    /**
     * Kept so that countryChangeListener can detach it before attaching the next one.
     */
    internal var phoneNumberWatcher: PhoneNumberFormattingTextWatcher? = null

    /**
     * The old watcher is removed first so that two watchers never format the same text. The
     * watcher formats for the selected country's region, or for the device's default locale,
     * read when it is created, when no country is selected.
     */
    private val countryChangeListener: (Country?) -> Unit = { country ->
        phoneNumberWatcher?.let { binding.editText.removeTextChangedListener(it) }
        phoneNumberWatcher = (if (country != null) PhoneNumberFormattingTextWatcher(country.code) else PhoneNumberFormattingTextWatcher()).also {
            binding.editText.addTextChangedListener(it)
        }
    }

    private val focusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) hideKeyboard(context, binding.editText)
    }

    /**
     * Done clears focus, which fires focusChangeListener and hides the keyboard; returning false
     * keeps the default action handling.
     */
    private val editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) clearFocus()
        false
    }

    init {
        setAttributes(attrs)
    }

    companion object {
        /** Selected at start: the app's home country (calling code 90). */
        private const val DEFAULT_COUNTRY = "TR"
    }

    private fun setAttributes(attrs: AttributeSet?) {
        attrs?.let {
            // Index 0 is the first attribute of the PhoneInputLayout styleable, and the array is
            // recycled right after that single read.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.PhoneInputLayout)
            postLabel(typedArray.getString(0))
            typedArray.recycle()
        }
    }

    override fun setupViews() {
        // The shared phone number utility instance, created on first use
        val phoneNumberUtil = PhoneNumberUtil.getInstance()

        val llCountryCode = binding.llCountryCode
        val tvCountryName = binding.tvCountryName
        val tvCountryFlag = binding.tvCountryFlag
        val dataStore = CountryStore.create(context, phoneNumberUtil, "")
        val viewConfig = CountryPickerConfig(InitialSelection.ExactCountry(DEFAULT_COUNTRY), { it.name }, TextVisual())
        val cp = CountryPicker(context, dataStore, viewConfig, CountryDialogConfig(), CountryListConfig(), CountryRowConfig())
        // No listener is set yet, so refreshView() announces the initial selection to no one;
        // observeData() makes up for this by calling countryChangeListener by hand.
        cp.onSelected = null
        cp.viewHolder = CountryPicker.ViewHolder(llCountryCode, tvCountryName, tvCountryFlag, null)
        cp.refreshView()
        mCpViewHelper = cp
    }

    val rawPhoneNumber: String get() {
        val phoneNumber = binding.editText.text.toString()
        // This needs a selected country, because !! throws when none is selected. Example: with
        // text "(555) 123-45 67" and dial code 90, the result is "+905551234567".
        return ("+" + mCpViewHelper.selectionData.value!!.dialCode + phoneNumber.replace("[^0-9]".toRegex(), "")
            .replace("\\s".toRegex(), ""))
    }

    override fun onClick(v: View?) {
        if (v == binding.llCountryCode) {
            // Both branches pass the same country list; the second passes null when no country is
            // selected.
            if (mCpViewHelper.selectionData.value != null) {
                countryCodeClickCallback?.invoke(
                    mCpViewHelper.options.countries,
                    mCpViewHelper.selectionData.value
                )
            } else {
                countryCodeClickCallback?.invoke(
                    mCpViewHelper.options.countries,
                    null
                )
            }
        }
    }

    override fun setupListeners() {
        binding.editText.onFocusChangeListener = focusChangeListener
        binding.editText.setOnEditorActionListener(editorActionListener)
    }

    override fun observeData() {
        binding.llCountryCode.setOnClickListener(this)
        mCpViewHelper.onSelected = countryChangeListener
        // The initial selection was made before the listener existed, so it is applied here once
        // to install the first formatting watcher.
        countryChangeListener(mCpViewHelper.selectionData.value)
    }

    /**
     * Deferred with post(); the cursor position is read after setText, so it counts the text as it
     * then stands, including any formatting added.
     */
    fun setPhoneNumber(phoneNumber: String?, moveCursorToEnd: Boolean = true) {
        post {
            binding.editText.setText(phoneNumber)
            if (moveCursorToEnd) {
                binding.editText.setSelection(binding.editText.length())
            }
        }
    }

    /**
     * Clears only the edit text's focus, which triggers focusChangeListener to hide the keyboard.
     */
    override fun clearFocus() {
        binding.editText.clearFocus()
    }

    fun setCountryCodeClickCallback(callback: (List<Country>, Country?) -> Unit) {
        countryCodeClickCallback = callback
    }

    fun setCountrySelected(country: Country) {
        mCpViewHelper.setSelection(country)
    }

    /**
     * Runs on a later UI-thread turn; the title becomes visible even for a null label, and then
     * shows no text.
     */
    fun postLabel(label: String?) {
        post {
            binding.tvTitle.isVisible = true
            binding.tvTitle.text = label
        }
    }
}
