/*
 * Shows the invoice for one charging transaction and, when asked to, takes the user through paying
 * for it. Loading the layout sends a transaction calculation request, and its response fills in
 * the invoice views. If the payment flow was requested, that response also sends provision init.
 * After provision init succeeds, the screen keeps asking whether 3D Secure is required until it
 * gets an answer or a 15 s timeout marks the payment as failed. The answer leads either to direct
 * provisioning, or to a 3D session whose id is kept for the provisioning call made after the 3D
 * screen returns OK. Every final dialog returns to MainActivity.
 */
package com.synomex.trugoapp.controller.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import api.ApiEndpoint
import app.ui.ChargingBaseFragment
import app.ui.util.formatCurrency
import app.ui.util.setGone
import app.ui.util.setVisible
import com.synomex.trugoapp.R
import com.synomex.trugoapp.databinding.ActivityInvoicePreviewBinding
import com.synomex.trugoapp.model.request.GetThreeDSessionPaymentRequest
import com.synomex.trugoapp.model.request.IsThreeDRequiredRequest
import com.synomex.trugoapp.model.request.ProvisionAllRequest
import com.synomex.trugoapp.model.request.ProvisionAllThreeDRequest
import com.synomex.trugoapp.model.request.ProvisionInitRequest
import com.synomex.trugoapp.model.request.TransactionCalculationRequest
import com.synomex.trugoapp.model.response.GetThreeDSessionPaymentResponse
import com.synomex.trugoapp.model.response.IsThreeDRequiredResponse
import com.synomex.trugoapp.model.response.TransactionCalculationResponse
import dialog.MessageDialog
import base.BaseResponse

class InvoicePreviewActivity: ChargingBaseFragment<ActivityInvoicePreviewBinding>() {

    companion object {
        /**
         * Intent extra keys and the 3D request code come from shared counters and are assigned
         * once, in the companion's init block.
         */
        private val EXTRA_TRANSACTION_ID: String
        private val EXTRA_START_PAYMENT_FLOW: String

        private val REQUEST_3D: Int

        /**
         * Milliseconds the 3D check may keep retrying after provision init before the payment is
         * treated as failed.
         */
        private val PAYMENT_ERROR_MESSAGE_DELAY: Long = 15000L
        init {
            EXTRA_TRANSACTION_ID = nextExtraId()
            EXTRA_START_PAYMENT_FLOW = nextExtraId()

            REQUEST_3D = nextRequestCode()
        }

        fun start(activity: Activity, transactionId: String?, startPaymentFlow: Boolean) {
            val intent = Intent(activity, InvoicePreviewActivity::class.java)
            // CLEAR_TASK together with NEW_TASK makes this screen the root of a fresh task, so
            // there is nothing behind it to go back to.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

            intent.putExtra(EXTRA_TRANSACTION_ID, transactionId)
            intent.putExtra(EXTRA_START_PAYMENT_FLOW, startPaymentFlow)

            activity.startActivity(intent)
        }
    }

    private var mTransactionId: String? = null

    private var mStartPaymentFlow = false

    /**
     * Set from the 3D session response and sent with the 3D provisioning request after the 3D
     * screen returns.
     */
    private var mThreeDSessionId: String? = null

    /**
     * Once true, further 3D check responses are ignored and the retry loop stops.
     */
    private var mIsPaymentError = false

    override fun assignObjects() {
        super.assignObjects()

        mTransactionId = getStringArg(EXTRA_TRANSACTION_ID)

        // A missing extra compares unequal to true, so it counts as false.
        mStartPaymentFlow = getBooleanArg(EXTRA_START_PAYMENT_FLOW) == true
    }

    override fun setListeners() {
        super.setListeners()

        binding.toolbar.setCloseIconAction { MainActivity.start(activity) }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        sendTransactionCalculateRequest()
    }

    /**
     * Back always leads to MainActivity, because the task was cleared when this screen started.
     */
    override fun onBackPressed() {
        MainActivity.start(activity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK continues to provisioning; a cancelled or failed 3D screen leads to no
        // further request.
        if (requestCode == REQUEST_3D && resultCode == Activity.RESULT_OK) {
            sendProvisionAllThreeDRequest()
        }
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        if (endpoint == ApiEndpoint.TRANSACTION_CALCULATION) {
            if (success) {
                handleTransactionCalculationResponse(baseResponse as TransactionCalculationResponse)
            }
        }
        else if (endpoint == ApiEndpoint.PROVISION_INIT) {
            if (success) {
                // The progress dialog stays open while the 3D check is polled, and one of its two
                // outcomes closes it.
                showProgressDialog()

                sendIsThreeDRequiredRequest()

                // Example: if no successful 3D check arrives within 15000 ms, processPaymentError
                // sets the flag, and the next response, even a successful one, ends the loop.
                this.invokeDelayedAction(this::processPaymentError, PAYMENT_ERROR_MESSAGE_DELAY)
            }
        }
        else if (endpoint == ApiEndpoint.IS_THREE_D_REQUIRED) {
            // A success that arrives after the timeout is ignored, so a payment that has already
            // failed cannot start provisioning.
            if (success && !mIsPaymentError) {
                this.cancelDelayedAction(this::processPaymentError)

                handleIsThreeDRequiredResponse(baseResponse as IsThreeDRequiredResponse)

                hideProgressDialog()
            }
            else {
                // Failures are retried at once, with no delay, until a success arrives or the
                // timeout sets the flag.
                if (!mIsPaymentError) {
                    sendIsThreeDRequiredRequest()
                }
            }
        }
        else if (endpoint == ApiEndpoint.GET_THREE_D_SESSION_PAYMENT) {
            if (success) {
                val response = baseResponse as GetThreeDSessionPaymentResponse

                mThreeDSessionId = response.threed_session_id

                ThreeDCallbackActivity.start(activity, REQUEST_3D, mThreeDSessionId, true)
            }
        }
        else if (endpoint == ApiEndpoint.PROVISION_ALL) {
            if (success) {
                showSuccessfullyPaymentProcessDialog()
            }
        }
        else if (endpoint == ApiEndpoint.PROVISION_ALL_THREE_D) {
            if (success) {
                showSuccessfullyPaymentProcessDialog()
            }
        }
    }

    private fun handleTransactionCalculationResponse(response: TransactionCalculationResponse) {
        // Status 7: the calculation failed, so only an error is shown
        if (response.charging_status == 7) {

            val dialog = MessageDialog()
            dialog.setMessage(getString(R.string.invoice_preview_activity_calculation_error_message))
            // The OK button leaves the screen for MainActivity instead of showing a partial
            // invoice.
            dialog.setPositiveAction(getString(R.string.ok_button)) { MainActivity.start(activity) }
            dialog.show(activity)
        }
        else {
            if (mStartPaymentFlow) {
                // The payment flow starts before the views are filled, so provisioning runs in
                // parallel with the invoice display.
                sendProvisionInitRequest()
            }

            binding.tvTotal.text = formatCurrency(response.total_amount, response.currency)
            binding.tvType.text = response.getChargingType(context)
            binding.tvTransferredEnergy.text = "${response.delivered_total_kwh} kWh"

            binding.tvChargingPrice.text = formatCurrency(response.charging_amount, response.currency)

            // The first non-null identifier, in this order, sets the label; if none is set, the
            // whole payment method row is hidden.
            if (response.credit_card_id != null) {
                binding.tvPaymentMethod.setText(R.string.invoice_preview_activity_payment_method_credit_card)
            }
            else if (response.fleet_id != null) {
                binding.tvPaymentMethod.setText(R.string.invoice_preview_activity_payment_method_fleet)
            }
            else if (response.prepaid_card_id != null) {
                binding.tvPaymentMethod.setText(R.string.invoice_preview_activity_payment_method_gift_card)
            }
            else if (response.rfid != null) {
                binding.tvPaymentMethod.setText(R.string.invoice_preview_activity_payment_method_rfid)
            }
            else {
                binding.llPaymentMethod.visibility = View.GONE
            }

            // Null and exactly 0.0 both count as having no parking fee. For example, 2.5 shows the
            // parking details and 0.0 shows the removed-in-time message.
            if (response.occupation_amount != null && response.occupation_amount != 0.0) {
                binding.llParkingDetail.setVisible()
                binding.tvParkingFeeNotExist.setGone()

                binding.tvInvoiceDescription.setGone()

                binding.tvInvoiceTitle.text = getString(R.string.invoice_preview_activity_choose_the_trugo_experience_thank_for_your_label)
                binding.ivInvoicePreview.setImageResource(R.drawable.invoice_preview_thanks_expriement_icon)

                binding.tvParkingTime.text = response.getChargingTime(context)

                binding.tvParkingPrice.text = formatCurrency(response.occupation_amount, response.currency)
            }
            else {
                binding.llParkingDetail.setGone()
                binding.tvParkingFeeNotExist.setVisible()

                binding.ivInvoicePreview.setImageResource(R.drawable.invoice_preview_removed_socket_in_time_icon)

                binding.tvInvoiceTitle.text = getString(R.string.invoice_preview_activity_removed_socket_in_time_label)
                binding.tvInvoiceDescription.setVisible()
            }
        }
    }

    private fun handleIsThreeDRequiredResponse(response: IsThreeDRequiredResponse) {
        // A null flag counts as false and leads to provisioning without 3D.
        if (response.is_threed_required == true) {
            sendGetThreeDSessionPaymentRequest()
        }
        else {
            sendProvisionAllRequest()
        }
    }

    //region Requests

    private fun sendTransactionCalculateRequest() {
        val request = TransactionCalculationRequest().apply {
            transaction_id = mTransactionId
            receiver = this@InvoicePreviewActivity
        }

        sendRequest(request, true)
    }

    private fun sendProvisionInitRequest() {
        val request = ProvisionInitRequest().apply {
            transaction_id = mTransactionId
        }

        sendRequest(request, true)
    }

    private fun sendIsThreeDRequiredRequest() {
        val request = IsThreeDRequiredRequest().apply {
            // Failures of this request are retried silently, so the automatic server error message
            // is turned off.
            showAutoServerErrorMessageAllowed = false
            transaction_id = mTransactionId
        }

        sendRequest(request, false)
    }

    private fun sendGetThreeDSessionPaymentRequest() {
        val request = GetThreeDSessionPaymentRequest().apply {
            transaction_id = mTransactionId
        }

        sendRequest(request, true)
    }

    private fun sendProvisionAllRequest() {
        val request = ProvisionAllRequest().apply {
            transaction_id = mTransactionId
        }

        sendRequest(request, true)
    }

    private fun sendProvisionAllThreeDRequest() {
        val request = ProvisionAllThreeDRequest().apply {
            transaction_id = mTransactionId
            // Relies on mThreeDSessionId, which is set only by a successful 3D session response
            // earlier in the flow.
            threed_session_id = mThreeDSessionId
        }

        sendRequest(request, true)
    }

    //endregion

    private fun processPaymentError() {
        // The flag is set before the dialog changes, so that 3D check responses still in flight
        // are ignored.
        mIsPaymentError = true

        hideProgressDialog()

        showPaymentErrorAlert()
    }

    private fun showSuccessfullyPaymentProcessDialog() {
        val dialog = MessageDialog()
        dialog.setMessage(getString(R.string.invoice_preview_activity_successfully_payment_process_message))
        dialog.setPositiveAction(getString(R.string.ok_button)) { MainActivity.start(activity) }
        dialog.show(activity)
    }

    private fun showPaymentErrorAlert() {
        val dialog = MessageDialog()
        dialog.setMessage(getString(R.string.invoice_preview_activity_payment_error_message))
        dialog.setPositiveAction(getString(R.string.ok_button)) { MainActivity.start(activity) }
        dialog.show(activity)
    }

}
