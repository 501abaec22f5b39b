/*
 * Holds one selected country in LiveData, picks the starting selection from the picker config, and
 * renders the selection into an optional ViewHolder. Every selection change made in this class
 * goes through setSelection, which stores the value, redraws, then calls onSelected. Because
 * viewHolder is declared after the init block, the initial selection is stored but not drawn, so
 * refreshView has to be called after a ViewHolder is attached.
 */
package country.picker

import android.content.Context
import android.telephony.TelephonyManager
import android.widget.ImageView
import android.widget.TextView
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import country.Country
import countries.CountryStore
import config.CountryDialogConfig
import config.CountryListConfig
import config.CountryRowConfig
import config.CountryPickerConfig
import config.CountryPickerConfig.InitialSelection
import detection.CountryDetectSource
import errors.Unsupported
import visuals.ImageVisual
import visuals.TextVisual
import warnings.MissingView

class CountryPicker(
    private val context: Context,
    val options: CountryStore,
    private val settings: CountryPickerConfig,
    private val countryStore: CountryDialogConfig,
    private val localeSource: CountryListConfig,
    private val tracker: CountryRowConfig,
) {
    private val selection: MutableLiveData<Country?> = MutableLiveData()
    /**
     * Exposes the same LiveData instance; writing to it directly skips refreshView and onSelected.
     */
    val selectionData: MutableLiveData<Country?> = selection

    var onSelected: ((Country?) -> Unit)? = null

    init {
        selection.value = null

        when (val initial = settings.initialSelection) {
            InitialSelection.EmptySelection -> {
                setSelection(null)
            }

            is InitialSelection.AutoDetectCountry -> {
                // Sources are tried in list order and the first non-null code wins, even if no
                // country in the store matches it.
                val match = initial.countryDetectSources.firstNotNullOfOrNull {
                    when (it) {
                        CountryDetectSource.SimCard -> (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simCountryIso
                        CountryDetectSource.Network -> (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso
                        CountryDetectSource.DeviceLocale -> context.resources.configuration.locales[0].country
                    }
                }
                // Compares case-insensitively, so a SIM value of us matches code US; a null match
                // selects nothing.
                setSelection(options.countries.find { it.code.lowercase() == match?.lowercase() })
            }

            is InitialSelection.ExactCountry -> {
                val countryCodeOrName = initial.countryCodeOrName
                val match = options.countries.find {
                    // Accepts a code or a name in either case, so de or germany can match; the
                    // first country in store order wins.
                    it.code.equals(countryCodeOrName, ignoreCase = true) || it.name.equals(countryCodeOrName, ignoreCase = true)
                }
                setSelection(match)
            }
        }
    }

    var viewHolder: ViewHolder? = null

    fun refreshView() {
        val country = selection.value
        val viewHolder = viewHolder ?: return

        viewHolder.title.text = if (country != null) settings.titleProvider(country) else options.texts.placeholder
        val visual = settings.visual
        // The icon shows only for image visuals and the subtitle only for text visuals; the image
        // branch below may hide the icon again.
        viewHolder.icon?.let { it.isVisible = visual is ImageVisual }
        viewHolder.subtitle?.let { it.isVisible = visual is TextVisual }
        when {
            visual is TextVisual -> {
                if (visual.custom) {
                    Unsupported.fail()
                }
                // With no selection the subtitle gets a single space.
                val text = country?.flagEmoji ?: " "
                val subtitle = viewHolder.subtitle
                if (subtitle != null) {
                    subtitle.text = text
                } else {
                    MissingView.report()
                }
            }

            visual is ImageVisual -> {
                if (country != null) {
                    visual.loadFlag(country.code)
                } else {
                    // No selection means no flag to load, so the icon is hidden.
                    viewHolder.icon?.let { it.isVisible = false }
                }
            }
        }
    }

    /**
     * Stores before redrawing so refreshView reads the new value, and notifies the listener last.
     */
    fun setSelection(selection: Country?) {
        this.selection.value = selection
        refreshView()
        onSelected?.invoke(selection)
    }

    class ViewHolder(
        val root: ViewGroup,
        val title: TextView,
        val subtitle: TextView?,
        val icon: ImageView?,
    )
}
