/*
 * Once a charge has ended, this screen polls the transaction calculation endpoint, shows the final
 * battery, energy and time figures, and then asks for the charging status to choose the next
 * screen. onLayoutReady sends the first calculation request, and onApiResponseReceive routes each
 * reply. A failed reply, or any status not handled below, is polled again after a delay. Status 3
 * or 4 renders the figures and sends the charging status request. Status 7 stops polling and shows
 * an error dialog. mCreditCardId is taken from the calculation reply before the status request
 * goes out, so the delayed navigation can read it.
 */
package com.synomex.trugoapp.controller.activity.charge

import android.app.Activity
import android.content.Intent
import android.view.View
import api.ApiEndpoint
import app.ui.BaseActivity
import app.ui.ChargingBaseFragment
import com.synomex.trugoapp.R
import com.synomex.trugoapp.controller.activity.InvoicePreviewActivity
import com.synomex.trugoapp.controller.activity.MainActivity
import com.synomex.trugoapp.controller.activity.OccupationFeeActivity
import com.synomex.trugoapp.databinding.ActivityTerminatedChargeSuccessfullyBinding
import com.synomex.trugoapp.model.request.ChargingStatusRequest
import com.synomex.trugoapp.model.request.TransactionCalculationRequest
import com.synomex.trugoapp.model.response.ChargingStatusResponse
import com.synomex.trugoapp.model.response.TransactionCalculationResponse
import dialog.MessageDialog
import base.BaseResponse

class TerminatedChargeSuccessfullyActivity : ChargingBaseFragment<ActivityTerminatedChargeSuccessfullyBinding>() {

    /**
     * Set once status 7 arrives. sendTransactionCalculateRequest checks it, so a retry that was
     * already scheduled sends nothing afterwards.
     */
    private var mIsPaymentErrorReceived = false

    /**
     * Read from the extra written by start, and sent in both the calculation request and the
     * status request.
     */
    private var mTransactionId: String? = null
    /**
     * Only read when routing to the invoice preview, where it becomes a has-card flag.
     */
    private var mCreditCardId: String? = null

    override fun assignObjects() {
        super.assignObjects()
        mTransactionId = getStringArg(EXTRA_TRANSACTION_ID)
    }

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        // Status replies are routed only on success. Calculation replies are routed either way
        // because their handler retries on failure itself.
        when {
            endpoint === ApiEndpoint.CHARGING_STATUS && success -> handleChargingStatusResponse(
                baseResponse as ChargingStatusResponse
            )

            endpoint === ApiEndpoint.TRANSACTION_CALCULATION -> handleTransactionCalculationResponse(
                baseResponse as TransactionCalculationResponse,
                success
            )
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // This progress dialog covers the first calculation request, which is sent with
        // showProgress = false.
        showProgressDialog()
        sendTransactionCalculateRequest()
    }

    override fun prepareUI() {
        super.prepareUI()
        // With a max of 100, chargingTimePercentage acts as a percent: a value of 45 fills 45% of
        // the bar.
        binding.timeProgress.max = 100
    }

    private fun handleChargingStatusResponse(chargingStatusResponse: ChargingStatusResponse) {
        // Navigation is delayed by an interval of 3000, which keeps the rendered figures on screen
        // before the next screen opens.
        invokeDelayedAction(
            block = {
                val chargingStatus = chargingStatusResponse.charging_status
                val isOccupationRuleActive = chargingStatus?.occupation_rule_active ?: false
                val isOccupied = chargingStatus?.is_occupied ?: false
                if (isOccupationRuleActive && isOccupied) {
                    OccupationFeeActivity.start(activity, mTransactionId)
                } else {
                    InvoicePreviewActivity.start(
                        activity,
                        mTransactionId,
                        !mCreditCardId.isNullOrBlank()
                    )
                }
            },
            interval = 3000L
        )
    }

    private fun handleTransactionCalculationResponse(
        transactionCalculationResponse: TransactionCalculationResponse,
        success: Boolean
    ) {
        // Any status other than 3, 4 or 7 (for example 5) reaches the else branch and is polled
        // again, like a failure.
        when {
            // The same request is repeated after an interval of 1000. Nothing limits the retries,
            // so polling continues for as long as calls fail.
            success.not() -> invokeDelayedAction(
                block = ::sendTransactionCalculateRequest,
                interval = 1000L
            )

            // This branch sends no further calculation request, so polling ends here and moves on
            // to the status check.
            transactionCalculationResponse.charging_status == 3 ||
                    transactionCalculationResponse.charging_status == 4 -> {
                if (transactionCalculationResponse.soc.isNullOrEmpty()) {
                    binding.llSoc.visibility = View.GONE
                } else {
                    binding.llSoc.visibility = View.VISIBLE
                    // The percent sign comes first: a soc of "80" shows as "%80".
                    binding.tvBattery.text = StringBuilder().append('%').append(transactionCalculationResponse.soc).toString()
                    // The bar uses the separate socInt value, not the soc text.
                    binding.pbSoc.setProgress(transactionCalculationResponse.socInt)
                }
                binding.tvTransferredEnergy.text = transactionCalculationResponse.getFormattedDeliveredTotalKwh()
                binding.tvChargingTime.text = transactionCalculationResponse.charging_time
                binding.timeProgress.progress = transactionCalculationResponse.chargingTimePercentage
                // Stored before the status request is sent, so the delayed navigation in
                // handleChargingStatusResponse sees it.
                mCreditCardId = transactionCalculationResponse.credit_card_id
                sendChargingStatusRequest()
            }

            transactionCalculationResponse.charging_status == 7 -> {
                // Set before the dialog appears, so pending delayed retries are suppressed.
                mIsPaymentErrorReceived = true
                MessageDialog().apply {
                    message = this@TerminatedChargeSuccessfullyActivity.getString(
                        R.string.invoice_preview_activity_calculation_error_message
                    )
                    setPositiveButton(this@TerminatedChargeSuccessfullyActivity.getString(R.string.ok_button)) {
                        // Pressing OK leaves this flow for MainActivity.
                        MainActivity.start(this@TerminatedChargeSuccessfullyActivity.activity)
                    }
                }.show(activity)
            }

            else -> invokeDelayedAction(
                block = ::sendTransactionCalculateRequest,
                interval = 1000L
            )
        }
    }

    private fun sendChargingStatusRequest() {
        sendRequest(
            request = ChargingStatusRequest().apply {
                transaction_id = mTransactionId
            },
            showProgress = true
        )
    }

    private fun sendTransactionCalculateRequest() {
        // Every poll, including delayed ones, passes through this guard.
        if (mIsPaymentErrorReceived.not()) {
            sendRequest(
                request = TransactionCalculationRequest().apply {
                    transaction_id = mTransactionId
                    receiver = this@TerminatedChargeSuccessfullyActivity
                },
                showProgress = false
            )
        }
    }

    companion object {

        private val EXTRA_TRANSACTION_ID = BaseActivity.nextExtraId()

        fun start(activity: Activity, transactionId: String?) {
            Intent(activity, TerminatedChargeSuccessfullyActivity::class.java).apply {
                putExtra(EXTRA_TRANSACTION_ID, transactionId)
            }.also {
                activity.startActivity(it)
                // The calling screen is finished, so pressing back from here does not return to
                // it.
                activity.finish()
            }
        }

    }

}
