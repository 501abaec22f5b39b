package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.synomex.trugoapp.model.entity.Invoice
import invoice.InvoiceView

/**
 * Invoice profiles of the account; each row is an InvoiceView created in code.
 */
class InvoiceAdapter : ListAdapter<Invoice, InvoiceAdapter.InvoiceViewHolder>(InvoiceDiffCallback()) {

    class InvoiceViewHolder(val view: InvoiceView) : RecyclerView.ViewHolder(view)

    class InvoiceDiffCallback : DiffUtil.ItemCallback<Invoice>() {
        // The alias names a profile; the server keys saves, updates and deletes by it.
        override fun areItemsTheSame(oldItem: Invoice, newItem: Invoice) = oldItem.alias == newItem.alias

        override fun areContentsTheSame(oldItem: Invoice, newItem: Invoice) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = InvoiceViewHolder(InvoiceView(parent.context))

    override fun onBindViewHolder(holder: InvoiceViewHolder, position: Int) {
        holder.view.setData(getItem(position))
    }
}
