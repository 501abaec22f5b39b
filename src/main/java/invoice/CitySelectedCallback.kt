/*
 * Stores a picked city on the form, shows its name, marks it dirty.
 */
package invoice

import app.city.City

class CitySelectedCallback(private val owner: InvoiceIndividualView) : (City) -> Unit {
    override fun invoke(city: City) {
        owner.dirty = true
        owner.selectedCity = city
        owner.binding.dilCity.text = city.cityName
    }
}
