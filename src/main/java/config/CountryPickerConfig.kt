package config

import country.Country
import detection.CountryDetectSource

/**
 * How the phone field's country picker starts and shows the selected country: [visual] is a
 * visuals.TextVisual (flag emoji in the subtitle view) or a visuals.ImageVisual (flag image).
 */
class CountryPickerConfig(
    val initialSelection: InitialSelection,
    val titleProvider: (Country) -> String,
    val visual: Any,
) {
    sealed class InitialSelection {
        object EmptySelection : InitialSelection()

        /** The first source that gives a region code picks the country. */
        class AutoDetectCountry(val countryDetectSources: List<CountryDetectSource>) : InitialSelection()

        /** A region code or a country name, compared without case. */
        class ExactCountry(val countryCodeOrName: String) : InitialSelection()
    }
}

/** Settings of the picker's own dialog, which this app does not open; it has none. */
class CountryDialogConfig

/** Settings of the picker's own list, which this app does not show; it has none. */
class CountryListConfig

/** Settings of the picker's own list rows, which this app does not show; it has none. */
class CountryRowConfig
