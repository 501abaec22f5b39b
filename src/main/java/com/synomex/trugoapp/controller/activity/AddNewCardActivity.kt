/*
 * Collects a card's alias, holder name, number, expiry and CVV, checks them on the device, then
 * runs a chain of server calls: card token, 3-D session registration, a 3-D step in
 * ThreeDCallbackActivity, and card registration. Every API reply comes back through
 * onApiResponseReceive, which routes it by endpoint to the matching handler, and each handler
 * starts the next step. The EULA id, card token and 3-D session id are kept in fields between
 * steps, so registration depends on the earlier replies having filled them. A success dialog
 * finally sends EVENT_NEW_CARD_ADDED and goes back.
 */
package com.synomex.trugoapp.controller.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.BaseActivity
import app.ui.ChargingBaseFragment
import app.ui.util.isTurkishLanguage
import app.ui.util.setClickListener
import app.ui.util.setGone
import app.core.ProfileSync
import dialog.MessageDialog
import base.BaseResponse
import api.ApiEndpoint
import com.synomex.trugoapp.R
import com.synomex.trugoapp.controller.dialog.WebViewBottomSheet
import com.synomex.trugoapp.databinding.ActivityAddNewCardBinding
import com.synomex.trugoapp.model.request.ContentBySlugRequest
import com.synomex.trugoapp.model.request.GetCardTokenRequest
import com.synomex.trugoapp.model.request.GetTermOfServiceContentRequest
import com.synomex.trugoapp.model.request.GetThreeDCardSessionRegisterRequest
import com.synomex.trugoapp.model.request.RegisterCardRequest
import com.synomex.trugoapp.model.response.ContentBySlugResponse
import com.synomex.trugoapp.model.response.GetCardTokenResponse
import com.synomex.trugoapp.model.response.GetTermOfServiceContentResponse
import com.synomex.trugoapp.model.response.GetThreeDCardSessionRegisterResponse
import com.synomex.trugoapp.model.response.RegisterCardResponse
import com.synomex.trugoapp.view.widget.DefaultTextView.Companion.highlightLink
import java.util.Date
import java.util.Locale

class AddNewCardActivity : ChargingBaseFragment<ActivityAddNewCardBinding>(), View.OnClickListener {
    /**
     * Filled from the terms-of-service reply and later sent, as a string, with the card
     * registration.
     */
    private var mEulaId: Int? = null
    /**
     * Token issued for the entered card, reused by both the 3-D session request and the final
     * registration.
     */
    private var mCardToken: String? = null
    /**
     * Id from the 3-D session reply, handed to ThreeDCallbackActivity and sent again at
     * registration.
     */
    private var mThreeDSessionId: String? = null

    // region METHODS
    private fun sendGetTermOfServiceContentRequest() {
        val request = GetTermOfServiceContentRequest()
        // Language code of the device locale, for example "tr" or "en".
        request.language = Locale.getDefault().language
        // Left true here, while the card-token request sets it false and reports its own coded
        // message through showErrorCodeAlertMessage.
        request.showAutoServerErrorMessageAllowed = true
        sendRequest(request, true)
    }

    private fun handleGetTermOfServiceContent(response: GetTermOfServiceContentResponse) {
        // The id is stored before the sheet opens, so it is ready once the user submits the card.
        mEulaId = response.eula_id
        WebViewBottomSheet().setTitle(getString(R.string.add_new_card_activity_term_of_service_content_label)).setHtmlContent(response.terms_of_service_html_content).show(activity)
    }

    override fun prepareUI() {
        super.prepareUI()
        // Today is the lower bound of the expiry picker.
        binding.dilDate.setMinDate(Date())

        // Paycell iluminasyon metni
        binding.tvPaycellIlluminationText.highlightLink(getString(R.string.add_new_card_activity_paycell_illumination_text_highlighted_part)
        ) {
            // Tapping the highlighted part only sends the request; the sheet opens in
            // handleContentBySlugResponse when the reply arrives.
            sendContentBySlugRequest()
        }
    }

    override fun setListeners() {
        super.setListeners()
        // Only the save button is routed to onClick.
        binding.btnApproveSave.setClickListener(this)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // Terms are requested as soon as the layout is ready, so the EULA id can be stored before
        // the card is submitted.
        sendGetTermOfServiceContentRequest()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_3D -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // The 3-D step passed; registration now uses the stored token and session
                        // id.
                        sendRegisterCardRequest()
                    }
                    Activity.RESULT_CANCELED -> {
                        // With no error text in the extras, a cancelled 3-D step closes silently.
                        val errorMessage = data?.getStringExtra(ThreeDCallbackActivity.EXTRA_RESULT_CODE)
                        if (!errorMessage.isNullOrEmpty()) {
                            val messageDialog = MessageDialog()
                            messageDialog.setMessage(getString(R.string.add_new_card_activity_add_card_error_message, errorMessage))
                            messageDialog.setPositiveButton(getString(R.string.ok_button), null)
                            messageDialog.show(activity)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    private fun sendGetCardTokenRequest() {
        val request = GetCardTokenRequest()
        // Failures of this call reach handleGetCardTokenResponse, which maps the response code to
        // a message.
        request.showAutoServerErrorMessageAllowed = false
        request.creditCardNo = binding.dilCardNo.getText()
        // Expiry is split on the slash, for example "08/27" gives month "08" and year "27";
        // without a slash both substringBefore and substringAfter return the whole text.
        request.expireDateMonth = binding.dilDate.getText().substringBefore("/")
        request.expireDateYear = binding.dilDate.getText().substringAfter("/")
        request.cvcNo = binding.dilCVV.getText()
        sendRequest(request, true)
    }

    private fun handleGetCardTokenResponse(response: BaseResponse?, success: Boolean) {
        if (success) {
            // Both branches cast the reply to GetCardTokenResponse, so a failed reply must also be
            // of that type.
            mCardToken = (response as GetCardTokenResponse).card_token
            // The token feeds straight into the 3-D session request.
            sendGetThreeDSessionRegisterRequest()
        } else {
            showErrorCodeAlertMessage((response as GetCardTokenResponse).response_code)
        }
    }

    private fun sendGetThreeDSessionRegisterRequest() {
        val request = GetThreeDCardSessionRegisterRequest()
        request.card_token = mCardToken
        // The phone number from ProfileSync identifies the user for the 3-D session.
        request.msisdn = ProfileSync.getInstance().phoneNumber
        sendRequest(request, true)
    }

    private fun handleGetThreeDSessionRegisterResponse(response: BaseResponse?, success: Boolean) {
        if (success) {
            mThreeDSessionId = (response as GetThreeDCardSessionRegisterResponse).threed_session_id
            // The 3-D result comes back to onActivityResult under REQUEST_3D.
            ThreeDCallbackActivity.start(activity,
                    REQUEST_3D,
                    mThreeDSessionId)
        } else {
            showErrorCodeAlertMessage((response as GetThreeDCardSessionRegisterResponse).response_code)
        }
    }

    private fun sendRegisterCardRequest() {
        val request = RegisterCardRequest()
        request.alias = binding.dilCardName.getText()
        request.card_token = mCardToken
        // The Int id is sent through toString.
        request.eula_id = mEulaId.toString()
        // Every card added here is registered as the default card.
        request.is_default = "true"
        request.msisdn = ProfileSync.getInstance().phoneNumber
        request.threeDSessionId = mThreeDSessionId
        sendRequest(request, true)
    }

    private fun showErrorCodeAlertMessage(code: Int?) {
        // Known codes map to their own strings, for example 4015 to credit_card_error_4015; any
        // other code, null included, gets the system error text.
        val message = when (code) {
            3001 -> getString(R.string.credit_card_error_3001)
            3002 -> getString(R.string.credit_card_error_3002)
            3007 -> getString(R.string.credit_card_error_3007)
            3005 -> getString(R.string.credit_card_error_3005)
            3006 -> getString(R.string.credit_card_error_3006)
            3032 -> getString(R.string.credit_card_error_3032)
            3012 -> getString(R.string.credit_card_error_3012)
            3013 -> getString(R.string.credit_card_error_3013)
            3017 -> getString(R.string.credit_card_error_3017)
            3035 -> getString(R.string.credit_card_error_3035)
            4000 -> getString(R.string.credit_card_error_4000)
            4001 -> getString(R.string.credit_card_error_4001)
            4002 -> getString(R.string.credit_card_error_4002)
            4003 -> getString(R.string.credit_card_error_4003)
            4004 -> getString(R.string.credit_card_error_4004)
            4015 -> getString(R.string.credit_card_error_4015)
            4016 -> getString(R.string.credit_card_error_4016)
            else -> getString(R.string.credit_card_error_system_error)
        }
        showResponseMessageAlert(message)
    }

    private fun showSuccessfullyAddedCardDialog() {
        val messageDialog = MessageDialog()
        messageDialog.setMessage(getString(R.string.add_new_card_activity_successfully_added_card_pop_up_message))
        messageDialog.setPositiveButton(getString(R.string.ok_button)) {
            // The event fires and the screen goes back only after the user taps OK.
            sendEvent(EVENT_NEW_CARD_ADDED)
            triggerBackPress()
        }
        messageDialog.show(activity)
    }

    private fun validateInputs() {
        // All checks run even after one fails, so every invalid field shows its error at the same
        // time.
        var isSuccess = true
        if (!binding.dilCardName.isValid()) {
            binding.dilCardName.showError(null, false)
            isSuccess = false
        }
        if (!binding.dilName.isValid()) {
            binding.dilName.showError(null, false)
            isSuccess = false
        }

        var isCardNoValid = true
        // The number fails when the input view or its detected card type is missing.
        binding.dilCardNo.cardInput?.let { et ->
            et.cardType?.let { checkCardType ->
                val cardNumber = et.text.toString()
                // The length must lie within the card type's minimum and maximum and the whole
                // number must match its pattern before the checksum runs.
                if (cardNumber.isEmpty() || cardNumber.length < checkCardType.minLength || cardNumber.length > checkCardType.maxLength || !checkCardType.pattern.matcher(
                        cardNumber).matches()) {
                    isCardNoValid = false
                } else {
                    // Luhn checksum, counted from the last digit
                    val reversed = StringBuilder(cardNumber).reverse().toString()
                    // Index 0 is the last digit and is added as is; odd indices are doubled, and
                    // digit * 2 % 10 + digit / 5 equals the digit sum of the double, for example 7
                    // gives 4 + 1 = 5 for 14. For "18", reversed "81", the sums are 8 and 2, total
                    // 10, so it passes.
                    var evenSum = 0
                    var oddSum = 0
                    for (index in reversed.indices) {
                        val ch = reversed[index]
                        if (!Character.isDigit(ch)) {
                            // A non-digit throws out of validateInputs rather than marking the
                            // field invalid.
                            throw IllegalArgumentException(String.format("Not a digit: '%s'", ch))
                        }
                        val digit = Character.digit(ch, 10)
                        if (index % 2 == 0) {
                            evenSum += digit
                        } else {
                            oddSum += digit * 2 % 10 + digit / 5
                        }
                    }
                    // Valid only when the total is a multiple of 10.
                    isCardNoValid = (evenSum + oddSum) % 10 == 0
                }
            } ?: run { isCardNoValid = false }
        } ?: run { isCardNoValid = false }

        if (!isCardNoValid) {
            with(binding.dilCardNo) {
                // An invalid number hides the error view, gives the input the error background and
                // sets its hint to "error".
                errorView?.setGone()
                cardInput?.background = ContextCompat.getDrawable(context, R.drawable.edittext_error_bg)
                setHint("error")
            }
            isSuccess = false
        }

        val dilDateCheck = binding.dilDate.editText
        // The date field fails when it has no edit text or that text is invalid, and it is flagged
        // through setError rather than showError.
        if (dilDateCheck == null || !dilDateCheck.isValid()) {
            binding.dilDate.setError(null, false)
            isSuccess = false
        }
        if (!binding.dilCVV.isValid()) {
            binding.dilCVV.showError(null, false)
            isSuccess = false
        }
        if (isSuccess) {
            // Only a form that passes every check starts the token request and the chain after it.
            sendGetCardTokenRequest()
        }
    }

    private fun handleContentBySlugResponse(response: ContentBySlugResponse) {
        // The title comes from sub_type_name; the Turkish HTML is shown when the app language is
        // Turkish, otherwise the English one.
        WebViewBottomSheet().setTitle(response.sub_type_name).setHtmlContent(if (isTurkishLanguage()) response.data?.html_tr else response.data?.html_en).show(activity)
    }

    private fun sendContentBySlugRequest() {
        val request = ContentBySlugRequest()
        request.content_slug = "payment-content"
        request.sub_content_slug = "paycell-aydnlatma-metni"
        // The receiver is this screen, so the reply comes back to onApiResponseReceive here.
        request.receiver = this
        sendRequest(request, true)
    }
    // endregion METHODS

    // region OVERRIDE METHODS
    override fun onApiResponseReceive(endpoint: ApiEndpoint, response: BaseResponse, success: Boolean) {
        // The base class sees each reply first; failed terms or slug content replies get nothing
        // further here.
        super.onApiResponseReceive(endpoint, response, success)
        if (endpoint == ApiEndpoint.GET_TERM_OF_SERVICE_CONTENT) {
            if (success) {
                handleGetTermOfServiceContent(response as GetTermOfServiceContentResponse)
            }
        } else if (endpoint == ApiEndpoint.GET_CARD_TOKEN) {
            handleGetCardTokenResponse(response, success)
        } else if (endpoint == ApiEndpoint.GET_THREE_D_CARD_SESSION_REGISTER) {
            handleGetThreeDSessionRegisterResponse(response, success)
        } else if (endpoint == ApiEndpoint.REGISTER_CARD) {
            if (success) {
                showSuccessfullyAddedCardDialog()
            } else {
                // A failed registration is mapped to a message the same way as token and session
                // failures.
                showErrorCodeAlertMessage((response as RegisterCardResponse).response_code)
            }
        } else if (endpoint == ApiEndpoint.CONTENT_BY_SLUG) {
            if (success) {
                handleContentBySlugResponse(response as ContentBySlugResponse)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnApproveSave -> {
                validateInputs()
            }
            else -> {}
        }
    }
    // endregion OVERRIDE METHODS

    // region COMPANION
    companion object {
        /**
         * Both ids come from BaseActivity.nextEventId(); the event id is public so listeners can
         * match the new-card event, and REQUEST_3D is the request code for the 3-D screen.
         */
        val EVENT_NEW_CARD_ADDED: Int = BaseActivity.nextEventId()
        private val REQUEST_3D: Int = BaseActivity.nextEventId()

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, AddNewCardActivity::class.java))
        }
    }
    // endregion COMPANION

}
