/*
 * Lists CardsData entries as GiftCardItemView rows built in code. Diffing matches rows by id and
 * compares contents with equals, so only changed entries are rebound.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.synomex.trugoapp.model.entity.CardsData
import payment.GiftCardItemView

class GiftCardAdapter : ListAdapter<CardsData, RecyclerView.ViewHolder>(CardsDataDiffCallback()) {

    class GiftCardViewHolder(val view: GiftCardItemView) : RecyclerView.ViewHolder(view)

    class CardsDataDiffCallback : DiffUtil.ItemCallback<CardsData>() {
        override fun areItemsTheSame(oldItem: CardsData, newItem: CardsData): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CardsData, newItem: CardsData): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GiftCardViewHolder(GiftCardItemView(parent.context))
    }

    /**
     * The cast holds because onCreateViewHolder creates only GiftCardViewHolder. Each bind hands
     * the whole CardsData to the row's setData.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GiftCardViewHolder).view.setData(getItem(position))
    }
}
