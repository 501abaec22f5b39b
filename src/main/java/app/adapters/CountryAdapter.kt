/*
 * Binds each Country to an inflated row and keeps two pieces of caller state: the highlighted
 * country, compared with equals at bind time, and the tap callback, read when a row is tapped.
 * Diffing matches rows by country code.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.ClickActionListener
import app.ui.util.setInvisible
import app.ui.util.setVisible
import com.synomex.trugoapp.R
import com.synomex.trugoapp.databinding.CountrySelectionListItemBinding
import country.Country

/**
 * Rows of the country picker: flag, name and calling code. The selected country is drawn in the
 * clickable colour; a tap reports the row's country.
 */
class CountryAdapter : ListAdapter<Country, CountryAdapter.CountryViewHolder>(CountryDiffCallback()) {

    class CountryViewHolder(val binding: CountrySelectionListItemBinding) : RecyclerView.ViewHolder(binding.root)

    class CountryDiffCallback : DiffUtil.ItemCallback<Country>() {
        override fun areItemsTheSame(oldItem: Country, newItem: Country): Boolean = oldItem.code == newItem.code

        override fun areContentsTheSame(oldItem: Country, newItem: Country): Boolean = oldItem == newItem
    }

    /**
     * Setting this does not redraw anything by itself; rows pick up the new colour only when they
     * are bound again.
     */
    var selectedCountry: Country? = null

    /**
     * Null means taps are ignored. The value is looked up at tap time, so replacing it also
     * affects rows already on screen.
     */
    var onCountrySelected: ((Country) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder =
        CountryViewHolder(CountrySelectionListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            tvCountry.text = item.flagEmoji
            tvCountryName.text = item.name
            // A dialCode of 44 shows as +44.
            tvCountryCode.text = "+${item.dialCode}"
            val color = if (item == selectedCountry) R.color.clickable_text else R.color.text
            tvCountryName.setTextColor(ContextCompat.getColor(root.context, color))
            // The last row keeps its divider's space but hides it.
            if (itemCount - 1 == position) vBottomDivider.setInvisible() else vBottomDivider.setVisible()
            // A fresh listener on each bind captures this bind's item, so a recycled row reports
            // the country it now shows.
            root.setOnClickListener(ClickActionListener { onCountrySelected?.invoke(item) })
        }
    }
}
