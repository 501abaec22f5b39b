/*
 * Refreshes the phone input when a country is chosen, and ignores a null country. Otherwise it
 * sets the dial code label (a dialCode of 44 shows "+44") and replaces the formatting watcher so
 * only one formatter stays attached. It then runs the new watcher on the existing text so that
 * text is reformatted at once.
 */
package app.ui.phone

import android.telephony.PhoneNumberFormattingTextWatcher
import com.synomex.trugoapp.view.widget.phone.PhoneInputLayout
import country.Country

internal class CountryCodeUpdater(private val layout: PhoneInputLayout) : (Country?) -> Unit {

    override fun invoke(country: Country?) {
        if (country != null) {
            layout.binding.tvCountryCode.text = "+${country.dialCode}"

            if (layout.phoneNumberWatcher != null) {
                layout.binding.editText.removeTextChangedListener(layout.phoneNumberWatcher)
            }

            // Reformat the number for the newly selected country
            layout.phoneNumberWatcher =
                PhoneNumberFormattingTextWatcher(layout.mCpViewHelper.selectionData.value!!.code)
            layout.binding.editText.addTextChangedListener(layout.phoneNumberWatcher)

            layout.phoneNumberWatcher!!.afterTextChanged(layout.binding.editText.text)
        }
    }

}
