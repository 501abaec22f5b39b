/*
 * Shows an invoice's alias and turns taps on its two icons into actions. setData keeps the invoice
 * and queues the name update, observeData sends clicks on both icons to onClick, and onClick picks
 * the action by comparing the tapped view with each icon.
 */
package invoice

import android.content.Context
import android.view.View
import app.base.BaseLayout
import app.ui.util.setClickListener
import com.synomex.trugoapp.R
import com.synomex.trugoapp.controller.activity.InvoiceActivity
import com.synomex.trugoapp.databinding.LayoutInvoiceListItemBinding
import com.synomex.trugoapp.model.entity.Invoice
import dialog.MessageDialog

/**
 * One invoice profile row of the account: edit opens InvoiceActivity with it, remove asks and
 * then sends DELETE_INVOICE through DeleteInvoiceAction.
 */
class InvoiceView(context: Context) : BaseLayout<LayoutInvoiceListItemBinding>(context), View.OnClickListener {

    var invoice: Invoice? = null

    fun setData(invoice: Invoice?) {
        this.invoice = invoice
        // Queued until the binding is inflated on attach.
        post { binding.tvInvoiceName.text = this.invoice?.alias }
    }

    override fun onClick(v: View?) {
        if (v == binding.ivEdit) {
            // The invoice may still be null here if setData was never called or was given null.
            InvoiceActivity.start(activity, invoice)
        } else if (v == binding.ivRemove) {
            MessageDialog().apply {
                message = getStringRes(R.string.invoice_view_delete_dialog_message)
                // The positive button gets a DeleteInvoiceAction built from this row, so the
                // delete is carried out only after the user confirms.
                setPositiveButton(getStringRes(R.string.invoice_view_delete_dialog_delete_button), DeleteInvoiceAction(this@InvoiceView))
                setNegativeButton(getStringRes(R.string.give_up_button), null)
            }.show(activity)
        }
    }

    override fun observeData() {
        binding.ivEdit.setClickListener(this)
        binding.ivRemove.setClickListener(this)
    }
}
