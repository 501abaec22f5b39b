/*
 * Shows the user's favorite stations in a list, loaded once the layout is ready. The favorites
 * request reply arrives through onApiResponseReceive and either fills the StationItemAdapter or
 * shows the empty-state block. Tapping a station item, which arrives as the clickActionId event,
 * or tapping the view-stations link closes the screen.
 */
package com.synomex.trugoapp.controller.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import app.adapters.StationItemAdapter
import api.ApiEndpoint
import app.ui.ChargingBaseFragment
import com.synomex.trugoapp.databinding.ActivityMyFavoritesBinding
import com.synomex.trugoapp.model.request.FavoriteListRequest
import com.synomex.trugoapp.model.response.FavoriteListResponse
import app.view.items.StationSearchItemView
import base.BaseResponse
import app.ui.util.setClickListener
import app.ui.util.setGone
import app.ui.util.setVisible

class MyFavoritesActivity : ChargingBaseFragment<ActivityMyFavoritesBinding>(),View.OnClickListener {

    /**
     * This is lateinit, so assignObjects must run before prepareUI attaches it to the recycler
     * view; otherwise reading it throws.
     */
    private lateinit var mAdapter:StationItemAdapter

    override fun assignObjects() {
        super.assignObjects()
        mAdapter = StationItemAdapter()
    }

    override fun prepareUI() {
        super.prepareUI()
        with(binding) {
            recyclerView.adapter = mAdapter
            // With no item animator, a submitList that replaces rows changes them without
            // animation.
            recyclerView.itemAnimator = null
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.llViewStations.setClickListener(this)
    }

    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        super.onEventReceive(eventId, *args)
        when (eventId) {
            // Any station item click closes this screen, whichever station was tapped.
            StationSearchItemView.clickActionId -> finish()
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        sendFavoriteListRequest()
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        // A failed response is ignored, so the views keep their inflated visibility.
        if (endpoint == ApiEndpoint.FAVORITE_LIST && success) {
            handleFavoriteListResponse(baseResponse as FavoriteListResponse)
        }
    }

    private fun handleFavoriteListResponse(response:FavoriteListResponse) = with(binding) {
        // A null list and an empty list both show the empty-state block and hide the recycler
        // view.
        if (response.stations.isNullOrEmpty()) {
            llEmptyFavorites.setVisible()
            recyclerView.setGone()
        } else {
            llEmptyFavorites.setGone()
            recyclerView.setVisible()
            mAdapter.submitList(response.stations)
        }
    }

    private fun sendFavoriteListRequest() {
        FavoriteListRequest().let { sendRequest(it, true) }
    }

    override fun onClick(view: View?) {
        with(binding) {
            when (view) {
                // The link acts like the back key rather than opening a new screen.
                llViewStations -> triggerBackPress()
            }
        }
    }

    companion object {
        fun start(activity: Activity) {
            Intent(activity, MyFavoritesActivity::class.java).let(activity::startActivity)
        }
    }
}
