/*
 * Shows a 3-D Secure session page in a web view and turns its outcome into an activity result for
 * the screen that started it. A caller uses start with a session id, and assignObjects reads the
 * id and the payment flag back before prepareUI builds the page address from the id. Two paths can
 * end the screen: the web client watches page starts for the callback address, and, for payments
 * only, a repeating status poll finishes once the server reports step 3. A delayed timeout shows a
 * dialog that cancels the result if neither path has finished first.
 */
package com.synomex.trugoapp.controller.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import api.ApiEndpoint
import base.BaseResponse
import app.core.ProfileSync
import dialog.MessageDialog
import app.ui.ChargingBaseFragment
import com.synomex.trugoapp.R
import com.synomex.trugoapp.databinding.ActivityThreeDCallbackBinding
import com.synomex.trugoapp.model.request.GetThreeDPaymentSessionResultRequest
import com.synomex.trugoapp.model.response.GetThreeDCardSessionResultResponse
import com.synomex.trugoapp.model.response.GetThreeDPaymentSessionResultResponse

class ThreeDCallbackActivity : ChargingBaseFragment<ActivityThreeDCallbackBinding>() {

    companion object {

        val EVENT_PAYMENT_SUCCESSFULLY_FOR_UNPAID_INVOICES = nextEventId()

        /**
         * Public so the caller can read, from the returned intent, the result code that the
         * callback page reported on failure.
         */
        val EXTRA_RESULT_CODE = nextExtraId()
        private val EXTRA_IS_CALLED_PAYMENT = nextExtraId()
        private val EXTRA_THREE_D_SESSION_ID = nextExtraId()

        /**
         * Delay handed to invokeDelayedAction for showTimeout in onLayoutReady.
         */
        private const val TIMEOUT_DURATION = 90000L

        /**
         * Started for a result: RESULT_OK means the 3-D step succeeded, and RESULT_CANCELED covers
         * failure, timeout and leaving the screen. Only isCalledPayment set to true turns on
         * status polling.
         */
        fun start(activity: ChargingBaseFragment<*>, requestCode: Int, threeDSessionId: String?, isCalledPayment: Boolean = false) {
            val intent = Intent(activity, ThreeDCallbackActivity::class.java)
            intent.putExtra(EXTRA_THREE_D_SESSION_ID, threeDSessionId)
            intent.putExtra(EXTRA_IS_CALLED_PAYMENT, isCalledPayment)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private var mThreeDSessionId: String? = null
    private var mIsCalledFromPayment: Boolean? = null

    private fun handleGetThreeDCardSessionResultResponse(response: GetThreeDCardSessionResultResponse) {
    }

    private fun handleGetThreeDPaymentSessionResultResponse(response: GetThreeDPaymentSessionResultResponse) {
        // Any other step is ignored, so polling goes on until step 3 or the timeout. On step 3
        // both the in-flight request and the repeating poll are stopped before finishing, so no
        // later response or tick runs against a closing screen.
        if (response.current_step == 3) {
            cancelRequest(ApiEndpoint.GET_THREE_D_PAYMENT_SESSION_RESULT)
            cancelRepeatingAction(this::sendGetThreeDSessionResultRequest)
            sendEvent(EVENT_PAYMENT_SUCCESSFULLY_FOR_UNPAID_INVOICES)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun sendGetThreeDPaymentSessionResultRequest() {
        val request = GetThreeDPaymentSessionResultRequest()
        request.threeDSessionId = mThreeDSessionId
        request.msisdn = ProfileSync.getInstance().phoneNumber
        request.showAutoServerErrorMessageAllowed = false
        sendRequest(request, false)
    }

    /**
     * Tick of the repeating action. It is skipped while any dialog is open, and only payment flows
     * poll, so a card flow ends only through the web callback or the timeout.
     */
    internal fun sendGetThreeDSessionResultRequest() {
        if (activeDialogs.size == 0) if (mIsCalledFromPayment == true) sendGetThreeDPaymentSessionResultRequest()
    }

    /**
     * Hides the web view behind the timeout dialog. Pressing OK returns RESULT_CANCELED with no
     * result code extra.
     */
    internal fun showTimeout() {
        binding.webView.setVisibility(View.GONE)
        val messageDialog = MessageDialog()
        messageDialog.setMessage(getString(R.string.three_d_callback_activity_timeout_message))
        messageDialog.setPositiveButton(getString(R.string.ok_button)) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        messageDialog.show(activity)
    }

    override fun assignObjects() {
        super.assignObjects()
        mThreeDSessionId = getStringArg(EXTRA_THREE_D_SESSION_ID)
        mIsCalledFromPayment = getBooleanArg(EXTRA_IS_CALLED_PAYMENT)
    }

    /**
     * Only successful responses are dispatched. A failed status poll is dropped, and the next tick
     * asks again.
     */
    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        if (endpoint === ApiEndpoint.GET_THREE_D_CARD_SESSION_RESULT && success) handleGetThreeDCardSessionResultResponse(baseResponse as GetThreeDCardSessionResultResponse)
        else if (endpoint === ApiEndpoint.GET_THREE_D_PAYMENT_SESSION_RESULT && success) handleGetThreeDPaymentSessionResultResponse(baseResponse as GetThreeDPaymentSessionResultResponse)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // Polling and the timeout start together here. The poll is passed as the same method
        // reference that cancelRepeatingAction later uses to stop it.
        invokeRepeatingAction(this::sendGetThreeDSessionResultRequest, 3000, 1500)
        invokeDelayedAction(this::showTimeout, TIMEOUT_DURATION)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun prepareUI() {
        super.prepareUI()
        // JavaScript and DOM storage are turned on for the session page. Long presses are
        // consumed, so no selection or context menu appears.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.setOnLongClickListener { true }
        binding.webView.isLongClickable = false
        binding.webView.webViewClient = CustomWebViewClient()
        // The callback address added here is the prefix that the web client checks in
        // onPageStarted.
        val strUrl = "https://payments.example/web/threedsession?sessionId=" + mThreeDSessionId + "&callbackUrl=https://payments.example/web/callback"
        binding.webView.loadUrl(strUrl)
        // Default result, so leaving the screen without reaching a callback reports cancellation.
        // Each finishing path sets its own result.
        setResult(Activity.RESULT_CANCELED)
    }

    // region Inner classes
    inner class CustomWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Shown on every page start and hidden in onPageFinished, including the callback pages
            // that finish the screen.
            showProgressDialog()
            // Matching is by prefix, so further query parameters after the success flag still
            // match. Pages that match neither prefix only show progress.
            if (url != null && url.startsWith("https://payments.example/web/callback?isthreedoperationsuccessful=true")) {
                // A payment also tells the screens that wait for the event, as the polling path does.
                if (mIsCalledFromPayment == true) sendEvent(EVENT_PAYMENT_SUCCESSFULLY_FOR_UNPAID_INVOICES)
                setResult(Activity.RESULT_OK)
                finish()
            } else if (url != null && url.startsWith("https://payments.example/web/callback?isthreedoperationsuccessful=false")) {
                val uri = Uri.parse(url)
                // Null when the callback carries no resultcode parameter. The extra is then put as
                // null.
                val resultCode = uri.getQueryParameter("resultcode")
                val intent = Intent()
                intent.putExtra(EXTRA_RESULT_CODE, resultCode)
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hideProgressDialog()
        }
    }
    // endregion

}
