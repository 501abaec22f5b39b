/*
 * Lists newly added stations near the user, with a banner that can be closed. After the layout is
 * ready, it reads coordinates from a LocationFeature and sends the new station list request. The
 * reply comes through onApiResponseReceive and either fills the StationAdapter with the response's
 * sortedList or shows the empty-state block. Failed replies are not handled here, because the
 * request allows automatic back navigation on error.
 */
package com.synomex.trugoapp.controller.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import app.adapters.StationAdapter
import api.ApiEndpoint
import app.ui.ChargingBaseFragment
import com.synomex.trugoapp.R
import com.synomex.trugoapp.databinding.ActivityNewStationBinding
import com.synomex.trugoapp.model.request.NewStationListRequest
import com.synomex.trugoapp.model.response.NewStationListResponse
import location.LocationFeature
import base.BaseResponse
import app.ui.util.setClickListener
import app.ui.util.setGone
import app.ui.util.setVisible

class NewStationActivity : ChargingBaseFragment<ActivityNewStationBinding>(),View.OnClickListener {

    private lateinit var mAdapter:StationAdapter
    /**
     * This is nullable and created in assignObjects; a null value makes both coordinates null
     * through the safe calls in sendNewStationListRequest.
     */
    private var mLocationManager: LocationFeature? = null

    override fun assignObjects() {
        super.assignObjects()
        mAdapter = StationAdapter()
        mLocationManager = LocationFeature()
    }

    override fun prepareUI() {
        super.prepareUI()
        with(binding) {
            recyclerView.adapter = mAdapter
            // With no item animator, submitted rows appear without change animations.
            recyclerView.itemAnimator = null
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.ivClose.setClickListener(this)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // The request is sent here, after the layout is ready, so the views it updates already
        // exist.
        sendNewStationListRequest()
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        if (endpoint == ApiEndpoint.NEW_STATION_LIST && success) {
            handleNewStationListResponse(baseResponse as NewStationListResponse)
        }
    }

    private fun handleNewStationListResponse(response:NewStationListResponse) = with(binding) {
        // A null or empty sortedList hides the whole scroll view, including the heading, and shows
        // only the empty-state block.
        if (response.sortedList.isNullOrEmpty()) {
            nestedScrollView.setGone()
            llEmptyNewStations.setVisible()
        } else {
            nestedScrollView.setVisible()
            llEmptyNewStations.setGone()
            tvNewStation.text = getString(R.string.new_station_activity_discover_the_n_count_station_label)
            // Rows appear in the order of sortedList; this screen does not sort them again.
            mAdapter.submitList(response.sortedList)
        }
    }

    private fun sendNewStationListRequest() {
        // Without a known location the request is sent without coordinates
        val currentLocation = mLocationManager?.getLocationCoordinates(true)
        NewStationListRequest().apply {
            user_lat = currentLocation?.latitude
            user_lon = currentLocation?.longitude
            // With this flag the request may leave the screen by itself on an error, so this class
            // handles only the success case.
            autoGoBackAllowedWhenErrorReceived = true
        }.let { sendRequest(it, true) }
    }

    override fun onClick(view: View?) {
        binding.apply {
            when (view) {
                // Closing hides only the banner card; the station list stays visible.
                ivClose -> cvBanner.setGone()
            }
        }
    }

    companion object {
        fun start(activity: Activity) {
            Intent(activity, NewStationActivity::class.java).let(activity::startActivity)
        }
    }
}
