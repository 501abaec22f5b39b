/*
 * Shows the occupation screen for one charging transaction. It polls the charging status every
 * second while the station is occupied, then requests the transaction calculation, fills in the
 * fee details and opens the invoice preview. A three-minute countdown runs at the same time; when
 * it ends, the view switches to the exceeded layout and a repeating action counts seconds upward
 * from 180. Polling starts in onLayoutReady using the id stored by assignObjects, and
 * onApiResponseReceive routes both kinds of response.
 */
package com.synomex.trugoapp.controller.activity

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import api.ApiEndpoint
import app.ui.BaseActivity
import app.ui.ChargingBaseFragment
import app.ui.util.formatCurrency
import app.ui.util.setGone
import app.ui.util.setVisible
import com.synomex.trugoapp.R
import com.synomex.trugoapp.databinding.ActivityOccupationFeeBinding
import com.synomex.trugoapp.model.request.ChargingStatusRequest
import com.synomex.trugoapp.model.request.TransactionCalculationRequest
import com.synomex.trugoapp.model.response.ChargingStatusResponse
import com.synomex.trugoapp.model.response.TransactionCalculationResponse
import base.BaseResponse

class OccupationFeeActivity : ChargingBaseFragment<ActivityOccupationFeeBinding>() {
    companion object {
        /**
         * start writes the transaction id under this key and assignObjects reads it back, so both
         * must use this one value.
         */
        private val EXTRA_TRANSACTION_ID = BaseActivity.nextExtraId()

        fun start(activity: Activity, transactionId: String?) {
            val intent = Intent(activity, OccupationFeeActivity::class.java)
            // The combined flags start the screen in a fresh task and clear the existing back
            // stack.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(EXTRA_TRANSACTION_ID, transactionId)
            activity.startActivity(intent)
        }
    }

    private var mTransactionId: String? = null
    private var mCreditCardId: String? = null
    /**
     * Seconds shown in the exceeded counter. It starts at 180 because updateTimerText increments
     * before formatting, so the first value shown is 00:03:01.
     */
    private var mExceededTime = 3 * 60
    /**
     * Runs for 180000 ms and ticks every 1000 ms, matching the progress bar maximum of 180 set in
     * prepareUI.
     */
    private val mCountDownTimer = object : CountDownTimer(
        (3 * 60L * 1000L),
        1000
    ) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates: at 179500 ms, remainingTime is 179 and progress is 180 -
            // 179 = 1.
            val remainingTime = (millisUntilFinished / 1000).toInt()
            binding.plugProgress.progress = 3 * 60 - remainingTime
            binding.tvRemainingTime.text = getString(R.string.occupation_fee_activity_occupation_remaining_time_label, remainingTime)
        }

        override fun onFinish() {
            // The upward counter starts only after the countdown ends, and the layouts swap at the
            // same moment.
            startTimer()
            binding.apply {
                llTimeNotExceeded.setGone()
                llTimeExceeded.setVisible()
            }
        }
    }

    override fun assignObjects() {
        super.assignObjects()
        mTransactionId = getStringArg(EXTRA_TRANSACTION_ID)
    }

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        isSuccess: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, isSuccess)
        // Failed responses reach only super, so a failed status or calculation request is not
        // retried here.
        if (endpoint == ApiEndpoint.CHARGING_STATUS && isSuccess) {
            handleChargingStatusResponse(baseResponse as ChargingStatusResponse)
        } else if (endpoint == ApiEndpoint.TRANSACTION_CALCULATION && isSuccess) {
            handleTransactionCalculationResponse(baseResponse as TransactionCalculationResponse)
        }
    }

    override fun onDestroyed() {
        super.onDestroyed()
        // Cancelling stops onTick and onFinish from touching the binding after the screen is
        // destroyed.
        mCountDownTimer.cancel()
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        mCountDownTimer.start()
        // The dialog is shown once here, and the polling requests pass showProgress = false.
        showProgressDialog()
        sendChargingStatusRequest()
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.apply {
            llTimeNotExceeded.setVisible()
            llTimeExceeded.setGone()
            plugProgress.max = 3 * 60
            plugProgress.progress = 0
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.defaultToolbarLayout.setCloseIconAction { MainActivity.start(activity) }
    }

    /**
     * Example: 3725 seconds gives 01:02:05. Hours are not wrapped, so 90000 seconds gives
     * 25:00:00.
     */
    private fun formatTime(totalSeconds: Int): String {
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    private fun handleChargingStatusResponse(response: ChargingStatusResponse) {
        binding.apply {
            tvChargingTime.text = response.charging_status?.charging_time

            // Only an explicit true keeps polling. A false flag or a missing charging_status moves
            // straight to the calculation request.
            if (response.charging_status?.is_occupied == true) {
                invokeDelayedAction({ sendChargingStatusRequest() }, 1000L)
            } else {
                sendTransactionCalculateRequest()
            }
        }
    }

    private fun handleTransactionCalculationResponse(response: TransactionCalculationResponse) {
        binding.apply {
            // The id is stored before the invoice preview starts because it decides whether the
            // payment flow begins.
            mCreditCardId = response.credit_card_id

            tvStationName.text = response.station_name
            tvTransferredEnergy.text = "${response.delivered_total_kwh} kWh"
            tvOccupationFee.text = formatCurrency(context, response.total_amount, response.currency)
            tvRemainingTime.text = getString(R.string.occupation_fee_activity_occupation_remaining_time_label, 3 * 60L)
            tvParkingFee.text = getString(
                R.string.occupation_fee_activity_occupation_parking_fee_label,
                formatCurrency(this@OccupationFeeActivity, response.occupation_unit_price, response.currency)
            )
        }

        // startPaymentFlow is true when the calculation returned a non-blank credit card id.
        InvoicePreviewActivity.start(
            activity = activity,
            transactionId = mTransactionId,
            startPaymentFlow = mCreditCardId.isNullOrBlank().not()
        )
    }

    private fun sendChargingStatusRequest() {
        val request = ChargingStatusRequest()
        request.transaction_id = mTransactionId
        sendRequest(request, showProgress = false)
    }

    private fun sendTransactionCalculateRequest() {
        val request = TransactionCalculationRequest()
        request.transaction_id = mTransactionId
        request.receiver = this
        sendRequest(request, showProgress = false)
    }

    private fun startTimer() {
        // A zero delay runs updateTimerText at once, then once every second.
        invokeRepeatingAction({ updateTimerText() }, 0L, 1000L)
    }

    private fun updateTimerText() {
        mExceededTime++
        binding.tvExceededTime.text = formatTime(mExceededTime)
    }
}
