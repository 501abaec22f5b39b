/*
 * Lets a user whose verification failed resend the activation link or go to editing the email. The
 * email and phone that RegisterFragment saved under REGISTER_EMAIL and REGISTER_PHONE_NUMBER are
 * loaded in assignObjects, then shown on screen and sent with SendEmailVerificationRequest. A
 * successful send opens EmailVerificationFragment and finishes this screen.
 */
package com.synomex.trugoapp.controller.fragment

import android.view.View
import api.ApiEndpoint
import app.city.SettingsStore
import app.ui.ChargingBaseFragment
import app.ui.SimpleCustomFragment
import app.ui.util.setClickListener
import com.synomex.trugoapp.databinding.FragmentVerificationFailedBinding
import com.synomex.trugoapp.model.request.SendEmailVerificationRequest
import base.BaseResponse

class VerificationFailedFragment: SimpleCustomFragment<FragmentVerificationFailedBinding>(), View.OnClickListener {
    companion object {
        fun show(activity: ChargingBaseFragment<*>) {
            activity.showActivityFragment(VerificationFailedFragment::class.java)
        }
    }

    /**
     * Loaded from SettingsStore in assignObjects and used by prepareUI and the resend request.
     */
    private var mEmail: String? = null
    private var mPhoneNumber: String? = null

    override fun assignObjects() {
        super.assignObjects()
        // The shared store is created on first use
        if (SettingsStore.instance == null) {
            SettingsStore.instance = SettingsStore(baseActivity)
        }
        mEmail = SettingsStore.instance!!.getString("REGISTER_EMAIL")
        if (SettingsStore.instance == null) {
            SettingsStore.instance = SettingsStore(baseActivity)
        }
        mPhoneNumber = SettingsStore.instance!!.getString("REGISTER_PHONE_NUMBER")
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        if (endpoint == ApiEndpoint.SEND_EMAIL_VERIFICATION) {
            // Failures keep the user on this screen; only success moves on and closes it.
            if (success) {
                EmailVerificationFragment.show(baseActivity)
                finish()
            }
        }
    }

    override fun onClick(view: View?) {
        if (view == binding.btnSendActivationLink) {
            SendEmailVerificationRequest()
                .apply {
                    // Both values come from the stored registration data, not from any field on
                    // this screen.
                    this.email = mEmail
                    this.phoneNumber = mPhoneNumber
                }.let { sendRequest(it, true) }
        } else if (view == binding.btnEditEmail) {
            EditEmailFragment.show(baseActivity)
        }
    }

    override fun prepareUI() {
        binding.apply {
            super.prepareUI()
            // Shows the stored email, so it depends on assignObjects having run before prepareUI.
            tvEmail.text = mEmail
        }
    }

    override fun setListeners() {
        binding.apply {
            super.setListeners()
            btnSendActivationLink.setClickListener(this@VerificationFailedFragment)
            btnEditEmail.setClickListener(this@VerificationFailedFragment)
        }
    }
}
