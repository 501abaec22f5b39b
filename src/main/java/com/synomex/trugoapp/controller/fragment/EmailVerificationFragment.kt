/*
 * Waits for the user to confirm their e-mail address. Once the layout is ready, a countdown of 180
 * seconds starts and a ConfirmRegisterRequest is sent as a repeating action. If a successful reply
 * reports email_verified as true, the timer stops, the verified screen opens and this screen
 * closes. If the timer runs out first, the failure screen opens instead.
 */
package com.synomex.trugoapp.controller.fragment

import android.os.CountDownTimer
import api.ApiEndpoint
import base.BaseResponse
import app.core.LoginManager
import app.ui.ChargingBaseFragment
import app.ui.SimpleCustomFragment
import com.synomex.trugoapp.R
import com.synomex.trugoapp.databinding.FragmentEmailVerificationBinding
import com.synomex.trugoapp.model.request.ConfirmRegisterRequest
import com.synomex.trugoapp.model.response.ConfirmRegisterResponse
import androidx.core.content.ContextCompat

class EmailVerificationFragment : SimpleCustomFragment<FragmentEmailVerificationBinding>() {

    companion object {

        fun show(activity: ChargingBaseFragment<*>) {
            activity.showActivityFragment(EmailVerificationFragment::class.java)
        }
    }

    /**
     * 180000 ms in steps of 1000 ms gives 180 ticks, about three minutes.
     */
    private val mCountDownTimer = object : CountDownTimer(180000, 1000) {

        override fun onTick(millisUntilFinished: Long) = getBinding().run {
            // Integer division rounds down, so 9500 ms left shows as 9 seconds.
            val seconds = millisUntilFinished / 1000
            tvCountdownSecond.text = getString(R.string.otp_fragment_countdown_seconds, seconds)
            // From 10 seconds down, the icon and text turn to the warning colours. Nothing in this
            // code resets them.
            if (seconds <= 10) {
                ivCountdown.setColorFilter(ContextCompat.getColor(requireContext(), R.color.negative))
                tvCountdownSecond.setTextColor(ContextCompat.getColor(requireContext(), R.color.error_text))
            }
        }
        override fun onFinish() {
            VerificationFailedFragment.show(activity)
            finish()
        }

    }

    private fun handleConfirmRegisterResponse(response: ConfirmRegisterResponse) {
        // email_verified is compared with true, so a null value counts as not verified and polling
        // goes on.
        if(response.email_verified == true) {
            // Cancelling the timer keeps onFinish from opening the failure screen after the user
            // has already verified.
            mCountDownTimer.cancel()
            EmailVerifiedFragment.show(activity)
            finish()
        }
    }

    private fun sendConfirmRegisterRequest() =
        sendRequest(ConfirmRegisterRequest().apply { this.userSub = LoginManager.instance.userSub }, false)

    override fun onApiResponseReceive(apiInfo: ApiEndpoint, response: BaseResponse, success: Boolean) = super.onApiResponseReceive(apiInfo, response, success).run {
        // Failed replies and other endpoints are ignored, so the next repeated request simply
        // tries again.
        if (apiInfo == ApiEndpoint.CONFIRM_REGISTER && success)
            handleConfirmRegisterResponse(response as ConfirmRegisterResponse)
    }

    override fun onDestroyed() = super.onDestroyed().run {
        // Cancelling here stops onTick from touching the binding, and onFinish from navigating,
        // once the fragment is gone.
        mCountDownTimer.cancel()
    }

    override fun onLayoutReady() = super.onLayoutReady().run {
        mCountDownTimer.start()

        invokeRepeatingAction({ sendConfirmRegisterRequest() }, 0, 1000)

    }


}
