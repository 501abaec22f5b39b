/*
 * Lists cities for selection and reports row taps through onCityClick. Each row's text colour and
 * check mark follow City.isSelected from the submitted list. The adapter never changes that flag
 * itself, so a new selection only shows once the caller submits an updated list. The divider is
 * hidden under the last row.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.city.City
import app.ui.util.ClickActionListener
import app.ui.util.setInvisible
import app.ui.util.setVisible
import com.synomex.trugoapp.R
import com.synomex.trugoapp.databinding.CitySelectionAdapterItemBinding
import android.view.LayoutInflater

class CitySelectionAdapter :
    ListAdapter<City, RecyclerView.ViewHolder>(CityDiffCallback()) {

    inner class CityViewHolder(val binding: CitySelectionAdapterItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Rows are matched by cityCode and compared by equality. A City that keeps its cityCode but
     * changes, for example in isSelected, is rebound in place rather than removed and inserted.
     */
    class CityDiffCallback : DiffUtil.ItemCallback<City>() {
        override fun areItemsTheSame(oldItem: City, newItem: City): Boolean {
            return oldItem.cityCode == newItem.cityCode
        }

        override fun areContentsTheSame(oldItem: City, newItem: City): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Receives the City exactly as it was bound, including its isSelected value at that time.
     */
    var onCityClick: ((City) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CityViewHolder(
            CitySelectionAdapterItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: CityViewHolder = holder as CityViewHolder
        val item: City = getItem(position)
        viewHolder.binding.tvCity.text = item.cityName
        viewHolder.binding.tvCity.setTextColor(
            ContextCompat.getColor(
                viewHolder.binding.tvCity.context,
                when (item.isSelected) {
                    true -> R.color.clickable_text
                    else -> R.color.text_72
                }
            )
        )
        // GONE frees the check mark's space for rows that are not selected.
        viewHolder.binding.ivSelected.visibility =
            if (item.isSelected) View.VISIBLE else View.GONE
        // True only for the final row: with 5 cities, position 4. Both branches are needed because
        // a holder that was last can be recycled into the middle of the list.
        if (itemCount - 1 == position)
            viewHolder.binding.divider.setInvisible()
        else
            setVisible(viewHolder.binding.divider)
        // The City is captured at bind time, so a tap reports the item this holder currently
        // shows.
        viewHolder.binding.root.setOnClickListener(ClickActionListener {
            onCityClick?.invoke(item)
        })

    }
}
