/*
 * Account screen that shows the user's profile, invoice profiles and saved vehicles, and lets the
 * user add invoices or vehicles, delete the account or replace the profile photo. When the layout
 * is ready it fires three requests. Every reply arrives in `onApiResponseReceive`, which sends it
 * by endpoint to a handler that fills the binding or one of the adapters. Invoice changes and
 * vehicle events trigger a reload of the matching list. The photo path runs from a tap on
 * `flPhoto` to a camera permission request, then to an image picker, then to `onActivityResult`,
 * which shows the image, broadcasts it and uploads it.
 */
package com.synomex.trugoapp.controller.activity

import app.adapters.InvoiceAdapter
import app.adapters.VehicleAdapter
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import api.ApiEndpoint
import com.synomex.trugoapp.R
import com.synomex.trugoapp.controller.dialog.DeleteAccountDialog
import com.synomex.trugoapp.controller.dialog.VehicleDetailBottomSheet
import com.synomex.trugoapp.databinding.ActivityAccountBinding
import com.synomex.trugoapp.model.request.DeleteAccountRequest
import com.synomex.trugoapp.model.request.GetSavedVehiclesRequest
import com.synomex.trugoapp.model.request.GetUserProfileRequest
import com.synomex.trugoapp.model.request.InvoiceListRequest
import com.synomex.trugoapp.model.request.UpdateUserProfilePictureRequest
import com.synomex.trugoapp.model.response.DeleteAccountResponse
import com.synomex.trugoapp.model.response.GetSavedVehiclesResponse
import com.synomex.trugoapp.model.response.GetUserProfileResponse
import com.synomex.trugoapp.model.response.InvoiceListResponse
import app.base2.EventBus
import app.base2.PermissionManager
import app.core.LoginManager
import invoice.InvoiceIndividualView
import picker.ResultBuilder
import result.ResultCallback
import pickerdialog.CameraPickListener
import pickerdialog.DismissListener
import pickerdialog.GalleryPickListener
import pickerdialog.NegativeClickListener
import pickerdialog.ResultCancelListener
import pickersource.ResultData
import base.BaseResponse
import app.ui.BaseActivity
import app.ui.ChargingBaseFragment
import app.ui.util.setClickListener
import java.io.ByteArrayOutputStream

class AccountActivity : ChargingBaseFragment<ActivityAccountBinding>(),
    View.OnClickListener {
    /**
     * These lateinit fields are created in `assignObjects`. `prepareUI` and `onClick` read them,
     * so using them earlier throws.
     */
    private lateinit var mInvoiceListAdapter: InvoiceAdapter
    private lateinit var mSavedVehicleListAdapter: VehicleAdapter
    private lateinit var mPermissionManager: PermissionManager

    private val mPermissionCallback: PermissionManager.Callback =
        object : PermissionManager.Callback {
            override fun onPermissionsGranted() {
                val activity = getActivity()
                val resultBuilder = ResultBuilder(activity)
                resultBuilder.cropEnabled = true
                // 1024 * 1024 gives 1,048,576 bytes, a 1 MiB limit, and the picked image is capped
                // at 1080 by 1080 pixels.
                resultBuilder.maxSizeBytes = 1024 * 1024L
                resultBuilder.maxWidth = 1080
                resultBuilder.maxHeight = 1080
                // When both camera and gallery are available, a chooser dialog is shown; otherwise
                // the single source opens directly.
                if (resultBuilder.source == ResultData.BOTH) {
                    val resultCallback = ResultCallback(resultBuilder)
                    val layoutView: View = LayoutInflater.from(activity).inflate(
                        R.layout.dialog_choose_app, null
                    )
                    val dialogBuilder = AlertDialog.Builder(activity)
                    dialogBuilder.setTitle(activity.getText(R.string.title_choose_image_provider))
                    dialogBuilder.setView(layoutView)
                    // Cancelling the dialog and pressing its negative button both report to
                    // `resultCallback`, while dismissal uses a listener that has no callback.
                    dialogBuilder.setOnCancelListener(ResultCancelListener(resultCallback))
                    dialogBuilder.setNegativeButton(
                        activity.getText(R.string.action_cancel),
                        NegativeClickListener(resultCallback)
                    )
                    dialogBuilder.setOnDismissListener(DismissListener())
                    val dialog = dialogBuilder.create()
                    dialog.show()
                    val cameraPick = layoutView.findViewById<View>(R.id.lytCameraPick)
                    // Each pick listener receives the dialog so that it can close the dialog once
                    // the user chooses a source.
                    cameraPick.setOnClickListener(CameraPickListener(resultCallback, dialog))
                    val galleryPick = layoutView.findViewById<View>(R.id.lytGalleryPick)
                    galleryPick.setOnClickListener(GalleryPickListener(resultCallback, dialog))
                } else {
                    // Only one image source is configured, so open it directly
                    resultBuilder.launch(2404)
                }
            }

            // Declining the permission, with or without never-ask-again, does nothing.
            override fun onPermissionsDismissed(neverAskAgain: Boolean) {
            }
        }

    /**
     * On success the user is logged out. On failure, code E01 gets its own localized text and
     * every other error shows the server's message. Automatic server error display is turned off
     * for this request, so errors are shown here.
     */
    private fun handleDeleteAccountResponse(response: DeleteAccountResponse, success: Boolean) {
        if (success) {
            LoginManager.getInstance().logout(true)
        } else {
            if (response.getError_code().equals("E01")) {
                val message = getString(R.string.account_activity_delete_account_error_message_e01)
                showResponseMessageAlert(message)
            } else {
                showResponseMessageAlert(response.getErrorMessage(getContext()))
            }
        }
    }

    private fun handleGetSavedVehiclesResponse(response: GetSavedVehiclesResponse) {
        // `submitList` replaces the whole list shown by the adapter with the server's vehicles.
        mSavedVehicleListAdapter.submitList(response.vehicles)
    }

    private fun handleInvoiceListResponse(response: InvoiceListResponse) {
        mInvoiceListAdapter.submitList(response.invoice_profiles)
    }

    private fun handleUserProfileResponse(response: GetUserProfileResponse) {
        binding.tvTelephoneNumber.text = response.getUser_profile()?.getPhone_number()
        binding.tvEmail.text = response.getUser_profile()?.getEmail()
        // The full name is the given name, a space, then the family name.
        binding.tvName.text = response.getUser_profile()?.getName()
            .toString() + " " + response.getUser_profile()?.getFamily_name()
        binding.ivProfile.setImageBitmap(response.getUser_profile()?.getPicture(getActivity()))
    }

    private fun sendDeleteAccountRequest() {
        val request = DeleteAccountRequest()
        request.setShowAutoServerErrorMessageAllowed(false)
        sendRequest(request, true)
    }

    private fun sendGetSavedVehiclesRequest() {
        val request = GetSavedVehiclesRequest()
        sendRequest(request, true)
    }

    private fun sendInvoiceListRequest() {
        val request = InvoiceListRequest()
        sendRequest(request, true)
    }

    private fun sendUpdateUserProfileRequest(imageURI: Uri) {
        // Loads the full-size bitmap from the picked Uri on the calling thread.
        val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, imageURI)

        val outputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        val imageBytes = outputStream.toByteArray()
        // Base64 turns every 3 bytes into 4 characters, and `DEFAULT` adds line breaks, so a
        // 300,000-byte PNG becomes about 400,000 characters.
        val encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT)

        val request = UpdateUserProfilePictureRequest()
        request.setPicture(encodedImage)
        sendRequest(request, true)
    }

    private fun sendUserProfilePictureRequest() {
        val request = GetUserProfileRequest()
        request.setReceiver(this)
        sendRequest(request, true)
    }

    private fun showDeleteAccountDialog() {
        // The delete request is sent only when the user approves in the dialog.
        DeleteAccountDialog().setApproveListener {
            sendDeleteAccountRequest()
        }.show(getActivity())
    }

    override fun assignObjects() {
        super.assignObjects()
        mInvoiceListAdapter = InvoiceAdapter()
        mSavedVehicleListAdapter = VehicleAdapter()
        // Asks for `CAMERA`, with a rationale message; when the permission is granted,
        // `mPermissionCallback` opens the picker.
        mPermissionManager = PermissionManager(
            mPermissionCallback,
            getString(R.string.account_activity_camera_permission_message),
            Manifest.permission.CAMERA
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, returnData: Intent?) {
        super.onActivityResult(requestCode, resultCode, returnData)

        // A cancelled pick changes nothing. The request code is not compared, so any OK result is
        // handled as a picked image, and its Uri must be in `returnData.data`.
        if (resultCode == Activity.RESULT_OK) {
            val imageURI = returnData?.data!!
            binding.ivProfile.setImageURI(imageURI)

            // The photo is broadcast immediately, before the upload, so listeners can show the new
            // image without waiting for the server.
            sendEvent(EVENT_PHOTO_UPDATED, EventBus.ReceiveType.IMMEDIATELY, imageURI)
            sendUpdateUserProfileRequest(imageURI)
        }
    }

    /**
     * Each cast assumes the reply type that matches its endpoint. Every branch except
     * `DELETE_ACCOUNT` acts only on success; the delete handler also needs failures to show
     * errors. A successful save, delete or update of an invoice profile reloads the invoice list.
     */
    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        if (endpoint == ApiEndpoint.INVOICE_LIST && success) {
            handleInvoiceListResponse(baseResponse as InvoiceListResponse)
        } else if (endpoint == ApiEndpoint.SAVE_INVOICE_PROFILE && success) {
            sendInvoiceListRequest()
        } else if (endpoint == ApiEndpoint.DELETE_INVOICE && success) {
            sendInvoiceListRequest()
        } else if (endpoint == ApiEndpoint.UPDATE_INVOICE_PROFILE && success) {
            sendInvoiceListRequest()
        } else if (endpoint == ApiEndpoint.GET_USER_PROFILE && success) {
            handleUserProfileResponse(baseResponse as GetUserProfileResponse)
        } else if (endpoint == ApiEndpoint.DELETE_ACCOUNT) {
            handleDeleteAccountResponse(baseResponse as DeleteAccountResponse, success)
        } else if (endpoint == ApiEndpoint.GET_SAVED_VEHICLES && success) {
            handleGetSavedVehiclesResponse(baseResponse as GetSavedVehiclesResponse)
        }
    }

    /**
     * Views are matched by identity against the binding's views, and unlisted views are ignored.
     */
    override fun onClick(view: View) {
        if (view == binding.btnAddInvoice) {
            InvoiceActivity.start(getActivity())
        } else if (view == binding.btnDeleteAccount) {
            showDeleteAccountDialog()
        } else if (view == binding.flPhoto) {
            mPermissionManager.requestPermissions(true)
        } else if (view == binding.btnAddVehicle) {
            AddVehicleActivity.start(getActivity())
        }
    }

    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        super.onEventReceive(eventId, *args)
        // Both adding and removing a vehicle reload the saved vehicle list from the server.
        if (eventId == VehicleDetailBottomSheet.Companion.EVENT_VEHICLE_ADDED) {
            sendGetSavedVehiclesRequest()
        } else if (eventId == VehicleDetailBottomSheet.Companion.EVENT_VEHICLE_REMOVED) {
            sendGetSavedVehiclesRequest()
        } else if (eventId == InvoiceIndividualView.Companion.saveSuccessMessage) {
            val message = getString(R.string.invoice_activity_saved_invoice_address_alert_message)
            // Shows a confirmation that stays for 3000 ms, which is 3 seconds.
            showInfoLayout(message, 0, 3000L)
        } else if (eventId == InvoiceIndividualView.Companion.updateSuccessMessage) {
            val message = getString(R.string.invoice_activity_updated_invoice_address_alert_message)
            showInfoLayout(message, 0, 3000L)
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // These three requests are independent, and their replies are routed separately in
        // `onApiResponseReceive`.
        sendUserProfilePictureRequest()
        sendInvoiceListRequest()
        sendGetSavedVehiclesRequest()
    }

    override fun prepareUI() {
        super.prepareUI()
        // With no item animator, replacing the list does not animate its rows.
        binding.rvInvoices.setItemAnimator(null)
        binding.rvInvoices.setAdapter(mInvoiceListAdapter)
        binding.rvVehicles.setItemAnimator(null)
        binding.rvVehicles.setAdapter(mSavedVehicleListAdapter)
    }

    override fun setListeners() {
        super.setListeners()
        binding.btnAddInvoice.setClickListener(this)
        binding.btnAddVehicle.setClickListener(this)
        binding.btnDeleteAccount.setClickListener(this)
        binding.flPhoto.setClickListener(this)
    }

    companion object {
        /**
         * `nextEventId` is called once, when the companion is initialised, giving this event an id
         * that stays fixed for the process.
         */
        val EVENT_PHOTO_UPDATED: Int = BaseActivity.nextEventId()

        fun start(activity: Activity) {
            val starter = Intent(activity, AccountActivity::class.java)
            activity.startActivity(starter)
        }
    }
}
