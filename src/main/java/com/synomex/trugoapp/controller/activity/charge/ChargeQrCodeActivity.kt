/*
 * Lets the user give a charging connector code by scanning a QR code or typing it, checks the code
 * with the server, and opens the payment screen when the connector is available. The base class
 * lifecycle hooks set things up in order: assignObjects builds the camera permission manager,
 * createViews adds the QR reader, setListeners wires the text, click and keyboard listeners, and
 * onLayoutReady asks for the camera permission, whose grant starts scanning. Scanned codes come in
 * through onEventReceive, fill the input and go to sendCheckConnectorRequest. The keyboard flag is
 * shared: while the keyboard is open, scans are ignored and the QR area is hidden.
 */
package com.synomex.trugoapp.controller.activity.charge

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import api.ApiEndpoint
import app.ui.ChargingBaseFragment
import com.synomex.trugoapp.R
import com.synomex.trugoapp.controller.activity.SupportCenterActivity
import com.synomex.trugoapp.databinding.ActivityChargeQrCodeBinding
import com.synomex.trugoapp.databinding.LayoutQrCodeReaderBinding
import com.synomex.trugoapp.model.request.CheckConnectorRequest
import com.synomex.trugoapp.model.response.CheckConnectorResponse
import dialog.MessageDialog
import base.BaseResponse
import app.base2.PermissionManager
import app.view.items.QrCodeReaderLayout
import app.ui.util.setClickListener
import app.ui.util.setGone
import app.ui.util.setVisible

class ChargeQrCodeActivity : ChargingBaseFragment<ActivityChargeQrCodeBinding>(), View.OnClickListener
{
    // Written only by onKeyboardVisibilityChange and read by onEventReceive to drop scans while
    // the user is typing.
    private var mIsKeyboardVisible = false

    // Stays null until createViews runs, so every use goes through a safe call.
    private var qrCodeReaderLayout: QrCodeReaderLayout? = null

    private lateinit var mPermissionManager: PermissionManager

    companion object
    {
        fun start(activity: Activity)
        {
            val intent = Intent(activity, ChargeQrCodeActivity::class.java)
            activity.startActivity(intent)
        }
    }

    // Each branch checks isDestroyed first so the binding is not touched after teardown; a grant
    // also starts the reader, because scanning does not begin anywhere else at startup.
    private val mPermissionCallback = object : PermissionManager.Callback
    {
        override fun onPermissionsDismissed(permissionsWithNeverAskStatus: Boolean)
        {
            if (!isDestroyed)
            {
                binding.tvOr.setGone()
                binding.tvEnterStationCode.setGone()
            }
        }

        override fun onPermissionsGranted()
        {
            if (!isDestroyed)
            {
                binding.tvOr.setVisible()
                binding.tvEnterStationCode.setVisible()

                qrCodeReaderLayout?.startScanning()
            }
        }
    }

    // Global layout fires on every layout pass, so the listener keeps its own open state and
    // reports only changes.
    private fun setKeyboardVisibilityListener() {
        val activityRootView = findViewById<ViewGroup>(android.R.id.content)
        val contentView = activityRootView.getChildAt(0)
        contentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            private val defaultKeyboardHeight = 100
            private val estimatedKeyboardHeight = defaultKeyboardHeight + 48
            private val rect: Rect = Rect()
            private var isKeyboardAlreadyOpen = false
            override fun onGlobalLayout() {
                // The 148 dp threshold becomes pixels here; at density 3.0 it is 444 px, so a 2400
                // px root with a 1500 px visible frame gives a difference of 900 and counts as
                // open.
                val DEFAULT_KEYBOARD_HEIGHT = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    estimatedKeyboardHeight.toFloat(), contentView.resources.displayMetrics).toInt()
                contentView.getWindowVisibleDisplayFrame(rect)
                // The keyboard counts as open when it hides at least the estimated keyboard height of the root view
                val heightDiff: Int = contentView.rootView.height - (rect.bottom - rect.top)
                val isKeyboardNowOpen: Boolean = heightDiff >= DEFAULT_KEYBOARD_HEIGHT
                if (isKeyboardNowOpen == isKeyboardAlreadyOpen) {
                    return
                }
                isKeyboardAlreadyOpen = isKeyboardNowOpen
                onKeyboardVisibilityChange(isKeyboardNowOpen)
            }
        })
    }

    private fun onKeyboardVisibilityChange(isKeyboardVisible: Boolean) {
        mIsKeyboardVisible = isKeyboardVisible
        // Typing mode swaps the QR area for a spacer, and closing the keyboard swaps them back.
        binding.vSpace.visibility = if (isKeyboardVisible) View.VISIBLE else View.GONE
        binding.llQr.visibility = if (isKeyboardVisible) View.GONE else View.VISIBLE
    }

    override fun assignObjects()
    {
        super.assignObjects()

        // Built here because it needs string resources; the lateinit must be set before
        // onLayoutReady calls requestPermissions.
        mPermissionManager = PermissionManager(mPermissionCallback, getString(R.string.charge_qr_code_activity_camera_permission_message), Manifest.permission.CAMERA)
    }

    override fun createViews()
    {
        super.createViews()

        qrCodeReaderLayout = QrCodeReaderLayout(activity)
        binding.flQrCodeReaderContainer.addView(qrCodeReaderLayout)
    }

    override fun onApiResponseReceive(apiEndpoint: ApiEndpoint, response: BaseResponse, success: Boolean)
    {
        super.onApiResponseReceive(apiEndpoint, response, success)

        if (apiEndpoint == ApiEndpoint.CHECK_CONNECTOR)
        {
            if (success)
            {
                // Comparing with true treats a null availability the same as unavailable.
                if ((response as CheckConnectorResponse).isAvailable == true)
                {
                    // Sends the same trimmed text the request used; the button stays disabled from
                    // sendCheckConnectorRequest until the delayed refresh one second later.
                    ChargePaymentActivity.start(activity, binding.etCodeInput.text.toString().trim())

                    invokeDelayedAction(
                        { this.refreshButton() }, 1000)
                }
                else
                {
                    // Resumes the reader and re-enables the button, since sending the request
                    // disabled it.
                    qrCodeReaderLayout?.startScanning()

                    refreshButton()

                    val messageDialog = MessageDialog()
                    messageDialog.setMessage(getString(R.string.e0007))
                    messageDialog.setPositiveButton(getString(R.string.ok_button), null)
                    messageDialog.show(activity)
                }
            }
            else
            {
                // A failed check shows the inline invalid-code text instead of a dialog; the text
                // watcher hides it again on the next edit.
                qrCodeReaderLayout?.startScanning()

                refreshButton()

                binding.tvInvalidCodeMessage.setVisible()
            }
        }
    }

    override fun prepareUI()
    {
        super.prepareUI()

        refreshButton()

        binding.ilSupport.visibility = View.GONE
        binding.flSupport.visibility = View.GONE
    }

    override fun setListeners()
    {
        super.setListeners()

        binding.etCodeInput.addTextChangedListener(mTextWatcher)

        binding.llGoToSupportCenter.setClickListener(this)
        binding.btnApprove.setClickListener(this)

        setKeyboardVisibilityListener()
    }

    override fun onClick(view: View?)
    {
        when (view)
        {
            binding.llGoToSupportCenter ->
            {
                SupportCenterActivity.start(activity)
            }
            binding.btnApprove ->
            {
                sendCheckConnectorRequest()
            }
        }
    }

    override fun onDestroyed()
    {
        super.onDestroyed()

        // Pauses the camera barcode view so it does not keep running after the screen is
        // destroyed.
        qrCodeReaderLayout?.let {
            (it.binding as LayoutQrCodeReaderBinding).barcodeView.barcodeView.pause()
        }
    }

    override fun onEventReceive(eventCode: Int, vararg arguments: Any?)
    {
        super.onEventReceive(eventCode, *arguments)

        when(eventCode)
        {
            QrCodeReaderLayout.MESSAGE_CODE_QR_CODE_RECEIVED ->
            {
                // With the keyboard open, a scan never overwrites what is being typed; scanning
                // just resumes.
                if (!mIsKeyboardVisible)
                {
                    val qrCode = arguments[0] as String
                    // A repeat of the code already in the field is not sent again. For example,
                    // scanning "A1" twice sends one request, then scanning resumes.
                    if (qrCode != binding.etCodeInput.text.toString())
                    {
                        // setText fires the text watcher, which enables the button, and the
                        // following send disables it again.
                        binding.etCodeInput.setText(qrCode)

                        sendCheckConnectorRequest()
                    }
                    else
                    {
                        qrCodeReaderLayout?.startScanning()
                    }
                }
                else
                {
                    qrCodeReaderLayout?.startScanning()
                }
            }
        }
    }

    override fun onLayoutReady()
    {
        super.onLayoutReady()

        // The true argument is passed on to the permission manager as given.
        mPermissionManager.requestPermissions(true)
    }

    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            binding.tvInvalidCodeMessage.setGone()

            refreshButton()
        }
    }

    private fun refreshButton()
    {
        // Whitespace-only input such as "  " trims to empty and leaves the button disabled.
        binding.btnApprove.isEnabled = binding.etCodeInput.text.toString().trim().isNotEmpty()
    }

    private fun sendCheckConnectorRequest()
    {
        // Disabled to block double submits; onApiResponseReceive re-enables it through
        // refreshButton.
        binding.btnApprove.isEnabled = false

        val checkConnectorRequest = CheckConnectorRequest()
        // Server errors are not shown automatically, so the failure branch of onApiResponseReceive
        // can show its own inline message.
        checkConnectorRequest.showAutoServerErrorMessageAllowed = false
        checkConnectorRequest.connector_id = binding.etCodeInput.text.toString().trim()

        sendRequest(checkConnectorRequest, true)
    }
}
