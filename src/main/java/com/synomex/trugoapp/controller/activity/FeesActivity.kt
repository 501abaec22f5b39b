package com.synomex.trugoapp.controller.activity

import android.app.Activity
import android.content.Intent
import api.ApiEndpoint
import base.BaseResponse
import app.ui.ChargingBaseFragment
import app.ui.util.formatCurrency
import com.google.android.material.tabs.TabLayout
import com.synomex.trugoapp.R
import com.synomex.trugoapp.databinding.ActivityFeesBinding
import com.synomex.trugoapp.model.entity.Fee
import com.synomex.trugoapp.model.request.FeesRequest
import com.synomex.trugoapp.model.response.FeesResponse

/**
 * Shows the occupation fee for the selected tab. The tab position is used directly as an index
 * into the fee list from the response, so the tab order must match the order of the prices list.
 * Fees are only applied when the fees request succeeds. Until then, or if the list is null, the
 * price text is left untouched.
 */
class FeesActivity : ChargingBaseFragment<ActivityFeesBinding>(),
    TabLayout.OnTabSelectedListener {

    /**
     * Callers open this screen only through start(), which passes no extras.
     */
    companion object {
        // Start Activity Function
        fun start(activity: Activity) {
            // The explicit intent carries no data, and a new prices request is sent from
            // onLayoutReady, so each visit loads fresh fees.
            activity.startActivity(Intent(activity, FeesActivity::class.java))
        }
    }

    // ------------------------------------------- Variables ---------------------------------------------

    // List - Fee Objects
    private var mFees: List<Fee>? = null

    // Number (Integer) Object
    private var mSelectedTabIndex: Int = 0

    // ----------------------------------------- Class Methods -------------------------------------------

    // Handle Fees Response
    private fun handleFeesResponse(response: FeesResponse) {
        // Assign Fees
        mFees = response.prices
        // Refresh
        refresh()
    }


    // Refresh
    private fun refresh() {
        // Choosed Fee
        val choosedFee = mFees?.get(mSelectedTabIndex.toInt())

        // If Choosed Fee Is Found
        choosedFee?.let {
            // Set Occupation Price
            binding.tvOccupationFeePrice.text = formatCurrency(it.occupation_fee, it.currency)
        }
    }

    // Send Prices Request
    private fun sendPricesRequest() {
        // Create Request
        val request = FeesRequest()
        // Auto Finish When Error Received
        request.autoGoBackAllowedWhenErrorReceived = true
        // Send Request
        sendRequest(request, true)
    }
    // ------------------------------------------ Base Activity ------------------------------------------

    // On Api Response Receive
    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean
    ) {
        // Handle Response Locally
        super.onApiResponseReceive(endpoint, baseResponse, success)

        // Split By Endpoint Type
        when (endpoint) {
            // If Response Received For Fees
            ApiEndpoint.FEES -> if (success) handleFeesResponse(baseResponse as FeesResponse)
            // For Other Endpoints
            else -> return
        }
    }

    // ------------------------------------------ Base Fragment ------------------------------------------

    // On Layout Ready
    override fun onLayoutReady() {
        // Handle Layout Ready Locally
        super.onLayoutReady()

        // Send Request For Prices
        sendPricesRequest()
    }

    // ----------------------------------- OnTabSelectedListener Methods ---------------------------------

    // On Tab Selected
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Tab Is Found
        if (tab != null) {
            // Assign Tab Position - Directly
            mSelectedTabIndex = tab.position
            // Refresh Fee Object Change
            refresh()
        }
    }

    // On Tab Unselected
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // No Process
    }

    // On Tab Reselected
    override fun onTabReselected(tab: TabLayout.Tab?) {
        // No Process
    }

    // --------------------------------------- UI Methods -------------------------------------

    // Prepare UI
    override fun prepareUI() {
        // Prepare Locally
        super.prepareUI()

        // Binding
        val b = binding

        // Tab Layout
        b.tabLayout.apply {
            // Add Tab For Devices ------------------ LOCALE
            newTab().apply {
                // This is the only tab added, so the selected index can only ever be 0 and the
                // first fee entry is the one shown. Adding tabs means the prices list needs a
                // matching entry per position.
                text = getString(R.string.fees_activity_tab_trugo_devices)
            }.also { addTab(it) }
        }

        // Tab Layout - Select First Item
        b.tabLayout.getTabAt(0)?.select()
    }

    // Set Listeners
    override fun setListeners() {
        // Set Listeners Locally
        super.setListeners()

        // Tab Layout
        binding.tabLayout.addOnTabSelectedListener(this)
    }
}
