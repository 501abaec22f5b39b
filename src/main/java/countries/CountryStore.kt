package countries

import android.content.Context
import com.google.i18n.phonenumbers.PhoneNumberUtil
import country.Country
import java.text.Collator

/**
 * The countries the phone field offers, and the text shown while none is selected.
 */
class CountryStore(val countries: List<Country>, val texts: Texts) {

    class Texts(val placeholder: String)

    companion object {
        /**
         * Every region libphonenumber supports, with its calling code, named in the context's
         * language and sorted by that name.
         */
        fun create(context: Context, phoneNumberUtil: PhoneNumberUtil, placeholder: String): CountryStore {
            val locale = context.resources.configuration.locales[0]
            val countries = phoneNumberUtil.supportedRegions.map { code ->
                Country(code, java.util.Locale("", code).getDisplayCountry(locale), phoneNumberUtil.getCountryCodeForRegion(code))
            }.sortedWith(compareBy(Collator.getInstance(locale)) { it.name })
            return CountryStore(countries, Texts(placeholder))
        }
    }
}
