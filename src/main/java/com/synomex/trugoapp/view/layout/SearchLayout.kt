/*
 * Station search panel driven by toolbar events. Entering search mode loads stations and fades in
 * the background and favorites button, leaving it fades them out, and each new query reloads the
 * list. loadStations sends a StationListRequest with the query and, when available, the user's
 * coordinates. The STATION_LIST response fills the adapter and shows or hides the empty-list
 * message. animateFavorites disables and fades the panel, instantly during setup and over 250 ms
 * otherwise, then posts FavoritesAnimator for the remaining steps.
 */
package com.synomex.trugoapp.view.layout

import app.adapters.StationItemAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import api.ApiEndpoint
import app.base.BaseLayout
import com.synomex.trugoapp.controller.activity.MyFavoritesActivity
import com.synomex.trugoapp.databinding.LayoutSearchBinding
import com.synomex.trugoapp.model.request.StationListRequest
import com.synomex.trugoapp.model.response.StationListResponse
import com.synomex.trugoapp.view.layout.toolbar.MainToolbarLayout
import app.view.items.FavoritesAnimator
import app.view.items.StationSearchItemView
import location.GeoPoint
import location.LocationFeature
import base.BaseResponse
import app.ui.util.setClickListener

class SearchLayout : BaseLayout<LayoutSearchBinding>, View.OnClickListener {

    companion object {

        const val DEFAULT_EVENT_CODE = 0
    }

    // Properties
    private var locationProvider: LocationFeature? = null
    /**
     * Display height in pixels, set in setupViews; internal rather than private, so other code in
     * the module can read it.
     */
    internal var screenHeight = 0f
    private lateinit var mAdapter: StationItemAdapter
    private var searchQuery : String? = null


    // Constructors
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun loadStations() {
        // Without a location provider the request is sent with null latitude and longitude.
        var location: GeoPoint? = null
        if (locationProvider != null) {
            location = locationProvider!!.getLocationCoordinates(true)
        }
        val spec = StationListRequest()
        // With this layout as receiver, the result comes back through onApiResponseReceive below.
        spec.setReceiver(this)
        spec.setSearch(searchQuery)
        spec.setUser_lat(location?.latitude)
        spec.setUser_lon(location?.longitude)
        sendRequest2(spec, true)
    }

    fun animateFavorites(value: Boolean) {
        // Setup passes false, so the panel starts hidden with no visible animation; user actions
        // pass true for a 250 ms fade.
        val durationMillis = if (value) 250L else 0L

        // The button is disabled while it fades out and is only enabled again when search mode
        // turns on.
        binding.llShowFavorites.isEnabled = false
        binding.vBackground.animate()
            .setDuration(durationMillis)
            .alpha(0f)
            .start()
        binding.llShowFavorites.animate()
            .setDuration(durationMillis)
            .alpha(0f)
            .start()
        binding.tvEmptyList.visibility = View.GONE

        post(FavoritesAnimator(binding, durationMillis, this))
    }

    override fun setupViews() {
        locationProvider = LocationFeature()
        mAdapter = StationItemAdapter()
        screenHeight = context.resources.displayMetrics.heightPixels.toFloat()
    }

    override fun setupListeners() {
        // Starts with the favorites panel hidden at once.
        animateFavorites(false)
        // Without an item animator, each new result list replaces the old one with no change
        // animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = mAdapter
    }

    override fun observeData() {
        binding.llShowFavorites.setClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v === binding.llShowFavorites) {
            MyFavoritesActivity.start(getActivity())
        }
    }

    override fun onEventReceive(what: Int, vararg params: Any?) {
        super.onEventReceive(what, *params)
        if (what == MainToolbarLayout.EVENT_SEARCH_MODE) {
            // The event must carry a Boolean first argument; a missing or differently typed
            // argument makes this line throw.
            if (params[0] as Boolean) {
                // Load stations
                loadStations()

                // Animate favorites
                binding.llShowFavorites.isEnabled = true
                binding.tvEmptyList.visibility = View.GONE

                binding.vBackground.animate()
                    .setDuration(250L)
                    .alpha(1f)
                    .start()
                binding.llShowFavorites.animate()
                    .setDuration(250L)
                    .alpha(1f)
                    .start()
                binding.recyclerView.animate()
                    .setDuration(250L)
                    .translationY(0f)
                    .start()
            } else {
                animateFavorites(true)
            }
        } else if (what == MainToolbarLayout.EVENT_SEARCH_TEXT) {
            // A null query argument makes this non-null cast throw, so the toolbar has to send a
            // String.
            searchQuery = params[0] as String

            // Load stations
            loadStations()
        } else if (what == StationSearchItemView.clickActionId) {
            // Selecting a station hides the panel, just like leaving search mode.
            animateFavorites(true)
        }
    }

    override fun onApiResponseReceive(type: ApiEndpoint, response: BaseResponse, successful: Boolean) {
        super.onApiResponseReceive(type, response, successful)
        if (type === ApiEndpoint.STATION_LIST) {
            if (successful) {
                val stationListResponse = response as StationListResponse
                // The adapter shows sortedList, while the empty-list check below looks at
                // stations.
                mAdapter.submitList(stationListResponse.sortedList)

                binding.tvEmptyList.visibility =
                    if (stationListResponse.stations == null || stationListResponse.stations?.isEmpty() == true) View.VISIBLE else View.GONE
                // The scroll is posted so it is queued after the new list is submitted, putting
                // each query's results at the top.
                binding.recyclerView.post { binding.recyclerView.scrollToPosition(0) }
            }
        }
    }
}
