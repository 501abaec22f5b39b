/*
 * Shows a station's details in a bottom sheet that loads them from the server and cross-fades
 * between a collapsed summary and a full-height expanded view. Once the layout is ready it sends a
 * detail request built from the station passed to setStation and the user's coordinates, and keeps
 * a progress frame up until a successful STATION_DETAIL response arrives. That response is stored
 * and handed, with the station, to both layouts. Dragging blends the two layouts by slide offset,
 * settling animates one in and hides the other, and destroying the sheet posts EVENT_CLOSED with
 * the station.
 */
package com.synomex.trugoapp.controller.dialog

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.content.ContextCompat
import api.ApiEndpoint
import app.base2.EventBus
import app.ui.BaseActivity
import app.ui.BottomSheetFragment
import app.ui.util.setGone
import app.ui.util.setVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.synomex.trugoapp.R
import com.synomex.trugoapp.databinding.BottomSheetStationDetailBinding
import com.synomex.trugoapp.model.entity.Station
import com.synomex.trugoapp.model.request.StationDetailRequest
import com.synomex.trugoapp.model.response.StationDetailResponse
import com.synomex.trugoapp.view.layout.stationdetail.StationDetailExpandedLayout
import kotlin.math.roundToInt
import location.LocationFeature
import base.BaseResponse

class StationDetailBottomSheet : BottomSheetFragment<BottomSheetStationDetailBinding>() {
    /**
     * Must be set through setStation before the sheet is shown, because onDestroyed asserts it is
     * non-null; it also supplies the request id and is handed to both layouts.
     */
    private var mStation: Station? = null

    /**
     * Stays null until a successful detail response, so showCollapseView and showExpandView only
     * rebind the layouts after data has arrived.
     */
    private var mResponse: StationDetailResponse? = null

    private var mLocationManager: LocationFeature? = null

    companion object {
        /**
         * Posted from onDestroyed with the station as its only data item.
         */
        val EVENT_CLOSED = BaseActivity.nextEventId()
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        sendStationDetailRequest()
    }

    override fun onEventReceive(eventId: Int, vararg data: Any?) {
        super.onEventReceive(eventId, *data)

        // The expanded layout raises this id from its close control, which closes the whole sheet.
        if (eventId == StationDetailExpandedLayout.CLOSE_ACTION_ID) {
            dismiss()
        }
    }

    override fun onDestroyed() {
        super.onDestroyed()

        sendEvent(EVENT_CLOSED, EventBus.ReceiveType.IMMEDIATELY, mStation!!)
    }

    fun setStation(station: Station): StationDetailBottomSheet {
        mStation = station

        return this
    }

    private fun sendStationDetailRequest() {
        // If the location manager or its coordinate is null, user_lat and user_lon are sent as
        // null.
        val userCoordinate = mLocationManager?.getLocationCoordinates(true)

        val request = StationDetailRequest().apply {
            id = mStation?.id
            user_lat = userCoordinate?.latitude
            user_lon = userCoordinate?.longitude
        }

        sendRequest(request, false)
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, response: BaseResponse, isSuccess: Boolean) {
        super.onApiResponseReceive(endpoint, response, isSuccess)

        if (endpoint == ApiEndpoint.STATION_DETAIL && isSuccess) {
            // Stored so later state changes can rebind the layouts without a new request.
            mResponse = response as StationDetailResponse

            // Only a successful response hides the progress frame; after a failure it stays
            // visible and both layouts stay gone.
            binding.flProgress.setGone()

            binding.chargeDetailCollapsedLayout.setVisible()
            val collapsedLayout = binding.chargeDetailCollapsedLayout
            val collapsedDetail = mResponse!!
            collapsedLayout.station = mStation
            collapsedLayout.stationDetailResponse = collapsedDetail
            // updateViews is queued with post so it runs after the station and response fields are
            // assigned and the view is laid out.
            collapsedLayout.post { collapsedLayout.updateViews() }

            // The expanded layout gets its data now but stays gone until a drag or expand shows
            // it.
            val expandedLayout = binding.chargeDetailExpandedLayout
            val expandedDetail = mResponse!!
            expandedLayout.station = mStation
            expandedLayout.response = expandedDetail
            expandedLayout.post { expandedLayout.updateViews() }
        }
    }

    override fun assignObjects() {
        super.assignObjects()

        mLocationManager = LocationFeature()
    }

    override fun getExpandedHeight(): Int? {
        return MATCH_PARENT
    }

    override fun getCollapsedHeight(): Int? {
        if (context != null) {
            // 215dp in pixels
            return (215 * context!!.resources.displayMetrics.density).roundToInt()
        }

        // With no attached context the collapsed height falls back to 0.
        return 0
    }

    override fun prepareUI() {
        super.prepareUI()

        binding.flProgress.setVisible()

        binding.chargeDetailCollapsedLayout.setGone()
        binding.chargeDetailExpandedLayout.setGone()

        // Without animation the duration is 0, so the expanded layout is hidden at once; mResponse
        // is still null here, so nothing is rebound.
        showCollapseView(false)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        var _slideOffset = slideOffset
        // Offsets below 0 occur when the sheet is dragged below its collapsed height; clamping
        // keeps both alphas between 0 and 1.
        if (_slideOffset < 0) {
            _slideOffset = 0f
        }

        binding.apply {
            // Both layouts are made visible because the state handlers set one of them gone when
            // their fade ends.
            chargeDetailCollapsedLayout.setVisible()
            chargeDetailExpandedLayout.setVisible()
            // For example, an offset of 0.3 gives the collapsed layout alpha 0.7 and the expanded
            // layout and its background alpha 0.3.
            chargeDetailCollapsedLayout.alpha = (1 - _slideOffset)
            chargeDetailExpandedLayout.alpha = _slideOffset
            vBackgroundExpanded.alpha = _slideOffset
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Dragging, settling and other states leave the views as onSlide last set them.
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                showExpandView()
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                showCollapseView(true)
            }
        }
    }

    private fun showCollapseView(anime: Boolean) {
        var _dialog = dialog

        var duration = 0L
        // Only a settled collapse animates; the first call from prepareUI switches instantly.
        if (anime) {
            duration = 250L
        }
        binding.apply {
            // The collapsed state uses a transparent status bar, while the expanded state colors
            // it with the sheet background.
            _dialog?.window?.statusBarColor =
                ContextCompat.getColor(requireContext(), R.color.transparent)

            chargeDetailCollapsedLayout.isClickable = true
            chargeDetailCollapsedLayout.animate().setDuration(duration).alpha(1f).start()

            chargeDetailExpandedLayout.isClickable = false

            val res = mResponse
            if (res != null) {
                chargeDetailCollapsedLayout.station = mStation
                chargeDetailCollapsedLayout.stationDetailResponse = res
                chargeDetailCollapsedLayout.post { chargeDetailCollapsedLayout.updateViews() }
            }

            // The expanded layout is set gone only after its fade ends, so it is removed from
            // layout once fully transparent.
            chargeDetailExpandedLayout.animate().setDuration(duration).alpha(0f).withEndAction {
                chargeDetailExpandedLayout.setGone()
            }.start()
        }
    }

    private fun showExpandView() {
        var _dialog = dialog

        binding.apply {
            _dialog?.window?.statusBarColor =
                ContextCompat.getColor(requireContext(), R.color.bottom_sheet_bg)

            chargeDetailCollapsedLayout.isClickable = false

            val res = mResponse
            if (res != null) {
                chargeDetailExpandedLayout.station = mStation
                chargeDetailExpandedLayout.response = res
                chargeDetailExpandedLayout.post { chargeDetailExpandedLayout.updateViews() }
            }

            // Collapsed and expanded layouts fade over the same 250 ms, crossing over while the
            // expanded one takes clicks.
            chargeDetailCollapsedLayout.animate().setDuration(250).alpha(0f).withEndAction {
                chargeDetailCollapsedLayout.setGone()
            }.start()

            chargeDetailExpandedLayout.isClickable = true
            chargeDetailExpandedLayout.animate().setDuration(250).alpha(1f).start()
        }
    }
}
