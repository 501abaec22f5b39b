package app.view.items

import android.content.Context
import android.view.View
import app.base.BaseLayout
import app.city.SettingsStore
import app.ui.util.formatCurrency
import app.ui.util.setClickListener
import com.synomex.trugoapp.controller.dialog.ChargingOperationsDetailBottomSheet
import com.synomex.trugoapp.databinding.LayoutChargingHistoryListItemBinding
import com.synomex.trugoapp.model.constant.PaymentStatus
import com.synomex.trugoapp.model.entity.Transaction

/**
 * One charging history row; a tap opens the session's detail sheet.
 */
class TransactionView(context: Context) : BaseLayout<LayoutChargingHistoryListItemBinding>(context), View.OnClickListener {

    var transaction: Transaction? = null

    fun setData(transaction: Transaction?) {
        this.transaction = transaction
        // Queued until the binding is inflated on attach.
        post { runSetData() }
    }

    private fun runSetData() = transaction?.let {
        binding.tvStationName.text = it.station_name
        binding.tvStationAddress.text = it.station_address
        binding.tvStationType.text = it.chargingType.name
        binding.tvDate.text = it.getDay(SettingsStore.getInstance(context).getSelectedLanguage())
        binding.tvStartTime.text = it.startTime
        binding.tvEndTime.text = it.endTime
        binding.tvPrice.text = context.formatCurrency(it.total_amount, it.currency)
        // Unpaid sessions are marked, as the detail sheet offers Pay Now for the same two states.
        binding.ivError.visibility = if (it.paymentStatus == PaymentStatus.UNPAID || it.paymentStatus == PaymentStatus.UNPAID_GIFT_CARD) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View?) {
        if (v == binding.root) ChargingOperationsDetailBottomSheet().setData(transaction).show(activity)
    }

    override fun observeData() {
        binding.root.setClickListener(this)
    }
}
