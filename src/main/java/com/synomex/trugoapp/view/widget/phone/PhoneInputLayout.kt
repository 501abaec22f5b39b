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
import java.util.concurrent.ConcurrentHashMap
import util.hideKeyboard

/**
 * Phone number field with a country code row, where text is reformatted by a watcher rebuilt on
 * every country change.
 */
class PhoneInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutPhoneInputBinding>(context, attrs), View.OnClickListener {

    private var countryCodeClickCallback: ((List<ac.a_2>, ac.a_2?) -> Unit)? = null
    private var label: String? = null
    private lateinit var mCpViewHelper: cc.a_2
    private var phoneNumberWatcher: PhoneNumberFormattingTextWatcher? = null

    /**
     * The old watcher is removed first so that two watchers never format the same text. The
     * no-argument watcher formats for the device's default locale, read when it is created.
     */
    private val countryChangeListener: (ac.a_2?) -> Unit = { _ ->
        phoneNumberWatcher?.let { binding.editText.removeTextChangedListener(it) }
        phoneNumberWatcher = PhoneNumberFormattingTextWatcher().also {
            binding.editText.addTextChangedListener(it)
        }
    }

    private val focusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) hideKeyboard(context, binding.editText)
    }

    private val editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) clearFocus()
        false
    }

    init {
        setAttributes(attrs)
    }

    private fun setAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.PhoneInputLayout)
            // Index 0 is the first attribute declared in the PhoneInputLayout styleable.
            setLabel(typedArray.getString(0))
        }
    }

    override fun setupViews() {
        // Creates the shared phone number utility instance on first use
        val phoneNumberUtilClass = qa.a_2::class.java
        // The shared qa.a_2 instance is built once under a lock on its class. Later calls return
        // the stored instance, and creation throws if the metadata loader is unset.
        val phoneNumberUtil: qa.a_2 = synchronized(phoneNumberUtilClass) {
            if (qa.a_2.f == null) {
                if (sa.a_2.f.b == null) {
                    throw IllegalArgumentException("metadataLoader could not be null.")
                }
                ConcurrentHashMap<Any, Any>()
                ConcurrentHashMap<Any, Any>()
                ua.a_2<Any>()
                val countryCodeToRegionCodeMap = c.d_2.k()
                val instance = qa.a_2(countryCodeToRegionCodeMap)
                synchronized(phoneNumberUtilClass) {
                    qa.a_2.f = instance
                }
            }
            qa.a_2.f
        }

        val llCountryCode = binding.llCountryCode
        val tvCountryName = binding.tvCountryName
        val tvCountryFlag = binding.tvCountryFlag
        val countryInfoConfig = ub.e_2.c_2.c_3()
        val countryFileReader = vb.a_2.b
        val selectedCountryInfoTextGenerator = ub.e_2.e
        val textGenerator = ub.d_2.e
        val primaryTextGenerator = ub.d_2.f
        val dataStore = vb.a_2.c.a(context, "", "", countryFileReader, true)
        val dialogConfig = ub.a_2(ub.a_2.g, false, false, false, false, 32)
        val rowConfig = ub.d_2(textGenerator, primaryTextGenerator, null, null)
        val listConfig = ub.c_2(null)
        val viewConfig = ub.e_2(countryInfoConfig, selectedCountryInfoTextGenerator, textGenerator)
        val cp = cc.a_2(context, dataStore, viewConfig, dialogConfig, listConfig, rowConfig)
        cp.d = null
        cp.c = cc.a_2.a_3(llCountryCode, tvCountryName, tvCountryFlag, null)
        llCountryCode.setOnClickListener(cc.b_2(cp))
        cp.a()
        mCpViewHelper = cp
    }

    fun getRawPhoneNumber(): String {
        val phoneNumber = binding.editText.text.toString()
        // This needs a selected country, because !! throws when d() is null. Example: with text
        // "(555) 123-45 67" and F of 90, the result is "+905551234567".
        return ("+" + mCpViewHelper.b.d()!!.F + phoneNumber.replace("[^0-9]".toRegex(), "")
            .replace("\\s".toRegex(), ""))
    }

    override fun onClick(v: View?) {
        if (v == binding.llCountryCode) {
            // The country list is passed with the current selection, or with null when nothing is
            // selected.
            if (mCpViewHelper.b.d() != null) {
                countryCodeClickCallback?.invoke(
                    mCpViewHelper.f.a,
                    mCpViewHelper.b.d()
                )
            } else {
                countryCodeClickCallback?.invoke(
                    mCpViewHelper.f.a,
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
        // This replaces any click listener set earlier on this row, so clicks reach onClick.
        binding.llCountryCode.setOnClickListener(this)
        mCpViewHelper.d = countryChangeListener
        // The listener is run once so a formatting watcher is attached before any country change.
        countryChangeListener(mCpViewHelper.b.d())
    }

    fun setPhoneNumber(phoneNumber: String?, moveCursorToEnd: Boolean = true) {
        // Posted, so it can be called before the view is laid out. The cursor goes to the end of
        // the new text.
        post {
            binding.editText.setText(phoneNumber)
            if (moveCursorToEnd) {
                binding.editText.setSelection(binding.editText.length())
            }
        }
    }

    override fun clearFocus() {
        binding.editText.clearFocus()
    }

    fun setCountryCodeClickCallback(callback: (List<ac.a_2>, ac.a_2?) -> Unit) {
        countryCodeClickCallback = callback
    }

    fun setCountrySelected(country: ac.a_2) {
        mCpViewHelper.b(country)
    }

    fun setLabel(label: String?) {
        // A null label still makes the label visible, with empty text.
        post {
            binding.tvLabel.isVisible = true
            binding.tvLabel.text = label
        }
    }
}
