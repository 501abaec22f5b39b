/*
 * Lists the user's payment options as tabs built from one payment aggregator response: cards,
 * fleet balance when fleet entries exist, and gift cards. The request is sent when the layout is
 * ready, and again when a card or gift card is added or a card is deleted. Each response rebuilds
 * the tabs and reselects the previous position. onTabSelected then places the fragment for the
 * chosen tab, built from the stored response.
 */
package com.synomex.trugoapp.controller.activity

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import app.ui.ChargingBaseFragment
import com.google.android.material.tabs.TabLayout
import com.synomex.trugoapp.controller.fragment.paymentoptions.PaymentOptionsForCardFragment
import com.synomex.trugoapp.controller.fragment.paymentoptions.PaymentOptionsForFleetBalanceFragment
import com.synomex.trugoapp.controller.fragment.paymentoptions.PaymentOptionsForGiftCardFragment
import com.synomex.trugoapp.R
import com.synomex.trugoapp.databinding.ActivityPaymentOptionsBinding
import com.synomex.trugoapp.model.request.PaymentAggregatorRequest
import com.synomex.trugoapp.model.response.PaymentAggregatorResponse
import api.ApiEndpoint
import payment.CardPaymentItemView
import base.BaseResponse

class PaymentOptionsActivity : ChargingBaseFragment<ActivityPaymentOptionsBinding>(), TabLayout.OnTabSelectedListener {
    companion object {
        fun start(activity: Activity) {
            Intent(activity, PaymentOptionsActivity::class.java).let {
                activity.startActivity(it)
            }
        }
    }

    /**
     * Guards against registering the activity again on every refresh. Otherwise each tab change
     * would be handled once per earlier response.
     */
    private var mAddedTabListener = false
    /**
     * Holds a position, not a tab id. Without the fleet tab, gift cards sit at position 1 but keep
     * id 2.
     */
    private var mSelectedTabPosition = 0
    private var mPaymentAggregatorResponse: PaymentAggregatorResponse? = null

    private fun handleGetCardsResponse(response: PaymentAggregatorResponse) {
        binding.apply {
            if (mAddedTabListener.not()) {
                tabLayout.addOnTabSelectedListener(this@PaymentOptionsActivity)
                mAddedTabListener = true
            }

            // The response is stored before any tab is added, so onTabSelected, which fires during
            // addTab, reads the new data.
            mPaymentAggregatorResponse = response
            // Adding the first tab below selects it, which resets mSelectedTabPosition, so the
            // position to restore is read first.
            val selectedTabPosition = mSelectedTabPosition

            tabLayout.removeAllTabs()
            tabLayout.newTab().apply {
                text = getString(R.string.payment_options_activity_card_tab_label)
                id = 0
                tabLayout.addTab(this)
            }

            // The fleet tab is added only when fleet_data.data is non-null and has at least one
            // entry.
            if (response.fleet_data?.data.isNullOrEmpty().not()) {
                tabLayout.newTab().apply {
                    text = getString(R.string.payment_options_activity_fleet_balance_tab_label)
                    id = 1
                    tabLayout.addTab(this)
                }
            }

            tabLayout.newTab().apply {
                text = getString(R.string.payment_options_activity_gift_cards_tab_label)
                id = 2
                tabLayout.addTab(this)
            }

            // Example: gift cards was at position 2 and the fleet tab is now gone. getTabAt(2)
            // returns null, so the card tab selected by the first addTab stays selected.
            tabLayout.getTabAt(selectedTabPosition)?.select()
        }
    }

    private fun sendPaymentAggregatorRequest() {
        val request = PaymentAggregatorRequest()
        request.setAutoGoBackAllowedWhenErrorReceived(true)
        request.receiver = this
        // true shows the progress dialog for this request.
        sendRequest(request, true)
    }

    private fun setFragmentToUI(targetFragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            // replace swaps out whatever is in the container, so only one options fragment is
            // shown at a time.
            replace(binding.flFragmentContainer.id, targetFragment, targetFragment.tag)
            commit()
        }
    }

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        isSuccess: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, isSuccess)
        if (endpoint == ApiEndpoint.PAYMENT_AGGREGATOR && isSuccess) {
            handleGetCardsResponse(baseResponse as PaymentAggregatorResponse)
        }
    }

    override fun onEventReceive(id: Int, vararg args: Any?) {
        super.onEventReceive(id, *args)
        when (id) {
            // Each of these events reloads the aggregator data, which rebuilds every tab from the
            // new response.
            AddNewCardActivity.EVENT_NEW_CARD_ADDED,
            CardPaymentItemView.deleteCardMessageCode,
            AddNewGiftCardActivity.EVENT_NEW_GIFT_CARD_ADDED -> sendPaymentAggregatorRequest()
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        sendPaymentAggregatorRequest()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab falls back to position 0.
        mSelectedTabPosition = tab?.position ?: 0
        val tabId = tab?.id

        // The fragment is chosen by tab id, not position. Any id other than 0 or 1, including
        // null, shows the gift card list.
        when (tabId) {
            0 -> setFragmentToUI(PaymentOptionsForCardFragment.getInstance(mPaymentAggregatorResponse?.paycell_data?.card_list))
            1 -> setFragmentToUI(
                PaymentOptionsForFleetBalanceFragment.getInstance(
                    mPaymentAggregatorResponse?.fleet_data?.data
                )
            )

            else -> setFragmentToUI(PaymentOptionsForGiftCardFragment.getInstance(mPaymentAggregatorResponse?.cards_data))
        }
    }

    /**
     * Unselect and reselect do nothing, so reselecting a tab keeps its current fragment.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
