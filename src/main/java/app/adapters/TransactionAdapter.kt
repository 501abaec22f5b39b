/*
 * Shows transactions, each in a TransactionView built in code instead of inflated from a layout.
 * setItems hands the list to ListAdapter, which diffs it by transaction_id and by equality.
 * Binding passes the Transaction at that position to the view's setData.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.view.items.TransactionView
import com.synomex.trugoapp.model.entity.Transaction

class TransactionAdapter :
    ListAdapter<Transaction, RecyclerView.ViewHolder>(TransactionDiffCallback()) {

    class TransactionViewHolder(val view: TransactionView) : RecyclerView.ViewHolder(view)

    class TransactionDiffCallback : DiffUtil.ItemCallback<Transaction>() {
        /**
         * Rows are identified by transaction_id, so an edited transaction with the same id updates
         * its row instead of being replaced.
         */
        override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction): Boolean {
            return oldItem.transaction_id == newItem.transaction_id
        }

        override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * The adapter keeps reading the given list, so the caller's later changes show after a notify.
     */
    fun setItems(items: List<Transaction>) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every holder gets a fresh TransactionView built with the parent's context.
        return TransactionViewHolder(TransactionView(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem reads from ListAdapter's current list.
        val transaction: Transaction = getItem(position)
        (holder as TransactionViewHolder).view.setData(transaction)
    }
}
