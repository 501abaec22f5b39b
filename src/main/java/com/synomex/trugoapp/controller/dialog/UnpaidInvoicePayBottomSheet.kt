/*
 * A bottom sheet that pays an unpaid invoice or transaction with a stored card by running a chain
 * of API calls. Setup happens first: a setter supplies the invoice or transaction, assignObjects
 * derives mTransactionId, and onLayoutReady loads the card options. Pay Now starts the chain:
 * gift-card invoices first attach the card to the transaction, then provision init, then
 * IS_THREE_D_REQUIRED is polled, then either direct provisioning or a 3D session in
 * ThreeDCallbackActivity followed by 3D provisioning. Each response is routed through
 * onApiResponseReceive, which reads the shared fields mTransactionId, mSelectedCard and
 * mThreeDSessionId to build the next request. A delayed processPaymentError guards the early steps
 * and ends the flow with an error alert if they take too long.
 */
package com.synomex.trugoapp.controller.dialog

import android.content.DialogInterface
import android.view.View
import androidx.core.content.ContextCompat
import app.core.DropdownPopup
import app.ui.BottomSheetFragment
import app.ui.BaseActivity
import dialog.MessageDialog
import app.ui.util.formatCurrency
import app.ui.util.setClickListener
import app.ui.util.setGone
import app.ui.util.setVisible
import app.base2.EventBus
import api.ApiEndpoint
import base.BaseResponse
import com.synomex.trugoapp.R
import com.synomex.trugoapp.controller.activity.AddNewCardActivity
import com.synomex.trugoapp.controller.activity.MainActivity
import com.synomex.trugoapp.controller.activity.ThreeDCallbackActivity
import com.synomex.trugoapp.databinding.BottomSheetUnpaidInvoicePayBinding
import com.synomex.trugoapp.model.constant.PaymentStatus
import com.synomex.trugoapp.model.entity.Card
import com.synomex.trugoapp.model.entity.Transaction
import com.synomex.trugoapp.model.entity.UnpaidInvoice
import com.synomex.trugoapp.model.request.GetThreeDSessionPaymentRequest
import com.synomex.trugoapp.model.request.InvoiceListRequest
import com.synomex.trugoapp.model.request.IsThreeDRequiredRequest
import com.synomex.trugoapp.model.request.PaymentAggregatorRequest
import com.synomex.trugoapp.model.request.ProvisionAllRequest
import com.synomex.trugoapp.model.request.ProvisionAllThreeDRequest
import com.synomex.trugoapp.model.request.ProvisionInitRequest
import com.synomex.trugoapp.model.request.UpdateTransactionCreditCardRequest
import com.synomex.trugoapp.model.response.GetThreeDSessionPaymentResponse
import com.synomex.trugoapp.model.response.IsThreeDRequiredResponse
import com.synomex.trugoapp.model.response.PaymentAggregatorResponse
import invoice.InvoiceIndividualView
import payment.CardPaymentItemView

class UnpaidInvoicePayBottomSheet : BottomSheetFragment<BottomSheetUnpaidInvoicePayBinding>(), View.OnClickListener {

    companion object {
        /**
         * Sent from onDismiss, with the transaction id as its argument, only after a payment
         * succeeded.
         */
        val EVENT_PAID: Int = BaseActivity.nextEventId()
        /**
         * Request code handed to ThreeDCallbackActivity; the 3D result comes back through
         * onEventReceive, not through this code.
         */
        private val REQUEST_3D: Int = BaseActivity.nextRequestCode()

        // Time to wait for the provisioning steps before the payment is treated as failed
        private const val PAYMENT_ERROR_MESSAGE_DELAY = 15 * 1000L
    }

    /**
     * When true, onDestroyed reopens ChargingOperationsDetailBottomSheet with the same
     * transaction.
     */
    private var mIsOpenedFromChargingOperationsDetailBottomSheet = false
    /**
     * Set once the timeout fires and never reset; it stops the IS_THREE_D_REQUIRED retry loop.
     */
    private var mIsPaymentError = false
    /**
     * Read in onDismiss to decide whether EVENT_PAID is broadcast.
     */
    private var mIsSuccessfullyPayed = false
    /**
     * Kept so the card dropdown can map a chosen alias index back to its card.
     */
    private var mPaymentAggregatorResponse: PaymentAggregatorResponse? = null
    private var mSelectedCard: Card? = null
    /**
     * Filled by the GET_THREE_D_SESSION_PAYMENT response and reused by the 3D provisioning
     * request.
     */
    private var mThreeDSessionId: String? = null
    private var mTransaction: Transaction? = null
    private var mTransactionId: String? = null
    private var mUnpaidInvoice: UnpaidInvoice? = null

    /**
     * Because the check is `== true`, a null flag is treated like false and takes the non-3D path
     * to PROVISION_ALL.
     */
    private fun handleIsThreeDRequiredResponse(response: IsThreeDRequiredResponse) {
        if (response.is_threed_required == true) {
            sendGetThreeDSessionPaymentRequest()

        } else {
            sendProvisionAllRequest()

        }
    }

    /**
     * The first card in the list is preselected. A null or empty list hides the card row and shows
     * the no-option message with the add-card button. Any earlier selection is discarded on each
     * reload.
     */
    private fun handlePaymentAggregatorResponse(response: PaymentAggregatorResponse?) = binding.run {
        mPaymentAggregatorResponse = response

        val cardList = response?.paycell_data?.card_list

        val selectedCard = cardList?.firstOrNull()

        if (selectedCard == null) {
            llCard.setGone()
            tvCardLabel.setGone()
            tvNoPaymentOptionMessage.setVisible()
            btnNewCard.setVisible()

        } else {
            llCard.setVisible()
            tvCardLabel.setVisible()
            tvNoPaymentOptionMessage.setGone()
            btnNewCard.setGone()

        }

        mSelectedCard = selectedCard

        tvCard.text = selectedCard?.alias

        refreshPayNowButton()
    }

    /**
     * Runs when the delayed action is not cancelled in time. It hides the progress dialog and
     * shows an alert whose OK button returns to MainActivity.
     */
    internal fun processPaymentError() {
        mIsPaymentError = true

        hideProgressDialog()

        showPaymentErrorAlert()
    }

    /**
     * Pay Now can be tapped only when a card is selected.
     */
    private fun refreshPayNowButton() = binding.run {
        if (mSelectedCard == null) {
            btnPayNow.isEnabled = false
            btnPayNow.background = ContextCompat.getDrawable(requireContext(), R.drawable.primary_disable_button_bg)

        } else {
            btnPayNow.isEnabled = true
            btnPayNow.background = ContextCompat.getDrawable(requireContext(), R.drawable.primary_button_bg)
        }
    }

    private fun sendGetThreeDSessionPaymentRequest() {
        val request = GetThreeDSessionPaymentRequest()
        request.card_id = mSelectedCard?.card_id
        request.transaction_id = mTransactionId

        sendRequest(request, false)
    }

    private fun sendIsThreeDRequiredRequest() {
        val request = IsThreeDRequiredRequest()
        // Failures of this request are retried silently by onApiResponseReceive, so the automatic
        // server error message is turned off.
        request.setShowAutoServerErrorMessageAllowed(false)
        request.transaction_id = mTransactionId

        sendRequest(request, false)
    }

    private fun sendPaymentAggregatorRequest() {
        val request = PaymentAggregatorRequest()
        request.setShowAutoServerErrorMessageAllowed(false)
        // This is the only request here that registers this sheet as its receiver explicitly.
        request.setReceiver(this)

        sendRequest(request, true)
    }

    private fun sendProvisionAllRequest() {
        val request = ProvisionAllRequest()
        request.card_id = mSelectedCard?.card_id
        request.transaction_id = mTransactionId

        sendRequest(request, false)
    }

    private fun sendProvisionAllThreeDRequest() {
        val request = ProvisionAllThreeDRequest()
        request.card_id = mSelectedCard?.card_id
        request.transaction_id = mTransactionId
        // Needs the session id from the earlier GET_THREE_D_SESSION_PAYMENT response; if that step
        // never ran, it is sent as null.
        request.threed_session_id = mThreeDSessionId

        sendRequest(request, false)
    }

    private fun sendProvisionInitRequest() {
        val request = ProvisionInitRequest()
        request.transaction_id = mTransactionId

        sendRequest(request, false)
    }

    /**
     * Used only for invoices whose payment status is UNPAID_GIFT_CARD, before provision init.
     */
    private fun sendUpdateTransactionCreditCardRequest() {
        val request = UpdateTransactionCreditCardRequest()
        request.transaction_id = mTransactionId
        request.credit_card_id = mSelectedCard?.card_id

        sendRequest(request, false)
    }

    private fun showPaymentErrorAlert() {
        val messageDialog = MessageDialog().apply {
            setMessage(this@UnpaidInvoicePayBottomSheet.getString(R.string.invoice_preview_activity_payment_error_message))
            setPositiveButton(this@UnpaidInvoicePayBottomSheet.getString(R.string.ok_button)) { MainActivity.start(this@UnpaidInvoicePayBottomSheet.activity) }
        }

        messageDialog.show(activity)
    }

    private fun showPaymentSuccessMessage() = binding.run {
        // Only this flag triggers EVENT_PAID. The OK button dismisses the sheet, which leads into
        // onDismiss.
        mIsSuccessfullyPayed = true

        MessageDialog().apply {
            setTitle(this@UnpaidInvoicePayBottomSheet.getString(R.string.unpaid_invoice_pay_bottom_sheet_payment_success_alert_title))
            setMessage(this@UnpaidInvoicePayBottomSheet.getString(R.string.unpaid_invoice_pay_bottom_sheet_payment_success_alert_message))
            setPositiveButton(this@UnpaidInvoicePayBottomSheet.getString(R.string.ok_button)) { this@UnpaidInvoicePayBottomSheet.dismiss() }
        }.show(activity)
    }

    override fun assignObjects() {
        super.assignObjects()

        // The invoice takes precedence over the transaction. If neither setter was called before
        // this runs, the `!!` throws.
        mTransactionId = if (mUnpaidInvoice != null) mUnpaidInvoice!!.transaction_id else mTransaction!!.transaction_id
    }

    /**
     * Works as the step dispatcher of the payment chain. A failed UPDATE_TRANSACTION_CREDIT_CARD
     * or PROVISION_INIT has no branch here, so only the pending timeout ends the flow.
     */
    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        if (endpoint == ApiEndpoint.PAYMENT_AGGREGATOR && success) {
            handlePaymentAggregatorResponse(baseResponse as PaymentAggregatorResponse)

        } else if (endpoint == ApiEndpoint.UPDATE_TRANSACTION_CREDIT_CARD && success) {
            // Starts a 15000 ms timer before provision init is sent; if PROVISION_INIT does not
            // succeed in that window, processPaymentError runs.
            invokeDelayedAction(::processPaymentError, PAYMENT_ERROR_MESSAGE_DELAY)

            sendProvisionInitRequest()

        } else if (endpoint == ApiEndpoint.PROVISION_INIT && success) {
            // The timer is cancelled and started again, so IS_THREE_D_REQUIRED polling gets a
            // fresh 15 s window. On the non-gift path nothing was scheduled yet, so the cancel
            // just has nothing to remove.
            cancelDelayedAction(::processPaymentError)

            invokeDelayedAction(::processPaymentError, PAYMENT_ERROR_MESSAGE_DELAY)

            sendIsThreeDRequiredRequest()

        } else if (endpoint == ApiEndpoint.IS_THREE_D_REQUIRED) {
            if (success) {
                // Once the answer arrives, no timer guards the 3D session or provisioning steps.
                cancelDelayedAction(::processPaymentError)

                handleIsThreeDRequiredResponse(baseResponse as IsThreeDRequiredResponse)

            } else {
                // Keep polling until the delayed error action has fired
                if (!mIsPaymentError) sendIsThreeDRequiredRequest()

            }
        } else if (endpoint == ApiEndpoint.GET_THREE_D_SESSION_PAYMENT && success) {
            mThreeDSessionId = (baseResponse as GetThreeDSessionPaymentResponse).threed_session_id
            // The user finishes 3D verification in this activity; success is reported as an event
            // that onEventReceive handles.
            ThreeDCallbackActivity.start(activity, REQUEST_3D, mThreeDSessionId, true)

        } else if (endpoint == ApiEndpoint.PROVISION_ALL) {
            // A failed PROVISION_ALL only hides the progress dialog; no error alert is shown here.
            if (success) showPaymentSuccessMessage()

            hideProgressDialog()

        } else if (endpoint == ApiEndpoint.PROVISION_ALL_THREE_D) {
            if (success) showPaymentSuccessMessage()

            hideProgressDialog()
        }
    }

    override fun onClick(v: View?): Unit = binding.run {
        if (v === ivClose) {
            dismiss()

        } else if (v === llCard) {
            // Alias index i is used to pick card i, so the two lists are expected to share order
            // and length.
            val cardList = mPaymentAggregatorResponse?.paycell_data?.card_list
            val aliasList = mPaymentAggregatorResponse?.paycell_data?.cardAliasList?.toList()

            aliasList?.apply {
                DropdownPopup().showDropdown(llCard, this) { selectedIndex ->
                    tvCard.text = this[selectedIndex]

                    mSelectedCard = cardList?.get(selectedIndex)
                }
            }

        } else if (v === btnNewCard) {
            AddNewCardActivity.start(activity)

        } else if (v === btnPayNow) {
            // This dialog is hidden again by a provisioning response or by processPaymentError.
            showProgressDialog()

            // Invoices paid with a gift card first need the credit card attached to the transaction
            val isGiftCardPayment = if (mUnpaidInvoice != null) mUnpaidInvoice!!.payment_status == PaymentStatus.UNPAID_GIFT_CARD.id else false
            // A transaction without an invoice always goes straight to provision init.
            if (isGiftCardPayment) sendUpdateTransactionCreditCardRequest() else sendProvisionInitRequest()
        }
    }

    override fun onDestroyed() {
        super.onDestroyed()

        if (mIsOpenedFromChargingOperationsDetailBottomSheet) {
            // Returns the user to the detail sheet for the same transaction when this sheet is
            // torn down.
            ChargingOperationsDetailBottomSheet().setData(mTransaction).show(activity)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // mTransactionId was set in assignObjects, so the `!!` holds once setup has run.
        if (mIsSuccessfullyPayed) sendEvent(EVENT_PAID, EventBus.ReceiveType.IMMEDIATELY, mTransactionId!!)
    }

    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        super.onEventReceive(eventId, *args)

        if (eventId == ThreeDCallbackActivity.EVENT_PAYMENT_SUCCESSFULLY_FOR_UNPAID_INVOICES) {
            // Continues the chain after 3D verification, using the stored mThreeDSessionId.
            sendProvisionAllThreeDRequest()

        } else if (eventId == InvoiceIndividualView.saveSuccessMessage) {
            MessageDialog().apply {
                setTitle(this@UnpaidInvoicePayBottomSheet.getString(R.string.invoice_activity_saved_invoice_address_alert_message))
                setPositiveButton(this@UnpaidInvoicePayBottomSheet.getString(R.string.ok_button), null)
            }.show(activity)

            // Reloads the invoice list after an invoice address was saved.
            sendInvoiceListRequest()

        } else if (eventId == AddNewCardActivity.EVENT_NEW_CARD_ADDED ||
                eventId == CardPaymentItemView.deleteCardMessageCode) {
            // A card was added or deleted, so the list is reloaded and the selection resets to its
            // first card.
            sendPaymentAggregatorRequest()
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        sendPaymentAggregatorRequest()

        sendInvoiceListRequest()
    }

    override fun prepareUI() = binding.run {
        super.prepareUI()

        // Amount and currency come from the invoice when one is set, otherwise from the
        // transaction.
        tvDebt.text = requireContext().formatCurrency(
                if (mUnpaidInvoice != null) mUnpaidInvoice?.total_amount else mTransaction?.total_amount,
                if (mUnpaidInvoice != null) mUnpaidInvoice?.currency else mTransaction?.currency
        )

        // The card area stays hidden until the aggregator response decides which parts to show.
        llCard.setGone()
        tvCardLabel.setGone()
        tvNoPaymentOptionMessage.setGone()
        btnNewCard.setGone()

        refreshPayNowButton()
    }

    override fun setListeners() {
        super.setListeners()

        binding.run {
            ivClose.setClickListener(this@UnpaidInvoicePayBottomSheet)
            llCard.setClickListener(this@UnpaidInvoicePayBottomSheet)
            btnPayNow.setClickListener(this@UnpaidInvoicePayBottomSheet)
            btnNewCard.setClickListener(this@UnpaidInvoicePayBottomSheet)
        }
    }

    private fun sendInvoiceListRequest() = sendRequest(InvoiceListRequest(), true)

    /**
     * This setter and the two below return the sheet for chaining and must run before it is shown,
     * since assignObjects and prepareUI read their values.
     */
    fun setOpenedFromChargingOperationsDetailBottomSheet(openedFromChargingOperationsDetailBottomSheet: Boolean): UnpaidInvoicePayBottomSheet {
        mIsOpenedFromChargingOperationsDetailBottomSheet = openedFromChargingOperationsDetailBottomSheet
        return this
    }

    fun setTransaction(transaction: Transaction): UnpaidInvoicePayBottomSheet {
        mTransaction = transaction
        return this
    }

    fun setUnpaidInvoice(unpaidInvoice: UnpaidInvoice?): UnpaidInvoicePayBottomSheet {
        mUnpaidInvoice = unpaidInvoice
        return this
    }

}
