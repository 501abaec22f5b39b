/*
 * Shows a searchable, paged list of vehicles. Typing schedules a search 1000 ms after the last
 * change, while the keyboard's search action runs one at once. triggerSearch resets the endless
 * scroll listener and requests the first page; onLoadMore asks for later pages through the same
 * sendSearchVehicleRequest. Replies reach handleSearchVehicleResponse, which replaces the list on
 * the first page and appends on later ones. mVehicles is the same list the adapter holds, so
 * changing it and notifying redraws the rows. The screen closes when VehicleDetailBottomSheet
 * reports that a vehicle was added.
 */
package com.synomex.trugoapp.controller.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.synomex.trugoapp.controller.dialog.VehicleDetailBottomSheet
import com.synomex.trugoapp.databinding.ActivityAddVehicleBinding
import com.synomex.trugoapp.model.entity.Vehicle
import com.synomex.trugoapp.model.request.SearchVehicleRequest
import com.synomex.trugoapp.model.response.SearchVehicleResponse
import com.synomex.trugoapp.view.widget.EndlessRecyclerView
import app.ui.util.hideKeyboard
import app.ui.util.setClickListener
import app.adapters.VehicleItemAdapter
import app.ui.BaseActivity
import app.ui.ChargingBaseFragment
import api.ApiEndpoint
import base.BaseResponse

class AddVehicleActivity : ChargingBaseFragment<ActivityAddVehicleBinding>(), View.OnClickListener,
    EndlessRecyclerView.LoadMoreListener {
    /**
     * Both are created in assignObjects and must exist before prepareUI attaches the adapter.
     */
    private lateinit var mAdapter: VehicleItemAdapter
    private lateinit var mVehicles: ArrayList<Vehicle>
    /**
     * Last seen text, so an afterTextChanged call with the same text does not restart the timer.
     */
    private var mInputText = ""

    private var mOnEditorActionListener = object : TextView.OnEditorActionListener {
        override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Other actions return false and are left to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Remove previous delayed action if exists
                cancelDelayedAction(this@AddVehicleActivity::triggerSearch)
                triggerSearch()
                context.hideKeyboard(binding.editText)
                binding.editText.clearFocus()
                return true
            }
            return false
        }
    }

    private val mTextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            val inputValue = editable.toString()
            if (inputValue != mInputText) {
                mInputText = inputValue
                binding.tvEdittextHint.visibility = if (mInputText.isBlank()) View.VISIBLE else View.GONE
                cancelDelayedAction(this@AddVehicleActivity::triggerSearch)
                // Cancelling first means fast typing yields one search; typing "abc" quickly fires
                // once, 1000 ms after the "c".
                invokeDelayedAction(this@AddVehicleActivity::triggerSearch, 1000)
            }
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

        }

    }

    private fun handleSearchVehicleResponse(response: SearchVehicleResponse) {
        // The cast assumes the reply carries the SearchVehicleRequest that produced it.
        val request = response.request as SearchVehicleRequest
        // Key 1 marks the first page, since sendSearchVehicleRequest sends its argument plus one
        // and triggerSearch passes 0.
        if (request.last_key == 1) {
            // The empty message is set only on the first page; an empty later page leaves it
            // alone.
            binding.tvEmptyListMessage.visibility = if (response.vehicles.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        // A null list leaves the rows unchanged, even on the first page, while an empty first-page
        // list clears them.
        if (response.vehicles != null) {
            if (request.last_key == 1) {
                mVehicles.clear()
            }
            mVehicles.addAll(response.vehicles!!)
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun sendSearchVehicleRequest(lastKey: Int) {
        binding.flProgress.visibility = View.VISIBLE
        val search = binding.editText.text.toString().trim()
        val request = SearchVehicleRequest().apply {
            // A blank or all-space query is sent as null.
            this.search = search.ifEmpty { null }
            // The key sent is one above the argument, e.g. 0 becomes 1.
            last_key = lastKey + 1
        }
        sendRequest(request, false)
    }

    fun triggerSearch() {
        // Touch focus stays off until onClick on editText turns it back on and requests focus.
        binding.editText.isFocusableInTouchMode = false
        binding.editText.clearFocus()
        // The !! requires the recycler's scroll listener to be set; resetting its counters
        // restarts paging for the new query.
        binding.recyclerView.scrollListener!!.apply {
            currentPage = 0
            previousTotal = 0
            loading = true
        }
        sendSearchVehicleRequest(0)
    }

    override fun assignObjects() {
        super.assignObjects()
        mVehicles = arrayListOf()
        mAdapter = VehicleItemAdapter().apply {
            setItems(mVehicles)
        }
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        when (endpoint) {
            ApiEndpoint.SEARCH_VEHICLE -> {
                if (success) {
                    handleSearchVehicleResponse(baseResponse as SearchVehicleResponse)
                }
                // The spinner is hidden whether or not the search succeeded.
                binding.flProgress.visibility = View.GONE
            }

            else -> {}
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.editText -> {
                binding.editText.apply {
                    isFocusableInTouchMode = true
                    requestFocus()
                }
            }
        }
    }

    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        super.onEventReceive(eventId, *args)
        when (eventId) {
            VehicleDetailBottomSheet.EVENT_VEHICLE_ADDED -> {
                finish()
            }
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // The first load uses whatever text the field holds, usually none.
        sendSearchVehicleRequest(0)
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.recyclerView.apply {
            itemAnimator = null
            adapter = mAdapter
        }
        binding.flProgress.visibility = View.GONE
    }

    override fun setListeners() {
        super.setListeners()
        binding.apply {
            editText.setClickListener(this@AddVehicleActivity)
            editText.setOnEditorActionListener(mOnEditorActionListener)
            editText.addTextChangedListener(mTextWatcher)
            recyclerView.setCallback(this@AddVehicleActivity)
            toolbar.setCloseIconAction {
                finish()
            }
        }
    }

    override fun onLoadMore(lastKey: Int) {
        sendSearchVehicleRequest(lastKey)
    }

    companion object {
        private val EXTRA_VEHICLE = BaseActivity.nextExtraId()

        fun start(activity: Activity, vehicle: Vehicle? = null) {
            val intent = Intent(activity, AddVehicleActivity::class.java).apply {
                // The extra is added only for a non-null vehicle.
                vehicle?.also { putExtra(EXTRA_VEHICLE, it) }
            }
            activity.startActivity(intent)
        }
    }
}
