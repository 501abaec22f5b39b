/*
 * Runs the phone-number login screen: the number is checked locally, sent as a login request, and
 * on success passed with the response to the OTP screen. A country picker overlays the form and
 * hides the main layout until a country is chosen or the picker is dismissed, and back press
 * closes the picker first. The sent request is kept in a field so the response handler can forward
 * it. Failures map known error codes to alerts or a field label, and fall back to a generic
 * message.
 */
package com.synomex.trugoapp.controller.fragment

import android.view.View
import app.ui.ChargingBaseFragment
import app.ui.FragmentStackActivity
import app.ui.SimpleCustomFragment
import app.ui.util.hideKeyboard
import app.ui.util.setClickListener
import app.ui.util.setInvisible
import app.ui.util.setVisible
import country.Country
import api.ApiEndpoint
import api.ApiError
import api.StatusCode
import com.synomex.trugoapp.R
import com.synomex.trugoapp.controller.activity.MainActivity
import com.synomex.trugoapp.databinding.FragmentLoginBinding
import com.synomex.trugoapp.model.request.LoginRequest
import com.synomex.trugoapp.model.response.LoginResponse
import base.BaseResponse

class LoginFragment : SimpleCustomFragment<FragmentLoginBinding>(), View.OnClickListener {

    companion object {

        fun show(activity: ChargingBaseFragment<*>) {
            activity.showActivityFragment(LoginFragment::class.java, null, FragmentStackActivity.FLAG_FRAGMENT_CLEAR_STACK)
        }
    }

    /**
     * Set only after a request is sent, then read when the LOGIN response arrives to forward that
     * same request to the OTP screen; while null, a successful response shows nothing.
     */
    private var mLoginRequest: LoginRequest? = null

    override fun prepareUI() {
        super.prepareUI()
        // Hides the main layout while the country list is shown; both callbacks below make it
        // visible again.
        binding.phoneInputLayout.setCountryCodeClickCallback { countries: List<Country>, selectedCountry: Country? ->
            binding.llMain.setInvisible()
            binding.countrySelectionLayout.show(countries, selectedCountry)
        }

        binding.countrySelectionLayout.setCountrySelectionDismissedCallback {
            binding.llMain.setVisible()
        }

        binding.countrySelectionLayout.setCountrySelectedCallback { selectedCountry ->
            binding.llMain.setVisible()
            // Pushes the picked country back into the phone input.
            binding.phoneInputLayout.setCountrySelected(selectedCountry)
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.btnSignIn.setClickListener(this)
        binding.btnGuest.setClickListener(this)
        binding.llCrateAccount.setClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.btnSignIn) {
            // Focus is cleared and the keyboard hidden on every tap, whether or not the number
            // then passes validation.
            clearFocus()
            baseActivity.hideKeyboard(binding.root)
            if (isValid()) {
                sendLoginRequest()
            }
        } else if (v == binding.llCrateAccount) {
            RegisterFragment.show(baseActivity)
        } else if (v == binding.btnGuest) {
            MainActivity.start(baseActivity)
        }
    }

    private fun isValid(): Boolean {
        var isValid = true

        // Only length is checked: "1234" fails and shows the error label, while "12345" passes.
        if (binding.phoneInputLayout.rawPhoneNumber.length < 5) {
            isValid = false
            binding.phoneInputLayout.postLabel(getString(R.string.login_fragment_telephone_number_error_label))
        }

        return isValid
    }

    private fun sendLoginRequest() {
        val request = LoginRequest()
        // Automatic server error messages are turned off because onApiResponseReceive chooses its
        // own message for each failure.
        request.showAutoServerErrorMessageAllowed = false
        request.phoneNumber = binding.phoneInputLayout.rawPhoneNumber
        // The same number goes into the body field and two headers; the !! throws if phoneNumber
        // is null.
        request.headers["X-Trugo-Phone-Number"] = request.phoneNumber!!
        request.headers["phoneNumber"] = request.phoneNumber!!
        sendRequest(request, true)
        mLoginRequest = request
    }

    private fun clearFocus() {
        binding.phoneInputLayout.clearFocus()
    }

    override fun onBackPressed(): Boolean {
        // Back press is consumed by closing the picker, so the fragment stays open.
        if (binding.countrySelectionLayout.isOpen) {
            binding.countrySelectionLayout.close()
            return true
        }

        return super.onBackPressed()
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, requestSuccess: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, requestSuccess)
        if (endpoint == ApiEndpoint.LOGIN) {
            // Throws ClassCastException if a LOGIN response is not a LoginResponse.
            baseResponse as LoginResponse
            if (requestSuccess) {
                // The phone number is read from the field again when the response arrives, not
                // taken from the stored request.
                mLoginRequest?.let { request -> OtpFragment.show(baseActivity, request, baseResponse, binding.phoneInputLayout.rawPhoneNumber) }
            } else {
                // A TooManyRequests failure gets no message from this method.
                if (baseResponse.statusCode != StatusCode.TooManyRequests) {
                    // E0001 and E0002 show an alert and E0005 marks the field, each returning
                    // early; a null or unknown code falls through to the generic message.
                    baseResponse.error_code?.let {
                        when (it) {
                            "E0001" -> {
                                baseActivity.showResponseMessageAlert(getString(R.string.login_error_message_e0001))
                                return
                            }

                            "E0002" -> {
                                baseActivity.showResponseMessageAlert(getString(R.string.login_error_message_e0002))
                                return
                            }

                            "E0005" -> {
                                binding.phoneInputLayout.postLabel(getString(R.string.login_fragment_telephone_number_error_label))
                                return
                            }
                        }
                    }
                    // The generic alert is skipped for NO_CONNECTION errors.
                    if (baseResponse.apiErrorType != ApiError.NO_CONNECTION) {
                        baseActivity.showResponseMessageAlert(baseResponse.getErrorMessage(baseActivity))
                    }
                }
            }
        }
    }
}
