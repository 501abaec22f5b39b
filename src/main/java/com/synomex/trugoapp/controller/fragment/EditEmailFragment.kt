/*
 * Lets the user change the e-mail address during registration. assignObjects reads the stored
 * registration phone number. A click with a valid address sends a SendEmailVerificationRequest
 * carrying both the address and the phone number. On a successful reply the address is stored, the
 * verification screen opens, and this screen closes. A failed reply gets no handling here beyond
 * the base class.
 */
package com.synomex.trugoapp.controller.fragment

import android.view.View
import api.ApiEndpoint
import base.BaseResponse
import app.city.SettingsStore
import app.ui.ChargingBaseFragment
import app.ui.SimpleCustomFragment
import app.ui.util.setClickListener
import com.synomex.trugoapp.R
import com.synomex.trugoapp.databinding.FragmentEditEmailBinding
import com.synomex.trugoapp.model.request.SendEmailVerificationRequest

class EditEmailFragment : SimpleCustomFragment<FragmentEditEmailBinding>(), View.OnClickListener {

    companion object {

        fun show(activity: ChargingBaseFragment<*>) {
            activity.showActivityFragment(EditEmailFragment::class.java)
        }

    }

    private var mPhoneNumber: String? = null

    override fun assignObjects() {
        super.assignObjects()

        // The !! throws if the fragment has no activity when assignObjects runs.
        val context = getActivity()!!
        // The shared SettingsStore is created here if no other screen has made it yet, so the read
        // below always has a store.
        if (SettingsStore.instance == null)
            SettingsStore.instance = SettingsStore(context)
        mPhoneNumber = SettingsStore.instance!!.getString("REGISTER_PHONE_NUMBER")
    }

    override fun onApiResponseReceive(apiInfo: ApiEndpoint, response: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(apiInfo, response, success)

        if (apiInfo === ApiEndpoint.SEND_EMAIL_VERIFICATION && success) {
            // VerificationFailedFragment shows and re-sends the stored address, so it follows the edit.
            SettingsStore.instance!!.putString("REGISTER_EMAIL", (response.request as SendEmailVerificationRequest).email)
            EmailVerificationFragment.show(activity)
            finish()
        }
    }

    override fun setListeners() = super.setListeners().run {
        setClickListener(getBinding().btnSendUrl, this@EditEmailFragment)
    }

    override fun onClick(v: View?) {
        if (v == getBinding().btnSendUrl) {
            // An invalid address shows the error message and sends no request.
            if (getBinding().dilEmail.isInputValid()) {
                SendEmailVerificationRequest().apply {
                    this.email = binding.dilEmail.text
                    this.phoneNumber = mPhoneNumber
                    // Only this screen acts on the answer; VerificationFailedFragment below it handles the same call.
                    this.receiver = this@EditEmailFragment
                    sendRequest(this, true)
                }
            }else
                getBinding().dilEmail.showError(getString(R.string.register_fragment_email_error_label))
        }
    }

}
