/*
 * Fetches the user's notifications once the layout is ready and shows them in a recycler view, or
 * shows an empty-list message when none arrive. mAdapter is lateinit, created in assignObjects and
 * attached in prepareUI, so assignObjects must run before prepareUI. Only a successful
 * GET_NOTIFICATIONS reply changes the screen.
 */
package com.synomex.trugoapp.controller.activity

import android.content.Intent
import android.view.View
import api.ApiEndpoint
import base.BaseResponse
import app.adapters.NotificationAdapter
import app.ui.ChargingBaseFragment
import app.ui.util.setClickAction
import com.synomex.trugoapp.databinding.ActivityNotificationsBinding
import com.synomex.trugoapp.model.request.GetNotificationsRequest
import com.synomex.trugoapp.model.response.GetNotificationsResponse

class NotificationsActivity : ChargingBaseFragment<ActivityNotificationsBinding>() {

    private lateinit var mAdapter: NotificationAdapter

    private fun handleGetNotificationsResponse(response: GetNotificationsResponse) {
        // Both null and an empty list show the message, and nothing is submitted to the adapter in
        // that case.
        if (response.notifications.isNullOrEmpty()){
            binding.recyclerView.visibility = View.GONE
            binding.llEmptyListMessage.visibility = View.VISIBLE
        }else{
            binding.recyclerView.visibility = View.VISIBLE
            binding.llEmptyListMessage.visibility = View.GONE
            mAdapter.submitList(response.notifications)
        }
    }

    override fun assignObjects() {
        super.assignObjects()
        mAdapter = NotificationAdapter()
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        if (endpoint === ApiEndpoint.GET_NOTIFICATIONS && success){
            handleGetNotificationsResponse(baseResponse as GetNotificationsResponse)
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        sendRequest(GetNotificationsRequest(), true)
    }

    override fun prepareUI() {
        super.prepareUI()
        val locBinding = binding
        locBinding.recyclerView.adapter = mAdapter
        // With the animator removed, rows that change on submitList appear without change
        // animations.
        locBinding.recyclerView.itemAnimator = null
    }

    override fun setListeners() {
        super.setListeners()
        // The button in the empty-list message closes this screen.
        binding.llStartToUseButton.setClickAction {
            finish()
        }
    }

    companion object {
        /**
         * The given ChargingBaseFragment is both the Intent's context and the caller of
         * startActivity.
         */
        fun start(activity: ChargingBaseFragment<*>) {
            activity.startActivity(Intent(activity, NotificationsActivity::class.java))
        }
    }

}
