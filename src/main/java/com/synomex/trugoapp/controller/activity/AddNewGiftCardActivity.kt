/*
 * Lets the user pick one of two card types with a pair of radio buttons, type a card code and
 * submit it as a redeem request. The choice in mSelectedCardType drives refreshUI, and switching
 * type clears the code field. A valid code is sent by validateInputs through
 * sendCardRedeemableRedeemRequest, and the reply comes back to onApiResponseReceive under
 * CARD_REDEEMABLE_REDEEM. On success the screen broadcasts EVENT_NEW_GIFT_CARD_ADDED and closes;
 * on failure it shows an inline error panel, which any later edit hides again.
 */
package com.synomex.trugoapp.controller.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.synomex.trugoapp.R
import com.synomex.trugoapp.databinding.ActivityAddNewGiftCardBinding
import com.synomex.trugoapp.model.request.CardRedeemableRedeemRequest
import com.synomex.trugoapp.model.response.CardRedeemableRedeemResponse
import app.ui.util.setClickListener
import app.ui.BaseActivity
import app.ui.ChargingBaseFragment
import api.ApiEndpoint
import base.BaseResponse

class AddNewGiftCardActivity : ChargingBaseFragment<ActivityAddNewGiftCardBinding>(), View.OnClickListener {
    /**
     * 0 selects the gift card button; refreshUI treats any other value as the volume card.
     */
    private var mSelectedCardType = 0

    private val mCardNumberTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Any edit hides the panel left by a failed redeem, so an old error never sits beside
            // new input.
            binding.llError.visibility = View.GONE
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    /**
     * Sets both buttons explicitly so exactly one is checked, e.g. type 1 unchecks rbGiftCard and
     * checks rbVolumeCard.
     */
    private fun refreshUI() {
        binding.apply {
            if (mSelectedCardType == 0) {
                rbGiftCard.isChecked = true
                rbVolumeCard.isChecked = false
            } else {
                rbGiftCard.isChecked = false
                rbVolumeCard.isChecked = true
            }
        }
    }

    private fun sendCardRedeemableRedeemRequest() {
        val request = CardRedeemableRedeemRequest().apply {
            // Automatic server error display is turned off because failures for this request are
            // shown inline in onApiResponseReceive.
            isShowAutoServerErrorMessageAllowed = false
            code = binding.dilCardNumber.getText()
        }
        sendRequest(request, true)
    }

    private fun validateInputs() {
        var isValid = true
        // Only the code field is checked; when it is invalid its error is shown and no request is
        // sent.
        if (!binding.dilCardNumber.isValid()) {
            isValid = false
            binding.dilCardNumber.showError(null, false)
        }
        if (isValid) {
            sendCardRedeemableRedeemRequest()
        }
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        when (endpoint) {
            ApiEndpoint.CARD_REDEEMABLE_REDEEM -> {
                if (success) {
                    sendEvent(EVENT_NEW_GIFT_CARD_ADDED)
                    finish()
                } else {
                    // The cast assumes a failed reply for this endpoint is a
                    // CardRedeemableRedeemResponse; any other type throws ClassCastException.
                    with(baseResponse as CardRedeemableRedeemResponse) {
                        // The empty text puts the field into its error state, while the readable
                        // message goes to tvErrorMessage below.
                        binding.dilCardNumber.showError("", false)
                        // Code "E0001" shows a local string; any other code shows the server's
                        // message.
                        binding.tvErrorMessage.text = if (error_code == "E0001") {
                            getString(R.string.e0001)
                        } else baseResponse.message
                        binding.llError.visibility = View.VISIBLE
                    }
                }
            }

            else -> {}
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.rbGiftCard -> {
                // Clicking the already selected button does nothing, so the typed code survives.
                if (mSelectedCardType != 0) {
                    mSelectedCardType = 0
                    binding.dilCardNumber.setText("")
                    refreshUI()
                }
            }

            binding.rbVolumeCard -> {
                if (mSelectedCardType != 1) {
                    mSelectedCardType = 1
                    binding.dilCardNumber.setText("")
                    refreshUI()
                }
            }

            binding.btnConfirmSave -> {
                validateInputs()
            }
        }
    }

    override fun prepareUI() {
        super.prepareUI()
        // The error panel starts hidden and refreshUI checks the button for the initial type 0.
        binding.llError.visibility = View.GONE
        refreshUI()
    }

    override fun setListeners() {
        super.setListeners()
        binding.apply {
            rbGiftCard.setClickListener(this@AddNewGiftCardActivity)
            rbVolumeCard.setClickListener(this@AddNewGiftCardActivity)
            btnConfirmSave.setClickListener(this@AddNewGiftCardActivity)
            dilCardNumber.addTextWatcher(mCardNumberTextWatcher)
        }
    }

    companion object {
        /**
         * The id is taken once, when the companion is first initialized, and listeners compare
         * against this value.
         */
        val EVENT_NEW_GIFT_CARD_ADDED = BaseActivity.nextEventId()

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, AddNewGiftCardActivity::class.java))
        }
    }
}
