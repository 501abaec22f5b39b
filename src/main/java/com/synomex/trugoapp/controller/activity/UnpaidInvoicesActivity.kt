/*
 * Lists unpaid invoices page by page and keeps an empty-state view in step with the list. Pages
 * are requested through sendUnpaidInvoicesRequest, first from onLayoutReady, then from the
 * recycler's load-more callback, and again after a pay event. handleUnpaidInvoicesResponse uses
 * the request's page number to decide whether to append or replace. mTransactions is the list
 * given to the adapter, and each change to it is followed by notifyDataSetChanged.
 */
package com.synomex.trugoapp.controller.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import api.ApiEndpoint
import base.BaseResponse
import app.adapters.UnpaidInvoiceAdapter
import app.ui.ChargingBaseFragment
import app.ui.util.setClickListener
import app.ui.util.setGone
import app.ui.util.setVisible
import com.synomex.trugoapp.controller.dialog.UnpaidInvoicePayBottomSheet
import com.synomex.trugoapp.databinding.ActivityUnpaidInvoicesBinding
import com.synomex.trugoapp.model.entity.UnpaidInvoice
import com.synomex.trugoapp.model.request.UnpaidInvoicesRequest
import com.synomex.trugoapp.model.response.UnpaidInvoicesResponse
import com.synomex.trugoapp.view.widget.EndlessRecyclerView

class UnpaidInvoicesActivity : ChargingBaseFragment<ActivityUnpaidInvoicesBinding>(), View.OnClickListener, EndlessRecyclerView.LoadMoreListener {

    /**
     * Both lateinit fields are created in assignObjects. prepareUI and the response handler read
     * them, so neither may run before it.
     */
    private lateinit var mTransactions: ArrayList<UnpaidInvoice>
    private lateinit var mAdapter: UnpaidInvoiceAdapter

    private fun handleUnpaidInvoicesResponse(response: UnpaidInvoicesResponse, success: Boolean) {
        if (success) {
            val request = response.request as UnpaidInvoicesRequest
            val transactions = response.transactions
            if (transactions != null) {
                val page = request.page
                // Any page other than 1, or one with no number, appends. Page 1 replaces the list,
                // so a reload after payment starts fresh. Example: onLoadMore(2) sends page 3,
                // which lands here and grows the list.
                if (page == null || page != 1) {
                    mTransactions.addAll(transactions)
                    mAdapter.notifyDataSetChanged()
                } else if (response.transactions!!.isEmpty()) {
                    binding.llEmptyUnpaidInvoices.setVisible()
                    binding.recyclerView.setGone()
                } else {
                    mTransactions.clear()
                    mTransactions.addAll(transactions)
                    binding.llEmptyUnpaidInvoices.setGone()
                    binding.recyclerView.setVisible()
                    mAdapter.notifyDataSetChanged()
                }
            } else {
                binding.llEmptyUnpaidInvoices.setVisible()
                binding.recyclerView.setGone()
            }
        } else {
            // A failed page hides the list and shows the empty state only when no invoices have
            // loaded yet.
            if (mTransactions.isEmpty()) {
                binding.llEmptyUnpaidInvoices.setVisible()
                binding.recyclerView.setGone()
            }
        }
    }

    /**
     * pageIndex counts from zero and the server page counts from one. The default 0 asks for page
     * 1, which the handler treats as a full reload.
     */
    private fun sendUnpaidInvoicesRequest(pageIndex: Int = 0) {
        val request = UnpaidInvoicesRequest()
        request.page = pageIndex + 1
        sendRequest(request, true)
    }

    companion object {

        fun start(activity: Activity) = activity.startActivity(Intent(activity, UnpaidInvoicesActivity::class.java))

    }

    override fun assignObjects() {
        super.assignObjects()
        mTransactions = ArrayList()
        mAdapter = UnpaidInvoiceAdapter()
        mAdapter.setItems(mTransactions)
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        when (endpoint) {
            ApiEndpoint.UNPAID_INVOICES -> handleUnpaidInvoicesResponse(baseResponse as UnpaidInvoicesResponse, success)
            else -> {}
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.llChargingOperations -> ChargingHistoryActivity.start(activity)
            else -> {}
        }
    }

    override fun onEventReceive(eventId: Int, vararg params: Any?) {
        super.onEventReceive(eventId, *params)
        // A paid invoice reloads from page 1, which replaces the list.
        if (eventId == UnpaidInvoicePayBottomSheet.EVENT_PAID) sendUnpaidInvoicesRequest()
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        sendUnpaidInvoicesRequest()
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = mAdapter
    }

    override fun setListeners() {
        super.setListeners()
        binding.llChargingOperations.setClickListener(this)
        // Load-more requests from the recycler arrive in onLoadMore with the page index to fetch.
        binding.recyclerView.setCallback(this)
    }

    override fun onLoadMore(pageIndex: Int) {
        sendUnpaidInvoicesRequest(pageIndex)
    }

}
