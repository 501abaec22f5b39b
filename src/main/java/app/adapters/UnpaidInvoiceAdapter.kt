package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.view.items.UnpaidInvoiceItemView
import com.synomex.trugoapp.model.entity.UnpaidInvoice

/**
 * Reads the list given to setItems; the caller changes it and notifies.
 */
class UnpaidInvoiceAdapter : RecyclerView.Adapter<UnpaidInvoiceAdapter.UnpaidInvoiceViewHolder>() {

    private var items: List<UnpaidInvoice> = emptyList()

    class UnpaidInvoiceViewHolder(val view: UnpaidInvoiceItemView) : RecyclerView.ViewHolder(view)

    fun setItems(items: List<UnpaidInvoice>) {
        this.items = items
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UnpaidInvoiceViewHolder(UnpaidInvoiceItemView(parent.context))

    override fun onBindViewHolder(holder: UnpaidInvoiceViewHolder, position: Int) {
        holder.view.invoice = items[position]
        holder.view.hideBottomDivider = position == items.size - 1
        // Queued until the row's binding is inflated on attach.
        holder.view.post { holder.view.runSetData() }
    }
}
