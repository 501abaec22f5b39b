/*
 * Shows one charging transaction in an expanded bottom sheet and lets the user pay it or ask for
 * its invoice again. The caller passes the transaction with setData before showing the sheet, and
 * prepareUI fills the date, times, station and total from it. Once the layout is ready, a
 * calculation request is sent, and its response fills the energy, charge and parking fee lines. A
 * successful charging history response swaps mTransaction for the matching entry and redraws. Pay
 * now closes this sheet and opens the unpaid invoice sheet, while resend invoice sends a retry
 * request that shows a success sheet when it succeeds.
 */
package com.synomex.trugoapp.controller.dialog

import android.annotation.SuppressLint
import android.view.View
import api.ApiEndpoint
import app.city.SettingsStore
import app.ui.BottomSheetFragment
import app.ui.util.formatCurrency
import app.ui.util.setClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.synomex.trugoapp.databinding.BottomSheetChargingOperationsDetailBinding
import com.synomex.trugoapp.model.constant.PaymentStatus
import com.synomex.trugoapp.model.entity.Transaction
import com.synomex.trugoapp.model.request.RetryInvoiceRequest
import com.synomex.trugoapp.model.request.TransactionCalculationRequest
import com.synomex.trugoapp.model.response.ChargingHistoryResponse
import com.synomex.trugoapp.model.response.TransactionCalculationResponse
import base.BaseResponse

class ChargingOperationsDetailBottomSheet : BottomSheetFragment<BottomSheetChargingOperationsDetailBinding>(), View.OnClickListener {
    private var mTransaction: Transaction? = null

    /**
     * Entries are matched by transaction_id. If the list is null or has no match, the stored
     * transaction and the screen stay as they are.
     */
    private fun handleChargingHistoryResponse(baseResponse: BaseResponse?) {
        val response = baseResponse as ChargingHistoryResponse
        response.transactions?.find { it.transaction_id == mTransaction?.transaction_id }?.let {
            mTransaction = it

            refreshUI()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleTransactionCalculationResponse(response: TransactionCalculationResponse) {
        // Puts the delivered kWh and the charging cost, in the response currency, on one line
        // separated by " / ".
        binding.tvChargePrice.text = "${response.getFormattedDeliveredTotalKwh()} / ${formatCurrency(requireContext(), response.charging_amount, response.currency)}"
        binding.tvParkingFee.text = formatCurrency(requireContext(), response.occupation_amount, response.currency)
    }

    /**
     * The whole body is skipped when no transaction is set. Inside run, the unqualified names are
     * the transaction's own properties.
     */
    private fun refreshUI() = mTransaction?.run {
        // The settings singleton is created on demand from the activity, so the date can be
        // formatted in the selected language even if nothing has created it yet.
        if (SettingsStore.instance == null) {
            SettingsStore.instance = SettingsStore(baseActivity)
        }
        binding.tvDate.text = getDay(SettingsStore.instance!!.getSelectedLanguage())
        binding.tvStartTime.text = startTime
        binding.tvEndTime.text = endTime
        binding.tvStationName.text = station_name
        binding.tvStationAddress.text = station_address
        binding.tvTotal.text = formatCurrency(requireContext(), total_amount, currency)
        // The pay button is shown only for the two unpaid statuses; for every other status it is
        // removed from the layout.
        binding.btnPayNow.visibility = if (paymentStatus == PaymentStatus.UNPAID || paymentStatus == PaymentStatus.UNPAID_GIFT_CARD) View.VISIBLE else View.GONE
    }

    private fun sendTransactionCalculateRequest() {
        TransactionCalculationRequest().apply {
            // The id is null when setData was not called or was given null.
            transaction_id = mTransaction?.transaction_id
            receiver = this@ChargingOperationsDetailBottomSheet
            sendRequest(this, true)
        }
    }

    /**
     * Failed responses and other endpoints fall through after the base handling. Each cast below
     * relies on the endpoint that was matched.
     */
    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        if (endpoint == ApiEndpoint.TRANSACTION_CALCULATION && success) {
            handleTransactionCalculationResponse(baseResponse as TransactionCalculationResponse)
        } else if (endpoint == ApiEndpoint.CHARGING_HISTORY && success) {
            handleChargingHistoryResponse(baseResponse)
        } else if (endpoint == ApiEndpoint.RETRY_INVOICE && success) {
            SendInvoiceSuccessBottomSheet().show(baseActivity)
        }
    }

    override fun onClick(view: View?) {
        if (view == binding.ivClose) {
            dismiss()
        } else if (view == binding.btnPayNow) {
            dismiss()
            // This needs a non-null transaction from setData, because the !! fails otherwise. The
            // flag tells the next sheet where it was opened from.
            UnpaidInvoicePayBottomSheet().setTransaction(mTransaction!!).setOpenedFromChargingOperationsDetailBottomSheet(true).show(baseActivity)
        } else if (view == binding.btnResendInvoice) {
            RetryInvoiceRequest().apply {
                transaction_id = mTransaction?.transaction_id
                receiver = this@ChargingOperationsDetailBottomSheet
                sendRequest(this, true)
            }
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        // The price and parking lines depend on this response, so they stay unfilled until it
        // arrives.
        sendTransactionCalculateRequest()
    }

    override fun prepareUI() {
        super.prepareUI()

        refreshUI()
    }

    override fun setListeners() {
        super.setListeners()

        binding.ivClose.setClickListener(this)
        binding.btnPayNow.setClickListener(this)
        binding.btnResendInvoice.setClickListener(this)
    }

    override fun getInitialExpandCollapseState(): Int {
        return BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * This returns the sheet so it can be chained into show, and it must run before prepareUI
     * reads the transaction.
     */
    fun setData(transaction: Transaction?): ChargingOperationsDetailBottomSheet {
        mTransaction = transaction

        return this
    }
}
