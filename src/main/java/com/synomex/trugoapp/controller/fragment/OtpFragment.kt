/*
 * Drives a one-time code screen that serves two flows: after registration it confirms the phone
 * number, and after login it verifies a sign-in code. The bundle filled by one of the two show
 * overloads decides the flow in assignObjects, which sets mIsOpenedForRegister and stores the
 * matching request and response pair. When the code is complete, the entry listener sends either a
 * phone verification or an OTP verification request. All replies come back through
 * onApiResponseReceive, which routes them by endpoint, and a successful resend replaces the stored
 * response whose userSub and session feed later verification requests. A 180-second countdown,
 * started in prepareUI and restarted on each resend, keeps the resend link disabled until it runs
 * out.
 */
package com.synomex.trugoapp.controller.fragment

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import api.ApiEndpoint
import api.ApiError
import base.BaseResponse
import app.core.LoginManager
import app.ui.BaseFragment
import app.ui.ChargingBaseFragment
import app.ui.BaseActivity
import app.ui.SimpleCustomFragment
import dialog.MessageDialog
import app.ui.util.setClickListener
import app.ui.util.setGone
import app.ui.util.setVisible
import com.synomex.trugoapp.R
import com.synomex.trugoapp.databinding.FragmentOtpBinding
import com.synomex.trugoapp.model.request.LoginRequest
import com.synomex.trugoapp.model.request.RegisterRequest
import com.synomex.trugoapp.model.request.VerifyOtpRequest
import com.synomex.trugoapp.model.request.VerifyPhoneRequest
import com.synomex.trugoapp.model.response.LoginResponse
import com.synomex.trugoapp.model.response.RegisterResponse
import com.synomex.trugoapp.model.response.VerifyOtpResponse
import com.synomex.trugoapp.model.response.VerifyPhoneResponse
import com.synomex.trugoapp.view.widget.otp.OtpEditText

class OtpFragment : SimpleCustomFragment<FragmentOtpBinding>(), View.OnClickListener {

    /**
     * The show overloads fill either the register pair or the login pair, never both, so the other
     * pair stays null.
     */
    private var mRegisterRequest: RegisterRequest? = null
    private var mRegisterResponse: RegisterResponse? = null
    private var mLoginRequest: LoginRequest? = null
    private var mLoginResponse: LoginResponse? = null
    private var mPhoneNumber: String? = null

    /**
     * Set in assignObjects; if both register and login keys were present, the login branch runs
     * last and leaves this false.
     */
    private var mIsOpenedForRegister: Boolean = false

    private val mOtpListener: OtpEditText.OtpListener = object : OtpEditText.OtpListener {

        // Any typing hides a server error message that setServerError made visible.
        override fun onInteractionListener() {
            binding.tvError.setGone()
        }

        // Called with the full code; the flow flag chooses which verification endpoint receives
        // it.
        override fun onOTPComplete(otp: String) {
            if (mIsOpenedForRegister) {
                sendVerifyPhoneRequest(otp)
            } else {
                sendVerifyOtpRequest(otp)
            }
        }
    }

    /**
     * 180000 ms in total with a 1000 ms tick, so the label counts down from about 180 seconds;
     * onSendButtonClick resets the visuals to that same 180 before the timer is restarted.
     */
    private val mCountDownTimer: CountDownTimer = object : CountDownTimer(180000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 9999 ms left shows 9 seconds.
            val seconds = millisUntilFinished / 1000
            binding.tvCountdownSecond.text = getString(R.string.otp_fragment_countdown_seconds, seconds)
            // From 10 seconds down, the icon and text switch to warning colors; onSendButtonClick
            // restores them on resend.
            if (seconds <= 10) {
                binding.ivCountdown.setColorFilter(ContextCompat.getColor(requireContext(), R.color.negative))
                binding.tvCountdownSecond.setTextColor(ContextCompat.getColor(requireContext(), R.color.error_text))
            }
        }

        // Time is up: the entered code is cleared, and the resend link is recolored and enabled.
        override fun onFinish() {
            binding.llCountdown.background = ContextCompat.getDrawable(requireContext(), R.drawable.countdown_timer_error_bg)
            binding.tvCountdownSecond.typeface = ResourcesCompat.getFont(requireContext(), R.font.fedra_sans_std_book)
            binding.tvCountdownSecond.text = getString(R.string.otp_fragment_countdown_is_over)
            binding.tvCountdownSecond.setTextColor(ContextCompat.getColor(requireContext(), R.color.text))
            binding.otpEditText.setOTP("")
            binding.tvSendAgain.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary))
            binding.tvSendAgain.isEnabled = true
        }
    }

    /**
     * On success, stores the tokens and the userSub of the current login response, which is either
     * the one passed at show time or the one from the latest resend, then sends
     * EVENT_LOGIN_OPERATION_DONE.
     */
    private fun handleVerifyOtpResponse(response: VerifyOtpResponse, success: Boolean) {
        if (success) {
            LoginManager.getInstance().saveAuthenticationResult(response.authenticationResult)
            LoginManager.getInstance().setUserSub(mLoginResponse!!.userSub)

            sendEvent(EVENT_LOGIN_OPERATION_DONE)
        } else {
            // Server errors show inline text, and other errors open a dialog; a lost connection
            // shows neither here.
            if (response.apiErrorType == ApiError.SERVER) {
                setServerError()
            } else if (response.apiErrorType != ApiError.NO_CONNECTION) {
                showErrorDialog(response.getErrorMessage(activity))
            }
            // A non-blank session in a failed reply replaces the stored one, so the next
            // sendVerifyOtpRequest uses it.
            if (!response.session.isNullOrBlank()) {
                mLoginResponse!!.session = response.session
            }
            // A MISMATCH server message or a lost connection clears the entered digits so the code
            // must be typed again.
            if (response.apiErrorType == ApiError.NO_CONNECTION || "MISMATCH" == response.serverErrorMessage) {
                binding.otpEditText.setOTP("")
            }
        }
    }

    /**
     * Mirrors handleVerifyOtpResponse, but the input is cleared before the error is shown. On
     * success it opens PhoneNumberVerifiedFragment and closes this screen.
     */
    private fun handleVerifyPhoneResponse(response: VerifyPhoneResponse, success: Boolean) {
        if (success) {
            LoginManager.getInstance().saveAuthenticationResult(response.authenticationResult)
            LoginManager.getInstance().setUserSub(mRegisterResponse!!.userSub)

            PhoneNumberVerifiedFragment.show(activity)
            finish()
        } else {
            if (response.apiErrorType == ApiError.NO_CONNECTION || "MISMATCH" == response.serverErrorMessage) {
                binding.otpEditText.setOTP("")
            }

            if (response.apiErrorType == ApiError.SERVER) {
                setServerError()
            } else if (response.apiErrorType != ApiError.NO_CONNECTION) {
                showErrorDialog(response.getErrorMessage(activity))
            }
        }
    }

    /**
     * Resends the original register or login request with this fragment as receiver, so the reply
     * returns through onApiResponseReceive and replaces the stored response. It then restores the
     * countdown styling to its starting 180-second state. It requires one of the two requests to
     * be set.
     */
    private fun onSendButtonClick() {
        binding.apply {

            if (mRegisterRequest != null) {
                mRegisterRequest!!.receiver = this@OtpFragment
                sendRequest(mRegisterRequest!!, true)
            } else {
                mLoginRequest!!.receiver = this@OtpFragment
                sendRequest(mLoginRequest!!, true)
            }
            binding.otpEditText.setOTP("")
            binding.tvRemainingTime.text = getString(R.string.otp_fragment_remaining_time)
            binding.tvCountdownSecond.text = getString(R.string.otp_fragment_countdown_seconds, 180L)
            binding.ivCountdown.clearColorFilter()
            binding.tvCountdownSecond.setTextColor(ContextCompat.getColor(requireContext(), R.color.text))
            binding.llCountdown.background = ContextCompat.getDrawable(requireContext(), R.drawable.countdown_timer_bg)
            // The link stays dimmed and disabled until the timer's onFinish enables it again.
            binding.tvSendAgain.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_28))
            binding.tvSendAgain.isEnabled = false
            binding.tvCountdownSecond.typeface = ResourcesCompat.getFont(requireContext(), R.font.fedra_sans_std_medium)
        }
    }

    /**
     * Login flow only, because it dereferences mLoginResponse. The session comes from the latest
     * login response or from a failed verification reply. Automatic server messages are turned off
     * because handleVerifyOtpResponse shows its own text or dialog.
     */
    private fun sendVerifyOtpRequest(otp: String) {
        val request = VerifyOtpRequest()
        request.phoneNumber = mPhoneNumber
        request.otp = otp
        request.session = mLoginResponse!!.session
        request.showAutoServerErrorMessageAllowed = false
        sendRequest(request, true)
    }

    /**
     * Register flow only: userSub comes from the register response, and the entered code is sent
     * as confirmationCode.
     */
    private fun sendVerifyPhoneRequest(otp: String) {
        val request = VerifyPhoneRequest()
        request.userSub = mRegisterResponse!!.userSub
        request.phoneNumber = mPhoneNumber
        request.confirmationCode = otp
        request.showAutoServerErrorMessageAllowed = false
        sendRequest(request, true)
    }

    private fun setServerError() {
        binding.tvError.text = getString(R.string.otp_fragment_server_error_message)
        binding.tvError.setVisible()
    }

    private fun showErrorDialog(message: String?) {
        val dialog = MessageDialog()
        dialog.setMessage(message)
        dialog.setPositiveButton(getString(R.string.ok_button), null)
        dialog.setNegativeButton(getString(R.string.give_up_button), null)
        dialog.show(activity)
    }

    /**
     * Reads the bundle built by show: whichever request key is present sets the flow. The phone
     * number is read in either case and is null if it is absent.
     */
    override fun assignObjects() {
        super.assignObjects()
        // getSerializable(String, Class) is only available from API 33
        if (requireArguments().containsKey(EXTRA_REGISTER_REQUEST)) {
            mRegisterRequest = if (arguments?.containsKey(EXTRA_REGISTER_REQUEST) == true) {
                arguments?.let {
                    if (Build.VERSION.SDK_INT >= 33) {
                        it.getSerializable(EXTRA_REGISTER_REQUEST, RegisterRequest::class.java)
                    } else {
                        // On older versions, as? yields null instead of throwing when the stored
                        // object has a different type.
                        it.getSerializable(EXTRA_REGISTER_REQUEST) as? RegisterRequest
                    }
                }
            } else {
                null
            }
            mRegisterResponse = if (arguments?.containsKey(EXTRA_REGISTER_RESPONSE) == true) {
                arguments?.let {
                    if (Build.VERSION.SDK_INT >= 33) {
                        it.getSerializable(EXTRA_REGISTER_RESPONSE, RegisterResponse::class.java)
                    } else {
                        it.getSerializable(EXTRA_REGISTER_RESPONSE) as? RegisterResponse
                    }
                }
            } else {
                null
            }
            mIsOpenedForRegister = true
        }
        if (requireArguments().containsKey(EXTRA_LOGIN_REQUEST)) {
            mLoginRequest = if (arguments?.containsKey(EXTRA_LOGIN_REQUEST) == true) {
                arguments?.let {
                    if (Build.VERSION.SDK_INT >= 33) {
                        it.getSerializable(EXTRA_LOGIN_REQUEST, LoginRequest::class.java)
                    } else {
                        it.getSerializable(EXTRA_LOGIN_REQUEST) as? LoginRequest
                    }
                }
            } else {
                null
            }
            mLoginResponse = if (arguments?.containsKey(EXTRA_LOGIN_RESPONSE) == true) {
                arguments?.let {
                    if (Build.VERSION.SDK_INT >= 33) {
                        it.getSerializable(EXTRA_LOGIN_RESPONSE, LoginResponse::class.java)
                    } else {
                        it.getSerializable(EXTRA_LOGIN_RESPONSE) as? LoginResponse
                    }
                }
            } else {
                null
            }
            mIsOpenedForRegister = false
        }
        mPhoneNumber = requireArguments().getString(EXTRA_PHONE_NUMBER, null)
    }

    /**
     * Routes replies by endpoint after the base handling. Verification replies reach their
     * handlers whether or not they succeeded. Register and login replies, which only come from
     * resends, are stored only on success, so a failed resend keeps the previous userSub and
     * session.
     */
    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        if (endpoint === ApiEndpoint.VERIFY_PHONE) {
            handleVerifyPhoneResponse(baseResponse as VerifyPhoneResponse, success)
        } else if (endpoint === ApiEndpoint.VERIFY_OTP) {
            handleVerifyOtpResponse(baseResponse as VerifyOtpResponse, success)
        } else if (endpoint === ApiEndpoint.REGISTER && success) {
            handleRegisterResponse(baseResponse as RegisterResponse)
        } else if (endpoint === ApiEndpoint.LOGIN && success) {
            handleLoginResponse(baseResponse as LoginResponse)
        }
    }

    private fun handleLoginResponse(loginResponse: LoginResponse) {
        mLoginResponse = loginResponse
    }

    private fun handleRegisterResponse(registerResponse: RegisterResponse) {
        mRegisterResponse = registerResponse
    }

    /**
     * Starting the timer after onSendButtonClick begins a fresh 180-second count that matches the
     * reset label.
     */
    override fun onClick(view: View?) {
        if (view == binding.tvSendAgain) {
            onSendButtonClick()
            mCountDownTimer.start()
        }
    }

    /**
     * Cancelling stops ticks that would otherwise use binding and requireContext after the
     * fragment is destroyed.
     */
    override fun onDestroyed() {
        super.onDestroyed()
        mCountDownTimer.cancel()
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // The ?. call skips focusing when firstInputView is null.
        binding.otpEditText.firstInputView?.requestFocus()
    }

    override fun prepareUI() {
        super.prepareUI()
        // The link stays disabled during the first countdown until onFinish enables it.
        binding.tvSendAgain.isEnabled = false
        mCountDownTimer.start()
    }

    override fun setListeners() {
        super.setListeners()
        binding.tvSendAgain.setClickListener(this)
        binding.otpEditText.setOtpListener(mOtpListener)
    }

    companion object {

        /**
         * Sent when OTP login succeeds; the id is taken from BaseActivity.nextEventId once, when
         * the companion is initialized.
         */
        val EVENT_LOGIN_OPERATION_DONE: Int = BaseActivity.nextEventId()

        /**
         * Keys are generated at runtime by BaseFragment.generateKey, and show and assignObjects
         * both read them from this companion.
         */
        private val EXTRA_REGISTER_REQUEST: String = BaseFragment.generateKey()
        private val EXTRA_REGISTER_RESPONSE: String = BaseFragment.generateKey()
        private val EXTRA_LOGIN_REQUEST: String = BaseFragment.generateKey()
        private val EXTRA_LOGIN_RESPONSE: String = BaseFragment.generateKey()
        private val EXTRA_PHONE_NUMBER: String = BaseFragment.generateKey()

        /**
         * Register-mode entry point: it fills the register keys, so assignObjects sets
         * mIsOpenedForRegister to true.
         */
        fun show(activity: ChargingBaseFragment<*>, registerRequest: RegisterRequest, registerResponse: RegisterResponse, phoneNumber: String) {
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_REGISTER_REQUEST, registerRequest)
            bundle.putSerializable(EXTRA_REGISTER_RESPONSE, registerResponse)
            bundle.putString(EXTRA_PHONE_NUMBER, phoneNumber)

            activity.showActivityFragment(OtpFragment::class.java, bundle)
        }

        /**
         * Login-mode entry point: it fills the login keys, so assignObjects leaves
         * mIsOpenedForRegister false.
         */
        fun show(activity: ChargingBaseFragment<*>, loginRequest: LoginRequest, loginResponse: LoginResponse, phoneNumber: String) {
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_LOGIN_REQUEST, loginRequest)
            bundle.putSerializable(EXTRA_LOGIN_RESPONSE, loginResponse)
            bundle.putString(EXTRA_PHONE_NUMBER, phoneNumber)

            activity.showActivityFragment(OtpFragment::class.java, bundle)
        }
    }
}
