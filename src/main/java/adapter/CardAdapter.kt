/*
 * Shows a list of Card items as CardPaymentItemView rows built in code. Each submitted list is
 * diffed by DiffUtil, which matches rows by card_id and rebinds only those whose Card no longer
 * equals the old one.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.synomex.trugoapp.model.entity.Card
import payment.CardPaymentItemView

class CardAdapter : ListAdapter<Card, RecyclerView.ViewHolder>(CardDiffCallback()) {

    class CardViewHolder(val view: CardPaymentItemView) : RecyclerView.ViewHolder(view)

    class CardDiffCallback : DiffUtil.ItemCallback<Card>() {
        override fun areItemsTheSame(oldItem: Card, newItem: Card): Boolean {
            return oldItem.card_id == newItem.card_id
        }

        override fun areContentsTheSame(oldItem: Card, newItem: Card): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Every viewType gets the same row type, which is what lets onBindViewHolder cast the holder
     * without checking.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CardViewHolder(CardPaymentItemView(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CardViewHolder).view.setData(getItem(position))
    }
}
