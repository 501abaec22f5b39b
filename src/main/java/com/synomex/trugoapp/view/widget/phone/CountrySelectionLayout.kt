/*
 * Shows a country list panel that slides up from below the screen and back down, and reports which
 * country was tapped or that the panel was closed. show() hands the list and current country to
 * the adapter. The adapter's row handler and close() both end in hideLayout(). setupViews() must
 * run before setupListeners(), which installs the adapter and hides the panel using the screen
 * height set there.
 */
package com.synomex.trugoapp.view.widget.phone

import app.adapters.CountryAdapter
import country.Country
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.base.BaseLayout
import com.synomex.trugoapp.databinding.LayoutCountrySelectionBinding
import app.ui.util.hideKeyboard
import app.ui.util.setClickListener

class CountrySelectionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutCountrySelectionBinding>(context, attrs), View.OnClickListener {

    /**
     * Invoked only from the adapter's row handler; close() never calls it.
     */
    private var countrySelectedCallback: ((Country) -> Unit)? = null
    /**
     * Invoked only by close(), so tapping a row does not also report a dismissal.
     */
    private var countrySelectionDismissedCallback: (() -> Unit)? = null

    private var countries: List<Country>? = null
    private var adapter: CountryAdapter? = null
    private var screenHeight: Float = 0f
    /**
     * Holds the last non-null country given to show(); a null argument keeps the earlier one,
     * which is still scrolled to.
     */
    private var selectedCountry: Country? = null
    private var expanded: Boolean = false
    val isOpen: Boolean get() = expanded

    /**
     * The selection reaches the adapter before the list, so rows bound after submitList already
     * see it.
     */
    fun show(countries: List<Country>?, selectedCountry: Country?) {
        selectedCountry?.let { country ->
            this.selectedCountry = country
            adapter?.let {
                it.selectedCountry = country
                it.notifyDataSetChanged()
            }
        }
        this.countries = countries
        adapter?.submitList(countries)

        this.selectedCountry?.let {
            val index = this.countries?.indexOf(it) ?: return@let
            // Posted, so the scroll runs on a later UI-thread turn instead of during this call.
            binding.recyclerView.post {
                binding.recyclerView.scrollToPosition(index)
            }
        }
        expanded = true
        hideKeyboard(context, binding.root)
        binding.recyclerView.isEnabled = true
        binding.flMain.animate().setDuration(250).translationY(0.toFloat()).start()

    }

    override fun setupViews() {
        adapter = CountryAdapter().apply {
            // Clears the search text and focus, reports the tapped country, then slides the panel
            // away with animation.
            onCountrySelected = { location ->
                binding.editText.setText("")
                hideKeyboard(context, this@CountrySelectionLayout)
                clearFocus()
                countrySelectedCallback?.invoke(location)
                hideLayout(true)
            }
        }
        // It stays 0 until this runs, and a hide at offset 0 would leave the panel in place.
        screenHeight = context.resources.displayMetrics.heightPixels.toFloat()
    }

    override fun onClick(v: View?) {
        if (v == binding.ivClose) {
            close()
        }
    }

    override fun setupListeners() {
        // Hides at once, without animation, so the panel never visibly slides down on first
        // layout.
        hideLayout(false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
    }

    override fun observeData() {
        binding.ivClose.setClickListener(this)
        binding.editText.setOnEditorActionListener(editorActionListener)
        binding.editText.addTextChangedListener(textWatcher)
    }

    fun close() {
        binding.editText.clearFocus()
        hideKeyboard(context, binding.editText)
        countrySelectionDismissedCallback?.invoke()
        hideLayout(true)
    }

    private val editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) hideKeyboard(context, binding.editText)
        // Returning false also lets the edit text run its default handling of the action.
        false
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Example: on a display 2400 px tall, the panel moves to translationY 2400, just below the
     * screen, over 250 ms or at once.
     */
    fun hideLayout(animated: Boolean) {
        expanded = false
        val animationTime = if (animated)
            250L
        else 0L

        // Only this reference is cleared; the adapter is not given a new list here.
        countries = null
        binding.recyclerView.isEnabled = false
        binding.flMain.animate().setDuration(animationTime).translationY(screenHeight).start()
    }

    fun setCountrySelectedCallback(callback: (Country) -> Unit) {
        countrySelectedCallback = callback
    }

    fun setCountrySelectionDismissedCallback(callback: () -> Unit) {
        countrySelectionDismissedCallback = callback
    }
}
