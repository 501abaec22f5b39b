/*
 * Forwards each one-argument call to the picker's setSelection, passing the country or null
 * through unchanged.
 */
package country.picker

import country.Country
import kotlin.jvm.internal.Lambda

class SelectionListener(
    private val picker: CountryPicker
) : Lambda<Unit>(1), (Country?) -> Unit {
    override fun invoke(selection: Country?) {
        picker.setSelection(selection)
    }
}
