/*
 * Shows a vehicle's name, charging figure and range in a bottom sheet and lets the user add it
 * with a plate or remove it if already saved. setData supplies the vehicle and the saved flag,
 * which refreshUI uses to relabel the button and lock the plate field to the stored plate. The
 * button sends REMOVE_VEHICLE for saved vehicles, or ADD_VEHICLE after a non-empty plate check
 * otherwise. Either success posts the matching event and dismisses the sheet.
 */
package com.synomex.trugoapp.controller.dialog

import android.view.View
import api.ApiEndpoint
import app.ui.BaseActivity
import app.ui.BottomSheetFragment
import app.ui.util.setClickListener
import com.synomex.trugoapp.R
import com.synomex.trugoapp.databinding.BottomSheetVehicleDetailBinding
import com.synomex.trugoapp.model.entity.Vehicle
import com.synomex.trugoapp.model.request.AddVehicleRequest
import com.synomex.trugoapp.model.request.RemoveVehicleRequest
import base.BaseResponse

class VehicleDetailBottomSheet : BottomSheetFragment<BottomSheetVehicleDetailBinding>(),
    View.OnClickListener {
    private var mItem: Vehicle? = null
    /**
     * Null, meaning setData was not called, is treated like false, so the sheet acts in add mode.
     */
    private var mIsSavedVehicle: Boolean? = null

    companion object {
        /**
         * Posted with no data after a successful add, and EVENT_VEHICLE_REMOVED after a successful
         * removal.
         */
        val EVENT_VEHICLE_ADDED = BaseActivity.nextEventId()

        val EVENT_VEHICLE_REMOVED = BaseActivity.nextEventId()
    }

    override fun setListeners() {
        super.setListeners()

        binding.ivClose.setClickListener(this)
        binding.btnAddVehicle.setClickListener(this)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        if (mIsSavedVehicle == true) {
        }
    }

    override fun prepareUI() {
        super.prepareUI()

        refreshUI()
    }

    private fun refreshUI() {
        binding.apply {
            tvVehicleName.text = "${mItem?.make} ${mItem?.model}"
            tvChargingSpeed.text =
                getString(R.string.add_vehicle_bottom_sheet_charging_speed, mItem?.max_battery_kwh)
            // For example, a combined_km of 350 displays as "350 km".
            tvRange.text = "${mItem?.combined_km.toString()} km"

            // Unsaved vehicles keep the layout's default button text and an editable, empty plate
            // field.
            if (mIsSavedVehicle == true) {
                btnAddVehicle.text =
                    getString(R.string.add_vehicle_bottom_sheet_delete_button)
                etPlate.apply {
                    isEnabled = false
                    isFocusable = false
                    isFocusableInTouchMode = false
                    text = mItem?.license_plate_number
                }
            }
        }
    }

    fun setData(item: Vehicle, isSavedVehicle: Boolean): VehicleDetailBottomSheet {
        mItem = item
        mIsSavedVehicle = isSavedVehicle

        return this
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, response: BaseResponse, isSuccess: Boolean) {
        super.onApiResponseReceive(endpoint, response, isSuccess)

        // The event is sent before dismiss, so listeners hear about the change while the sheet
        // still exists.
        if (endpoint == ApiEndpoint.REMOVE_VEHICLE && isSuccess) {
            sendEvent(EVENT_VEHICLE_REMOVED)
            dismiss()
        } else if (endpoint == ApiEndpoint.ADD_VEHICLE && isSuccess) {
            sendEvent(EVENT_VEHICLE_ADDED)
            dismiss()
        }
    }

    override fun onClick(view: View?) {
        binding.apply {
            when (view) {
                ivClose -> {
                    dismiss()
                }

                btnAddVehicle -> {
                    // The same button removes or adds depending on the saved flag set in setData.
                    if (mIsSavedVehicle == true) {
                        sendRemoveVehicleRequest()
                    } else {
                        if (isValid()) {
                            sendAddVehicleRequest()
                        }
                    }
                }
            }
        }
    }

    private fun isValid(): Boolean {
        // The raw text is checked only for emptiness; trimming happens later, when the add request
        // is built.
        if (binding.etPlate.getText().isEmpty()) {
            binding.etPlate.setError("", false)
            return false
        }
        return true
    }

    private fun sendAddVehicleRequest() {
        val request = AddVehicleRequest().apply {
            // The server receives the vehicle id as text together with the trimmed plate.
            ev_id = mItem?.id.toString()
            plate = binding.etPlate.getText().trim()
        }

        sendRequest(request, true)
    }

    private fun sendRemoveVehicleRequest() {
        val request = RemoveVehicleRequest().apply {
            // Removal identifies the saved vehicle by its alias rather than its id or plate.
            alias = mItem?.alias
        }

        sendRequest(request, true)
    }
}
