/*
 * Shows an unpaid invoice's date, times and station in a bottom sheet and loads its cost breakdown
 * from the server. The caller passes the invoice through setData, and optionally a pay-now
 * callback, before showing the sheet. prepareUI fills the text fields from the invoice, and
 * onLayoutReady sends a TRANSACTION_CALCULATION request whose successful response fills the total,
 * charging and parking amounts. Close only dismisses, while pay now runs the callback and then
 * dismisses.
 */
package com.synomex.trugoapp.controller.dialog

import android.view.View
import api.ApiEndpoint
import app.ui.BottomSheetFragment
import app.ui.util.formatCurrency
import app.ui.util.setClickListener
import com.synomex.trugoapp.databinding.BottomSheetUnpaidInvoiceDetailBinding
import com.synomex.trugoapp.model.entity.UnpaidInvoice
import com.synomex.trugoapp.model.request.TransactionCalculationRequest
import com.synomex.trugoapp.model.response.TransactionCalculationResponse
import base.BaseResponse
import app.city.SettingsStore

class UnpaidInvoiceDetailBottomSheet : BottomSheetFragment<BottomSheetUnpaidInvoiceDetailBinding>(),
    View.OnClickListener {
    private var mItem: UnpaidInvoice? = null

    /**
     * When unset, tapping pay now simply dismisses the sheet.
     */
    private var mPayNowClickAction: (() -> Unit)? = null

    override fun setListeners() {
        super.setListeners()

        binding.ivClose.setClickListener(this)
        binding.btnPayNow.setClickListener(this)
    }

    override fun prepareUI() {
        super.prepareUI()
        refreshUI()
    }

    private fun refreshUI() {
        binding.apply {
            val item = mItem
            // A null invoice leaves the date empty, and the other fields become null through safe
            // calls.
            tvDate.text = if (item != null) {
                val context = baseActivity
                // The settings store is created on first use
                if (SettingsStore.instance == null) {
                    // The store is built with the host activity as its context, so later reads
                    // reuse this instance.
                    SettingsStore.instance = SettingsStore(context)
                }
                // The selected language decides how the invoice formats its day text.
                item.getDay(SettingsStore.instance!!.getSelectedLanguage())
            } else {
                null
            }
            tvStartTime.text = mItem?.startTime
            tvEndTime.text = mItem?.endTime
            tvStationName.text = mItem?.station_name
            tvStationAddress.text = mItem?.station_address
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        sendTransactionCalculateRequest()
    }

    private fun sendTransactionCalculateRequest() {
        val request = TransactionCalculationRequest().apply {
            transaction_id = mItem?.transaction_id
            receiver = this@UnpaidInvoiceDetailBottomSheet
        }

        // The transaction id is read from the invoice, so setData must be called before the layout
        // is ready.
        sendRequest(request, true)
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, response: BaseResponse, isSuccess: Boolean) {
        super.onApiResponseReceive(endpoint, response, isSuccess)

        if (endpoint == ApiEndpoint.TRANSACTION_CALCULATION && isSuccess) {
            // The cast relies on this endpoint always answering with a
            // TransactionCalculationResponse.
            val res = response as TransactionCalculationResponse
            handleTransactionCalculationResponse(res)
        }
    }

    private fun handleTransactionCalculationResponse(
        response: TransactionCalculationResponse
    ) {
        binding.apply {
            // All three amounts are formatted with the same response currency, so they display
            // consistently.
            tvTotal.text = formatCurrency(
                requireContext(),
                response.total_amount,
                response.currency
            )
            tvChargePrice.text = formatCurrency(
                requireContext(),
                response.charging_amount,
                response.currency
            )
            tvParkingFee.text = formatCurrency(
                requireContext(),
                response.occupation_amount,
                response.currency
            )
        }
    }

    fun setData(item: UnpaidInvoice?): UnpaidInvoiceDetailBottomSheet {
        mItem = item

        return this
    }

    fun setPayNowClickAction(action: () -> Unit): UnpaidInvoiceDetailBottomSheet {
        mPayNowClickAction = action

        return this
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.ivClose -> {
                dismiss()
            }

            binding.btnPayNow -> {
                // The callback runs before dismiss, while the sheet is still attached.
                mPayNowClickAction?.invoke()
                dismiss()
            }
        }
    }
}
