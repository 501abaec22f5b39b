/*
 * Shows a live charging session for one transaction, polling the charging status and rendering
 * energy, fee, power and either elapsed time (AC) or state of charge. Polling starts at one-second
 * intervals and drops to every ten seconds once a status response has been handled. Elapsed time
 * is derived from a start instant on the elapsed-realtime clock kept in the companion object, so
 * reopening the screen for the same transaction resumes the timer at once. A completed status or a
 * successful stop request leads to the terminated-charge screen.
 */
package com.synomex.trugoapp.controller.activity.charge

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import api.ApiEndpoint
import com.bumptech.glide.Glide
import com.synomex.trugoapp.R
import com.synomex.trugoapp.controller.activity.MainActivity
import com.synomex.trugoapp.controller.dialog.EndChargingDialog
import com.synomex.trugoapp.databinding.ActivityChargingBinding
import com.synomex.trugoapp.model.request.ChargingStatusRequest
import com.synomex.trugoapp.model.request.StopChargingRequest
import com.synomex.trugoapp.model.response.ChargingStatusResponse
import base.BaseResponse
import app.ui.BaseActivity
import app.ui.ChargingBaseFragment
import app.ui.util.formatCurrency
import app.ui.util.setClickListener

class ChargingActivity: ChargingBaseFragment<ActivityChargingBinding>(), View.OnClickListener {


    companion object {

        private val EXTRA_TRANSACTION_ID = BaseActivity.nextExtraId()

        /**
         * Companion fields outlive each screen instance within the process, which is what lets a
         * new instance resume the timer; the value is in elapsedRealtime milliseconds, so
         * wall-clock changes do not affect it.
         */
        private var mLastChargingStartTime: Long? = null

        private var mLastChargingTransactionId: String? = null

        fun start(activity: Activity, transactionId: String?) {
            activity.startActivity(Intent(activity, ChargingActivity::class.java).apply {
                // Clearing the task leaves this screen alone in its stack, which is why
                // onBackPressed navigates to MainActivity explicitly.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra(EXTRA_TRANSACTION_ID, transactionId)
            })
        }
    }

    private var mTransactionId: String? = null

    /**
     * Stays null until a start instant is known; refreshChargingTimeText draws nothing while it is
     * null.
     */
    private var mChargingTimeInSeconds: Int? = null

    /**
     * Set once so the ten-second polling schedule replaces the one-second one a single time rather
     * than being restarted on every response.
     */
    private var mIsStatusRequestRepeateTimeFixed = false

    //region Base Methods
    override fun assignObjects() {
        super.assignObjects()

        mTransactionId = getStringArg(EXTRA_TRANSACTION_ID)

        // Resume the elapsed time of the same transaction if it was already started
        if (mLastChargingStartTime != null && mTransactionId == mLastChargingTransactionId) {
            // Only resumes when the stored transaction matches; e.g. a start at 100000 ms read at
            // 165500 ms gives (65500 / 1000) = 65 seconds.
            mChargingTimeInSeconds = ((SystemClock.elapsedRealtime() - mLastChargingStartTime!!) / 1000L).toInt()
        }
    }

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        isNotErroneous: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, isNotErroneous)
        when {
            endpoint == ApiEndpoint.CHARGING_STATUS && isNotErroneous -> {
                // The cast relies on CHARGING_STATUS responses arriving as ChargingStatusResponse.
                handleChargingStatusResponse(baseResponse as ChargingStatusResponse)
            }

            endpoint == ApiEndpoint.STOP_CHARGING && isNotErroneous -> {
                TerminatedChargeSuccessfullyActivity.start(activity, mTransactionId)
            }
        }
    }

    override fun onClick(view: View?) {
        when(view){
            binding.btnEndCharging -> showEndChargingDialog()
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // First poll runs immediately, then every second until handleChargingStatusResponse slows
        // it.
        invokeRepeatingAction(::sendChargingStatusRequest, 0, 1000L)
    }

    override fun prepareUI() {
        super.prepareUI()
        Glide.with(this)
            .asDrawable()
            .load(R.raw.charge)
            .into(binding.ivChargeAnimation)
        refreshChargingTimeText()
    }

    override fun setListeners() {
        super.setListeners()
        binding.btnEndCharging.setClickListener(this)
    }
    //endregion

    override fun onBackPressed() {
        MainActivity.start(activity)
    }

    //region Action Methods
    private fun handleChargingStatusResponse(chargingStatusResponse: ChargingStatusResponse) {
        binding.tvTransferredEnergy.text = getString(
            R.string.charging_activity_energy_transferred,
            chargingStatusResponse.charging_status?.energy_active_import.toString()
        )
        // AC charging shows the elapsed time, otherwise the state of charge
        if (chargingStatusResponse.charging_status?.power_type == "AC") {
            binding.tvChargeRate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f)
            // Only the first AC response seeds the time; later responses leave the locally ticking
            // value alone.
            if (mChargingTimeInSeconds == null) {

                mChargingTimeInSeconds = chargingStatusResponse.getChargingTimeInSeconds()
                // Back-computes the start instant, e.g. 120 seconds reported at elapsedRealtime
                // 500000 ms gives 380000 ms.
                mLastChargingStartTime =
                    SystemClock.elapsedRealtime() - mChargingTimeInSeconds!! * 1000
                mLastChargingTransactionId = mTransactionId

                refreshChargingTimeText()
            }

            if (mChargingTimeInSeconds != null) {
                // Cancelling first keeps tickers from stacking, since this block runs on every AC
                // response.
                cancelRepeatingAction(::tickChargingTime)
                invokeRepeatingAction(::tickChargingTime, 1000, 1000)
                if (!mIsStatusRequestRepeateTimeFixed) {
                    mIsStatusRequestRepeateTimeFixed = true
                    cancelRepeatingAction(::sendChargingStatusRequest)
                    invokeRepeatingAction(::sendChargingStatusRequest, 10000L, 10000L)
                }
            }
        } else {
            binding.tvChargeRate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f)
            binding.tvChargeRate.text = getString(
                R.string.charging_activity_charge_rate,
                chargingStatusResponse.charging_status?.soc
            )
            if (!mIsStatusRequestRepeateTimeFixed) {
                mIsStatusRequestRepeateTimeFixed = true
                cancelRepeatingAction(::sendChargingStatusRequest)
                invokeRepeatingAction(::sendChargingStatusRequest, 10000L, 10000L)
            }
        }
        binding.tvEnergyFee.text = formatCurrency(
            this,
            chargingStatusResponse.charging_status?.price,
            chargingStatusResponse.charging_status?.currency
        )
        binding.tvInstantEnergyTransfer.text = getString(
            R.string.charging_activity_power_transferred_energy,
            chargingStatusResponse.charging_status?.power_active_import
        )

        // Both repeating actions are stopped before leaving so no further polls or ticks fire.
        if (chargingStatusResponse.charging_status?.is_complete == true) {
            cancelRepeatingAction(::tickChargingTime)
            cancelRepeatingAction(::sendChargingStatusRequest)
            TerminatedChargeSuccessfullyActivity.start(activity, mTransactionId)
        }
    }

    // Shows the elapsed charging time as HH:MM:SS
    private fun refreshChargingTimeText() {
        mChargingTimeInSeconds?.let {
            var hours = 0
            var minutes = 0
            var seconds = it
            // Worked example: 3725 seconds gives 1 hour, leaving 125, then 2 minutes and 5
            // seconds, shown as 01:02:05.
            hours = seconds / 3600
            seconds -= hours * 3600

            if (seconds > 0) {
                minutes = seconds / 60
                seconds -= minutes * 60

                if (seconds <= 0) {
                    seconds = 0
                }
            } else {
                // An exact whole number of hours leaves minutes and seconds at zero, e.g. 7200
                // gives 02:00:00.
                seconds = 0
            }

            var hoursStr = hours.toString()
            var minutesStr = minutes.toString()
            var secondsStr = seconds.toString()

            // Pads single digits to two characters; hours of 100 or more simply print wider.
            if (hours < 10) {
                hoursStr = "0$hoursStr"
            }
            if (minutes < 10) {
                minutesStr = "0$minutesStr"
            }
            if (seconds < 10) {
                secondsStr = "0$secondsStr"
            }

            binding.tvChargeRate.text = "$hoursStr:$minutesStr:$secondsStr"
        }
    }

    private fun sendChargingStatusRequest() {
        // Polling is skipped while activeDialogs holds any dialog, such as the end-charging
        // confirmation, so a response is not handled underneath it.
        if (activeDialogs.size == 0) {
            sendRequest(ChargingStatusRequest().apply { transaction_id = mTransactionId }, false)
        }
    }

    private fun sendStopChargingRequest() {
        sendRequest(StopChargingRequest().apply { transaction_id = mTransactionId }, true)
    }

    private fun showEndChargingDialog() {
        // The stop request is sent only when the dialog's end action runs; its success is handled
        // in onApiResponseReceive.
        EndChargingDialog().setEndChargingAction {
            sendStopChargingRequest()
        }.show(activity)
    }

    private fun tickChargingTime() {
        // Recomputes from the stored start instant on each tick instead of adding one, so missed
        // or late ticks do not drift; it assumes mLastChargingStartTime was set before this ticker
        // was scheduled.
        mChargingTimeInSeconds =
            ((SystemClock.elapsedRealtime() - mLastChargingStartTime!!) / 1000L).toInt()
        refreshChargingTimeText()
    }
    //endregion
}
