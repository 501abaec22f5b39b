/*
 * Collects name, surname, phone and email for sign-up, checks them and sends a register request.
 * The reply comes back through onApiResponseReceive, which opens the OTP screen on success or
 * shows field errors and alerts on failure. Before sending, the email and raw phone number are
 * saved in SettingsStore under keys that VerificationFailedFragment reads back later. Two
 * highlighted links in the consent texts fetch legal content by slug and show it in a web-view
 * bottom sheet. A country picker overlay replaces the scroll view while open, and a back press
 * closes it first.
 */
package com.synomex.trugoapp.controller.fragment

import android.view.View
import api.ApiEndpoint
import api.StatusCode
import app.city.SettingsStore
import app.ui.ChargingBaseFragment
import app.ui.SimpleCustomFragment
import app.ui.util.isTurkishLanguage
import app.ui.util.setClickListener
import app.ui.util.setInvisible
import app.ui.util.setVisible
import com.synomex.trugoapp.R
import com.synomex.trugoapp.controller.dialog.WebViewBottomSheet
import com.synomex.trugoapp.databinding.FragmentRegisterBinding
import com.synomex.trugoapp.model.request.ContentBySlugRequest
import com.synomex.trugoapp.model.request.RegisterRequest
import com.synomex.trugoapp.model.response.ContentBySlugResponse
import com.synomex.trugoapp.model.response.RegisterResponse
import com.synomex.trugoapp.view.widget.DefaultTextView.Companion.highlightLink
import base.BaseResponse
import java.util.Locale

class RegisterFragment: SimpleCustomFragment<FragmentRegisterBinding>(), View.OnClickListener {
    companion object {
        /**
         * Opens this screen through the host's showActivityFragment; no arguments are passed in.
         */
        fun show(activity: ChargingBaseFragment<*>) {
            activity.showActivityFragment(RegisterFragment::class.java)
        }
    }

    /**
     * Drops focus from the name, surname and phone fields before validation; the email field is
     * not included.
     */
    private fun clearAllFocus() {
        binding.apply {
            dilName.clearFocus()
            dilSurname.clearFocus()
            phoneInputLayout.clearFocus()
        }
    }

    private fun handleContentBySlugResponse(response: ContentBySlugResponse) {
        // Picks the Turkish or English HTML by the context's language; either can be null when the
        // response has no data.
        WebViewBottomSheet()
            .setTitle(response.sub_type_name)
            .setHtmlContent(
                if (requireContext().isTurkishLanguage())
                    response.data?.html_tr
                else
                    response.data?.html_en
            )
            .show(baseActivity)
    }

    private fun handleRegisterResponse(response: RegisterResponse, success: Boolean) {
        // On success the original request is cast back to RegisterRequest and handed to the OTP
        // screen together with the raw phone number.
        if (success) {
            OtpFragment.show(
                baseActivity,
                response.request as RegisterRequest,
                response,
                binding.phoneInputLayout.rawPhoneNumber
            )
        } else if (response.statusCode != StatusCode.TooManyRequests) {
            // A TooManyRequests failure shows nothing here; other failures match the server
            // message against two known codes, and any other message is shown as an alert.
            when (response.message) {
                "EmailIsAlreadyInUse" -> {
                    binding.dilEmail.setError(
                        getString(R.string.register_fragment_email_is_already_in_use_error_message),
                        true
                    )
                }

                "PhoneNumberIsAlreadyInUse" -> {
                    // The phone error goes through postLabel on the phone layout, unlike the other
                    // fields, which use setError.
                    binding.phoneInputLayout.postLabel(getString(R.string.register_fragment_phone_is_already_in_use_error_message))
                }

                else -> {
                    baseActivity.showResponseMessageAlert(response.getErrorMessage(baseActivity))
                }
            }
        }
    }

    /**
     * Every check runs even after one fails, so all invalid fields show their error at once; the
     * result is false if any check failed.
     */
    private fun isValid(): Boolean {
        var result = true
        if (!binding.dilName.isInputValid()) {
            binding.dilName.setError(getString(R.string.register_fragment_name_error_label), true)
            result = false
        }
        if (!binding.dilSurname.isInputValid()) {
            binding.dilSurname.setError(getString(R.string.register_fragment_surname_error_label), true)
            result = false
        }
        // Raw phone numbers shorter than five characters fail, e.g. four digits is rejected and
        // five passes.
        if (binding.phoneInputLayout.rawPhoneNumber.length < 5) {
            binding.phoneInputLayout.postLabel(getString(R.string.register_fragment_telephone_number_error_label))
            result = false
        }
        if (!binding.dilEmail.isInputValid()) {
            binding.dilEmail.setError(getString(R.string.register_fragment_email_error_label), true)
            result = false
        }
        return result
    }

    private fun sendContentBySlugRequest(contentSlug: String) {
        // The parent slug is fixed and the caller picks the sub slug; setting the receiver routes
        // the reply to onApiResponseReceive.
        ContentBySlugRequest().apply {
            this.content_slug = "legal-contents"
            this.sub_content_slug = contentSlug
            this.receiver = this@RegisterFragment
        }.let { sendRequest(it, true) }
    }

    private fun sendRegisterRequest() {
        // The shared store is created on first use
        if (SettingsStore.instance == null) {
            SettingsStore.instance = SettingsStore(baseActivity)
        }
        // Email and phone are stored before sending so that VerificationFailedFragment can read
        // them back under the same keys.
        SettingsStore.instance!!.putString("REGISTER_EMAIL", binding.dilEmail.text)
        if (SettingsStore.instance == null) {
            SettingsStore.instance = SettingsStore(baseActivity)
        }
        SettingsStore.instance!!.putString("REGISTER_PHONE_NUMBER", binding.phoneInputLayout.rawPhoneNumber)
        RegisterRequest().apply {
            // Automatic server error messages are turned off, and handleRegisterResponse shows its
            // own errors instead.
            this.showAutoServerErrorMessageAllowed = false
            this.name = binding.dilName.text
            this.surname = binding.dilSurname.text
            this.phoneNumber = binding.phoneInputLayout.rawPhoneNumber
            this.email = binding.dilEmail.text
            // The device's default locale is sent as a BCP 47 language tag, e.g. tr-TR.
            this.locale = Locale.getDefault().toLanguageTag()
            // The phone number is also sent in two headers; the !! relies on phoneNumber having
            // just been set from rawPhoneNumber.
            this.headers["X-Trugo-Phone-Number"] = this.phoneNumber!!
            this.headers["phoneNumber"] = this.phoneNumber!!
        }.let { sendRequest(it, true) }
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        // Other endpoints are left to the superclass, and a failed content request shows no sheet.
        if (endpoint == ApiEndpoint.REGISTER) {
            handleRegisterResponse(baseResponse as RegisterResponse, success)
        } else if (endpoint == ApiEndpoint.CONTENT_BY_SLUG) {
            if (success)
                handleContentBySlugResponse(baseResponse as ContentBySlugResponse)
        }
    }

    override fun onBackPressed(): Boolean {
        // While the country list is open, back closes it and consumes the event instead of leaving
        // the screen.
        return if (binding.countrySelectionLayout.isOpen) {
            binding.countrySelectionLayout.close()
            true
        } else super.onBackPressed()
    }

    override fun onClick(view: View?) {
        if (view == binding.btnCreateAccount) {
            clearAllFocus()
            if (isValid()) {
                sendRegisterRequest()
            }
        }
    }

    override fun prepareUI() {
        super.prepareUI()
        // The scroll view is hidden while the country list is shown and made visible again on
        // dismissal or on selection.
        binding.phoneInputLayout.setCountryCodeClickCallback { countries, selectedCountry ->
            binding.svMain.setInvisible()
            binding.countrySelectionLayout.show(countries, selectedCountry)
        }
        binding.countrySelectionLayout.setCountrySelectionDismissedCallback {
            binding.svMain.setVisible()
        }
        binding.countrySelectionLayout.setCountrySelectedCallback {
            binding.svMain.setVisible()
            binding.phoneInputLayout.setCountrySelected(it)
        }
        // Each highlighted phrase opens its own legal text by sub slug when tapped.
        binding.tvProcessPersonalData.highlightLink(getString(R.string.register_fragment_processing_of_your_personal_data_highlighted_label)) {
            sendContentBySlugRequest("aydnlatma-metni")
        }
        binding.tvPTermsOfMembershipAgreement.highlightLink(getString(R.string.register_fragment_terms_of_membership_agreement_highlighted_label)) {
            sendContentBySlugRequest("uyelik-sozlesmesi")
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.btnCreateAccount.setClickListener(this)
    }
}
