/*
 * List row for an unpaid invoice. The caller sets invoice and hideBottomDivider and then calls
 * runSetData, which fills the texts directly rather than posting. Tapping the row opens a detail
 * sheet whose pay-now action opens the pay sheet. The pay-now button opens the pay sheet directly.
 */
package app.view.items

import android.content.Context
import android.view.View
import app.base.BaseLayout
import app.city.SettingsStore
import app.ui.util.formatCurrency
import app.ui.util.setClickListener
import app.ui.util.setInvisible
import app.ui.util.setVisible
import com.synomex.trugoapp.controller.dialog.UnpaidInvoiceDetailBottomSheet
import com.synomex.trugoapp.controller.dialog.UnpaidInvoicePayBottomSheet
import com.synomex.trugoapp.databinding.LayoutUnpaidInvoicesItemBinding
import com.synomex.trugoapp.model.entity.UnpaidInvoice

class UnpaidInvoiceItemView(context: Context) : BaseLayout<LayoutUnpaidInvoicesItemBinding>(context), View.OnClickListener {

    var invoice: UnpaidInvoice? = null
    var hideBottomDivider = false


    override fun onClick(v: View?) {
        when(v) {
            // The invoice is passed on as it is, so either sheet can receive null if no invoice
            // was set.
            binding.root -> UnpaidInvoiceDetailBottomSheet()
                .setData(invoice)
                .setPayNowClickAction {
                    UnpaidInvoicePayBottomSheet().setUnpaidInvoice(invoice).show(activity)
                }
                .show(activity)
            binding.btnPayNow -> UnpaidInvoicePayBottomSheet().setUnpaidInvoice(invoice).show(activity)
        }
    }


    fun runSetData () {
        binding.apply {
            tvStationName.text = invoice?.station_name
            tvStationAddress.text = invoice?.station_address
            // With no invoice the date text is null. Otherwise the day is formatted in the
            // language read from the shared settings store, which is created from the activity on
            // first use.
            tvDate.text = invoice?.let { invoice ->
                // Lazily create the shared settings instance
                if (SettingsStore.instance == null) {
                    SettingsStore.instance = SettingsStore(activity)
                }
                invoice.getDay(SettingsStore.instance!!.getLanguage())
            }
            tvStartTime.text = invoice?.startTime
            tvEndTime.text = invoice?.endTime
            tvPrice.text = context.formatCurrency(invoice?.total_amount, invoice?.currency)
            tvRemainingDebt.text = context.formatCurrency(invoice?.total_amount, invoice?.currency)
            // The divider is shown by default; setting hideBottomDivider before runSetData hides
            // it.
            if (!hideBottomDivider) {
                dividerBottom.setVisible()
            } else {
                dividerBottom.setInvisible()
            }
        }
    }

    override fun observeData() {
        binding.root.setClickListener(this)
        binding.btnPayNow.setClickListener(this)
    }


}
