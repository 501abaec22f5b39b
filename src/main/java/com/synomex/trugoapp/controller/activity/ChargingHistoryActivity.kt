/*
 * Shows the user's charging history as a paged list, fetched from the CHARGING_HISTORY endpoint
 * and kept in one list that the adapter shares. The first request goes out once the layout is
 * ready, and each load-more callback from the endless recycler view asks for the next page. The
 * response handler replaces the list on page 1 and appends on later pages. A paid-invoice event
 * reloads from page 1, and an empty or failed result shows an empty view whose click opens
 * MainActivity.
 */
package com.synomex.trugoapp.controller.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import api.ApiEndpoint
import app.adapters.TransactionAdapter
import app.ui.ChargingBaseFragment
import app.ui.util.setClickListener
import app.ui.util.setGone
import app.ui.util.setVisible
import com.synomex.trugoapp.controller.dialog.UnpaidInvoicePayBottomSheet
import com.synomex.trugoapp.databinding.ActivityChargingHistoryBinding
import com.synomex.trugoapp.model.entity.Transaction
import com.synomex.trugoapp.model.request.ChargingHistoryRequest
import com.synomex.trugoapp.model.response.ChargingHistoryResponse
import com.synomex.trugoapp.view.widget.EndlessRecyclerView
import base.BaseResponse

class ChargingHistoryActivity :ChargingBaseFragment<ActivityChargingHistoryBinding>(),
    View.OnClickListener, EndlessRecyclerView.LoadMoreListener  {

    /**
     * The same list instance is handed to the adapter in assignObjects, so it is changed in place
     * and followed by notifyDataSetChanged rather than replaced.
     */
    private lateinit var mTransactions: ArrayList<Transaction>
    private lateinit var mAdapter: TransactionAdapter



    companion object {

        fun start(activity: Activity) {
            val intent = Intent(activity, ChargingHistoryActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun assignObjects() {
        super.assignObjects()

        mTransactions = ArrayList()

        mAdapter = TransactionAdapter()
        mAdapter.setItems(mTransactions)
    }


    override fun onClick(view: View?) {
        if (view == binding.llEmptyChargingOperations) {
            MainActivity.start(activity)
        }
    }

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        if (endpoint == ApiEndpoint.CHARGING_HISTORY) {
            handleChargingHistoryResponse(baseResponse, success)
        }
    }

    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        super.onEventReceive(eventId, *args)

        if (eventId == UnpaidInvoicePayBottomSheet.EVENT_PAID) {
            sendChargingHistoryRequest()
        }
    }

    /**
     * HANDLERS

     */

    private fun handleChargingHistoryResponse(baseResponse: BaseResponse?, success: Boolean) {
        // Dropping any pending hide before scheduling a new one leaves a single hide, 1000 ms
        // after the latest response.
        cancelDelayedAction(::hideProgressDialog)
        invokeDelayedAction(::hideProgressDialog, 1000)

        if (success) {
            val response = baseResponse as ChargingHistoryResponse
            // The page number is read back from the request that produced this response, and it
            // decides between replacing and appending.
            val request = response.request as ChargingHistoryRequest

            if (response.transactions == null) {
                binding.llEmptyChargingOperations.setVisible()
                binding.recyclerView.setGone()
            } else if (request.page == 1) {
                if (response.transactions.isEmpty()) {
                    binding.llEmptyChargingOperations.setVisible()
                    binding.recyclerView.setGone()
                } else {
                    mTransactions.clear()
                    mTransactions.addAll(response.transactions)

                    binding.llEmptyChargingOperations.setGone()
                    binding.recyclerView.setVisible()
                    mAdapter.notifyDataSetChanged()
                }
            } else {
                // Later pages only append, so an empty later page adds nothing and leaves the view
                // as it is.
                mTransactions.addAll(response.transactions)
                mAdapter.notifyDataSetChanged()
            }
        } else {
            binding.llEmptyChargingOperations.setVisible()
            binding.recyclerView.setGone()
        }
    }

    /**
     * The page argument is the last loaded page: onLoadMore(2) sends page 3, and the default 0
     * sends page 1, which makes the handler clear the list.
     */
    private fun sendChargingHistoryRequest(page: Int = 0) {
        // Cancelling first keeps a hide scheduled by an earlier response from closing this new
        // dialog.
        cancelDelayedAction(::hideProgressDialog)
        showProgressDialog()

        val request = ChargingHistoryRequest()
        // Server errors are not shown automatically; a failed response shows the empty view
        // instead.
        request.setShowAutoServerErrorMessageAllowed(false)
        request.page = page + 1

        sendRequest(request, false)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        sendChargingHistoryRequest()
    }

    override fun onLoadMore(page: Int) {
        sendChargingHistoryRequest(page)
    }


    override fun prepareUI() {
        super.prepareUI()

        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = mAdapter
    }

    override fun setListeners() {
        super.setListeners()

        binding.llEmptyChargingOperations.setClickListener(this)
        binding.recyclerView.let {
            // Registers this class so that the recycler view's load-more callback reaches
            // onLoadMore.
            it.setCallback(this)
        }
    }
}
