/*
 * Lets the user choose how to pay for a charging session at the connector identified by a QR code,
 * then starts the session. When the layout is ready it sends three requests: payment options
 * (cards, gift cards, fleets), invoice profiles and a station price summary. onApiResponseReceive
 * routes each successful response to a handler that fills the selection state and the views. User
 * clicks and tab changes update mSelectedPaymentType, which decides which section is expanded,
 * which price is requested and which ids go into the start request. A successful start opens
 * ChargingActivity with the returned transaction id, and events from the add-card, gift-card and
 * invoice screens trigger reloads.
 */
package com.synomex.trugoapp.controller.activity.charge

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.synomex.trugoapp.R
import com.synomex.trugoapp.controller.activity.AddNewCardActivity
import com.synomex.trugoapp.controller.activity.AddNewGiftCardActivity
import com.synomex.trugoapp.controller.activity.InvoiceActivity
import com.synomex.trugoapp.databinding.ActivityChargePaymentBinding
import com.synomex.trugoapp.model.entity.Card
import com.synomex.trugoapp.model.entity.CardsData
import com.synomex.trugoapp.model.entity.FleetItem
import com.synomex.trugoapp.model.entity.Invoice
import com.synomex.trugoapp.model.request.InvoiceListRequest
import com.synomex.trugoapp.model.request.PaymentAggregatorRequest
import com.synomex.trugoapp.model.request.StartChargingRequest
import com.synomex.trugoapp.model.request.StationBriefRequest
import com.synomex.trugoapp.model.response.InvoiceListResponse
import com.synomex.trugoapp.model.response.PaymentAggregatorResponse
import com.synomex.trugoapp.model.response.StartChargingResponse
import com.synomex.trugoapp.model.response.StationBriefResponse
import app.core.DropdownPopup
import app.ui.BaseActivity
import app.ui.ChargingBaseFragment
import app.ui.util.formatCurrency
import app.ui.util.setClickListener
import app.ui.util.setGone
import app.ui.util.setVisible
import api.ApiEndpoint
import invoice.InvoiceIndividualView
import kotlin.math.abs
import base.BaseResponse
import payment.CardPaymentItemView

/**
 * Keeps the response objects and the current selections in fields so the click handlers, the
 * refresh methods and sendStartChargingRequest all read the same state.
 */
class ChargePaymentActivity : ChargingBaseFragment<ActivityChargePaymentBinding>(), View.OnClickListener, TabLayout.OnTabSelectedListener {
    /**
     * Connector code passed to start; it is sent as connector_id in every station brief request
     * and as qr when charging starts.
     */
    private var mQrCode: String? = null
    private var mPaymentAggregatorResponse: PaymentAggregatorResponse? = null
    private var mInvoiceListResponse: InvoiceListResponse? = null
    private var mSelectedCard: Card? = null
    private var mSelectedGiftCard: CardsData? = null
    private var mSelectedFleet: FleetItem? = null
    private var mSelectedInvoice: Invoice? = null
    /**
     * Holds one of the PAYMENT_TYPE_* constants; each of refreshUI, sendStationBriefRequest and
     * sendStartChargingRequest branches on it.
     */
    private var mSelectedPaymentType = PAYMENT_TYPE_CREDIT_CARD
    /**
     * Remembered across tab rebuilds so refreshFleetTabLayoutUI can reselect the tab the user was
     * on after it recreates the tabs.
     */
    private var mSelectedTabPosition = TAB_POSITION_PAY_WITH_CARD
    /**
     * Guards against registering this screen as a tab listener again on every payment options
     * reload, which would deliver each tab selection more than once.
     */
    private var mAddedTabListener = false

    override fun assignObjects() {
        super.assignObjects()

        // Reads the value stored under the same key that start writes, so the two must keep using
        // EXTRA_QR_CODE.
        mQrCode = getStringArg(EXTRA_QR_CODE)
    }

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        isSuccess: Boolean
    ) {
        // Failed responses go only to the base class; none of the branches below run for them.
        super.onApiResponseReceive(endpoint, baseResponse, isSuccess)
        // Each cast relies on the endpoint matching its response type, so a new endpoint needs its
        // own branch rather than reuse of an existing cast.
        if (endpoint == ApiEndpoint.STATION_BRIEF && isSuccess) {
            handleStationBriefResponse(baseResponse as StationBriefResponse)
        } else if (endpoint == ApiEndpoint.PAYMENT_AGGREGATOR && isSuccess) {
            handlePaymentAggregatorResponse(baseResponse as PaymentAggregatorResponse?)
        } else if (endpoint == ApiEndpoint.INVOICE_LIST && isSuccess) {
            handleInvoiceListResponse(baseResponse as InvoiceListResponse)
        } else if (endpoint == ApiEndpoint.START_CHARGING && isSuccess) {
            ChargingActivity.start(
                getActivity(),
                (baseResponse as StartChargingResponse).transaction_id
            )
        }
    }

    /**
     * Fills the station name and the regular price, then shows the discounted price with a strike
     * line only when it is meaningful.
     */
    private fun handleStationBriefResponse(stationBriefResponse: StationBriefResponse) {
        val binding = getBinding()

        binding.tvStationName.text = stationBriefResponse.station_name
        binding.tvElectricityPrice.text =
            formatCurrency(this, stationBriefResponse.price, stationBriefResponse.currency)
        // The discounted price is only shown when it really differs from the regular price
        if (stationBriefResponse.discounted_price != null
            && stationBriefResponse.discounted_price != 0.0 && !(abs(
                stationBriefResponse.discounted_price!! - stationBriefResponse.price!!
            ) < 0.01)
        ) {
            binding.tvDiscountedPrice.visibility = View.VISIBLE
            binding.vPriceStroke.visibility = View.VISIBLE
            binding.tvDiscountedPrice.text = formatCurrency(
                this,
                stationBriefResponse.discounted_price, stationBriefResponse.currency
            )
        } else {
            binding.tvDiscountedPrice.visibility = View.GONE
            binding.vPriceStroke.visibility = View.GONE
        }
    }

    /**
     * Stores the payment options and preselects the first fleet, so each reload (for example after
     * a card is added) resets the fleet choice to the first entry.
     */
    private fun handlePaymentAggregatorResponse(paymentAggregatorResponse: PaymentAggregatorResponse?) {
        val binding = getBinding()

        mPaymentAggregatorResponse = paymentAggregatorResponse
        mSelectedFleet = paymentAggregatorResponse?.fleet_data?.data?.firstOrNull()

        // refreshUI also resets the selected card or gift card to the first one in the new lists,
        // discarding an earlier dropdown pick.
        refreshUI()
        refreshFleetTabLayoutUI()
        refreshSelectedFleet()
    }

    /**
     * With no invoice profiles the picker row is hidden and the add button is styled as the main
     * action; otherwise the first profile is preselected and the button is shown in its lighter
     * colored form.
     */
    private fun handleInvoiceListResponse(invoiceListResponse: InvoiceListResponse) {
        val binding = getBinding()

        mInvoiceListResponse = invoiceListResponse

        if (invoiceListResponse.invoice_profiles.isNullOrEmpty()) {
            setGone(binding.includeInvoice.llInvoiceNotEmpty)
            binding.includeInvoice.btnAddInvoice.setBg(R.drawable.secondary_button_bg)
            binding.includeInvoice.btnAddInvoice.setIcon(R.drawable.add_credit_card_icon)
            binding.includeInvoice.btnAddInvoice.setTextColor(
                ContextCompat.getColor(
                    getContext(),
                    R.color.text
                )
            )
        } else {
            mSelectedInvoice = invoiceListResponse.invoice_profiles?.firstOrNull()
            binding.includeInvoice.tvInvoiceAlias.text = mSelectedInvoice?.alias
            setVisible(binding.includeInvoice.llInvoiceNotEmpty)
            binding.includeInvoice.btnAddInvoice.setBg(null)
            binding.includeInvoice.btnAddInvoice.setIcon(R.drawable.add_credit_card_icon_colored)
            binding.includeInvoice.btnAddInvoice.setTextColor(
                ContextCompat.getColor(
                    getContext(),
                    R.color.primary
                )
            )
        }
    }

    /**
     * All clickable views share this screen as listener; onClick tells them apart by identity.
     */
    override fun setListeners() {
        super.setListeners()
        val binding = getBinding()

        setClickListener(binding.btnStartCharge, this)

        setClickListener(binding.includeCard.rbPayWithCard, this)
        setClickListener(binding.includeCard.llPayWithCardSelect, this)
        setClickListener(binding.includeCard.btnNewCard, this)

        setClickListener(binding.includeGiftCard.rbPayWithGiftCard, this)
        setClickListener(binding.includeGiftCard.llPayWithGiftCardSelect, this)
        setClickListener(binding.includeGiftCard.btnAddGiftCard, this)

        setClickListener(binding.includeInvoice.llInvoiceSelect, this)
        setClickListener(binding.includeInvoice.btnAddInvoice, this)

        setClickListener(binding.includeFleet.llFleetSelect, this)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        // The three requests below go out together and their responses may arrive in any order, so
        // each handler only touches its own views and fields.
        showProgressDialog()

        sendPaymentAggregatorRequest()
        sendInvoiceListRequest()
        sendStationBriefRequest()
    }

    override fun onClick(v: View?) {
        val binding = getBinding()

        // The start request uses whatever is currently selected; null selections are sent as null
        // fields.
        if (v == binding.btnStartCharge) {
            sendStartChargingRequest()
        } else if (v == binding.includeCard.rbPayWithCard) {
            // Only a real change of payment type refreshes the sections and requests a new price,
            // so tapping an already checked radio button does nothing.
            if (mSelectedPaymentType != PAYMENT_TYPE_CREDIT_CARD) {
                mSelectedPaymentType = PAYMENT_TYPE_CREDIT_CARD
                refreshUI()
                sendStationBriefRequest()
            }
        } else if (v == binding.includeCard.llPayWithCardSelect) {
            // The dropdown index is used on both the alias list and card_list, so the two lists
            // must keep the same order and length.
            val cards = mPaymentAggregatorResponse?.paycell_data?.card_list
            val cardNames = mPaymentAggregatorResponse?.paycell_data?.cardAliasList?.toList()
            if (cardNames != null) {
                DropdownPopup().showDropdown(binding.includeCard.llPayWithCardSelect, cardNames) {
                    binding.includeCard.tvPayWithCardName.text = cardNames[it]
                    mSelectedCard = cards?.get(it)
                }
            }
        } else if (v == binding.includeCard.btnNewCard) {
            AddNewCardActivity.start(getActivity())
        } else if (v == binding.includeGiftCard.rbPayWithGiftCard) {
            if (mSelectedPaymentType != PAYMENT_TYPE_GIFT_CARD) {
                mSelectedPaymentType = PAYMENT_TYPE_GIFT_CARD
                refreshUI()
                sendStationBriefRequest()
            }
        } else if (v == binding.includeGiftCard.llPayWithGiftCardSelect) {
            // Gift card names and cards_data are matched by index, like the card lists above.
            val giftCards = mPaymentAggregatorResponse?.giftCardNames?.toList()
            if (giftCards != null) {
                DropdownPopup().showDropdown(
                    binding.includeGiftCard.llPayWithGiftCardSelect,
                    giftCards
                ) {
                    // The text set here is replaced with the card's campaign_name by
                    // refreshSelectedGiftCard in the next step.
                    binding.includeGiftCard.tvPayWithGiftCardCode.text = giftCards[it]
                    mSelectedGiftCard = mPaymentAggregatorResponse?.cards_data?.get(it)
                    refreshSelectedGiftCard()
                }
            }
        } else if (v == binding.includeGiftCard.btnAddGiftCard) {
            AddNewGiftCardActivity.start(getActivity())
        } else if (v == binding.includeInvoice.llInvoiceSelect) {
            // Unlike the other pickers, the chosen invoice is found by alias rather than by index;
            // with duplicate aliases the first matching profile is taken.
            val invoiceAliases = mInvoiceListResponse?.invoiceAliasList?.toList()
            if (invoiceAliases != null) {
                DropdownPopup().showDropdown(binding.includeInvoice.llInvoiceSelect, invoiceAliases) {
                    binding.includeInvoice.tvInvoiceAlias.text = invoiceAliases[it]
                    mSelectedInvoice = mInvoiceListResponse?.invoice_profiles?.find { invoice ->
                        invoice.alias == invoiceAliases[it]
                    }
                }
            }
        } else if (v == binding.includeInvoice.btnAddInvoice) {
            InvoiceActivity.start(getActivity())
        } else if (v == binding.includeFleet.llFleetSelect) {
            // Fleet names and fleet_data.data are matched by index; refreshSelectedFleet then
            // writes the name and balance for the chosen fleet.
            val fleets = mPaymentAggregatorResponse?.fleet_data?.data
            val fleetNames = mPaymentAggregatorResponse?.fleet_data?.fleetNameList?.toList()
            if (fleetNames != null) {
                DropdownPopup().showDropdown(binding.includeFleet.llFleetSelect, fleetNames) {
                    mSelectedFleet = fleets?.get(it)
                    refreshSelectedFleet()
                }
            }
        }
    }

    override fun onEventReceive(eventCode: Int, vararg data: Any?) {
        super.onEventReceive(eventCode, *data)

        // A saved invoice reloads the profile list, which reselects the first profile; the info
        // message is shown for 3000 ms.
        if (eventCode == InvoiceIndividualView.saveSuccessMessage) {
            sendInvoiceListRequest()
            showInfoLayout(
                getString(R.string.invoice_activity_saved_invoice_address_alert_message),
                0,
                3000L
            )
        } else if (eventCode == InvoiceIndividualView.updateSuccessMessage) {
            // An update only shows the message; the profile list is not reloaded, so the alias
            // shown here can stay as it was.
            showInfoLayout(
                getString(R.string.invoice_activity_updated_invoice_address_alert_message),
                0,
                3000L
            )
        } else if (eventCode == AddNewCardActivity.EVENT_NEW_CARD_ADDED || eventCode == CardPaymentItemView.deleteCardMessageCode) {
            sendPaymentAggregatorRequest()
        } else if (eventCode == AddNewGiftCardActivity.EVENT_NEW_GIFT_CARD_ADDED) {
            sendPaymentAggregatorRequest()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * Any tab other than the first switches to fleet payment; going back to the first tab restores
     * card or gift card from whichever radio button is checked.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val binding = getBinding()

        if (tab?.position != TAB_POSITION_PAY_WITH_CARD) {
            mSelectedPaymentType = PAYMENT_TYPE_FLEET
            setGone(binding.llPayCardView)
            setVisible(binding.flPayWithFleet)
        } else {
            // If neither radio button is checked the type keeps its previous value, which may
            // still be fleet.
            if (binding.includeCard.rbPayWithCard.isChecked) {
                mSelectedPaymentType = PAYMENT_TYPE_CREDIT_CARD
            } else if (binding.includeGiftCard.rbPayWithGiftCard.isChecked) {
                mSelectedPaymentType = PAYMENT_TYPE_GIFT_CARD
            }
            setVisible(binding.llPayCardView)
            setGone(binding.flPayWithFleet)
        }

        // A null tab is stored as position 0, the card tab.
        mSelectedTabPosition = tab?.position ?: 0

        // Requested again because the price depends on the payment type and, for fleets, on the
        // selected fleet.
        sendStationBriefRequest()
    }

    /**
     * Keeps the two radio buttons mutually exclusive by hand and expands only the chosen section;
     * for fleet payment neither branch runs and the card views are left unchanged.
     */
    private fun refreshUI() {
        val binding = getBinding()

        if (mSelectedPaymentType == PAYMENT_TYPE_CREDIT_CARD) {
            setVisible(binding.includeCard.llPayWithCardExpanded)
            binding.includeCard.rbPayWithCard.isChecked = true
            setGone(binding.includeGiftCard.llPayWithGiftCardExpanded)
            binding.includeGiftCard.rbPayWithGiftCard.isChecked = false

            refreshCardUI()
        } else if (mSelectedPaymentType == PAYMENT_TYPE_GIFT_CARD) {
            setVisible(binding.includeGiftCard.llPayWithGiftCardExpanded)
            binding.includeGiftCard.rbPayWithGiftCard.isChecked = true
            setGone(binding.includeCard.llPayWithCardExpanded)
            binding.includeCard.rbPayWithCard.isChecked = false

            refreshGiftCardUI()
        }
    }

    /**
     * With no saved cards the selector and its title are hidden and the add button becomes the
     * main action; otherwise the first card is selected and shown by alias.
     */
    private fun refreshCardUI() {
        val binding = getBinding()

        if (mPaymentAggregatorResponse?.paycell_data?.card_list.isNullOrEmpty()) {
            setGone(binding.includeCard.llPayWithCardSelect)
            setGone(binding.includeCard.tvCreditCardSelectionTitle)
            binding.includeCard.btnNewCard.setBg(R.drawable.secondary_button_bg)
            binding.includeCard.btnNewCard.setIcon(R.drawable.add_credit_card_icon)
            binding.includeCard.btnNewCard.setTextColor(
                ContextCompat.getColor(
                    getContext(),
                    R.color.text
                )
            )
        } else {
            mSelectedCard = mPaymentAggregatorResponse?.paycell_data?.card_list?.firstOrNull()
            binding.includeCard.tvPayWithCardName.text = mSelectedCard?.alias
            setVisible(binding.includeCard.llPayWithCardSelect)
            setVisible(binding.includeCard.tvCreditCardSelectionTitle)
            binding.includeCard.btnNewCard.setBg(null)
            binding.includeCard.btnNewCard.setIcon(R.drawable.add_credit_card_icon_colored)
            binding.includeCard.btnNewCard.setTextColor(
                ContextCompat.getColor(
                    getContext(),
                    R.color.primary
                )
            )
        }
    }

    /**
     * Mirrors refreshCardUI for gift cards; in the non-empty case it preselects the first gift
     * card and leaves the view updates to refreshSelectedGiftCard.
     */
    private fun refreshGiftCardUI() {
        val binding = getBinding()

        if (mPaymentAggregatorResponse?.cards_data.isNullOrEmpty()) {
            setGone(binding.includeGiftCard.llPayWithGiftCardSelect)
            setGone(binding.includeGiftCard.tvGiftCardSelectionTitle)
            setGone(binding.includeGiftCard.tvRemainingTime)
            setGone(binding.includeGiftCard.llBalance)
            binding.includeGiftCard.btnAddGiftCard.setBg(R.drawable.secondary_button_bg)
            binding.includeGiftCard.btnAddGiftCard.setIcon(R.drawable.add_credit_card_icon)
            binding.includeGiftCard.btnAddGiftCard.setTextColor(
                ContextCompat.getColor(
                    getContext(),
                    R.color.text
                )
            )
        } else {
            mSelectedGiftCard = mPaymentAggregatorResponse?.cards_data?.firstOrNull()

            refreshSelectedGiftCard()
        }
    }

    /**
     * Shows the selected gift card's name and balance, switches the add button to its lighter
     * style and updates the expiry line.
     */
    private fun refreshSelectedGiftCard() {
        val binding = getBinding()

        binding.includeGiftCard.tvPayWithGiftCardCode.text = mSelectedGiftCard?.campaign_name
        // A "volume" card shows its balance from payable with the price string; any other type
        // shows power with the kWh string.
        if (mSelectedGiftCard?.type == "volume") {
            binding.includeGiftCard.tvPayWithGiftCardBalance.text =
                getString(
                    R.string.charge_payment_activity_gift_card_balance_price,
                    mSelectedGiftCard?.payable
                )
        } else {
            binding.includeGiftCard.tvPayWithGiftCardBalance.text =
                getString(
                    R.string.charge_payment_activity_gift_card_balance_kwh,
                    mSelectedGiftCard?.power
                )
        }

        setVisible(binding.includeGiftCard.llPayWithGiftCardSelect)
        setVisible(binding.includeGiftCard.tvGiftCardSelectionTitle)
        setVisible(binding.includeGiftCard.llBalance)
        binding.includeGiftCard.btnAddGiftCard.setBg(null)
        binding.includeGiftCard.btnAddGiftCard.setIcon(R.drawable.add_credit_card_icon_colored)
        binding.includeGiftCard.btnAddGiftCard.setTextColor(
            ContextCompat.getColor(
                getContext(),
                R.color.primary
            )
        )

        // Remaining time is given as [days, hours, minutes]
        mSelectedGiftCard?.remainingTimeDaysHoursMins?.let {
            // Only the largest nonzero unit is shown. Example: [2, 5, 30] has 2 days, under 3, so
            // the end date is shown in the warning color; [0, 4, 10] shows "4" hours; [0, 0, 0]
            // hides the line. When the array is null the line keeps its previous state.
            if (it[0] > 0) {
                setVisible(binding.includeGiftCard.tvRemainingTime)
                if (it[0] >= 3) {
                    binding.includeGiftCard.tvRemainingTime.setTextColor(
                        ContextCompat.getColor(
                            getContext(),
                            R.color.text
                        )
                    )
                } else {
                    binding.includeGiftCard.tvRemainingTime.setTextColor(
                        ContextCompat.getColor(
                            getContext(),
                            R.color.warning
                        )
                    )
                }
                binding.includeGiftCard.tvRemainingTime.text =
                    getString(
                        R.string.charge_payment_activity_remaining_time_label_end_date,
                        mSelectedGiftCard?.endDateString
                    )
            } else if (it[1] > 0) {
                setVisible(binding.includeGiftCard.tvRemainingTime)
                binding.includeGiftCard.tvRemainingTime.setTextColor(Color.parseColor("#FF3A5E"))
                binding.includeGiftCard.tvRemainingTime.text = getString(
                    R.string.charge_payment_activity_remaining_time_label_hours,
                    it[1].toString()
                )
            } else if (it[2] > 0) {
                setVisible(binding.includeGiftCard.tvRemainingTime)
                binding.includeGiftCard.tvRemainingTime.setTextColor(Color.parseColor("#FF3A5E"))
                binding.includeGiftCard.tvRemainingTime.text = getString(
                    R.string.charge_payment_activity_remaining_time_label_mins,
                    it[2].toString()
                )
            } else {
                setGone(binding.includeGiftCard.tvRemainingTime)
            }
        }
    }

    /**
     * With no fleets the tab bar is hidden and the price is requested for the current type;
     * otherwise the two tabs are rebuilt and the saved tab reselected.
     */
    private fun refreshFleetTabLayoutUI() {
        val binding = getBinding()

        if (mPaymentAggregatorResponse?.fleet_data?.data.isNullOrEmpty()) {
            setGone(binding.cvTabLayout)
            sendStationBriefRequest()
        } else {
            if (!mAddedTabListener) {
                binding.tabLayout.addOnTabSelectedListener(this)
                mAddedTabListener = true
            }
            setVisible(binding.cvTabLayout)
            // Copied before the tabs are rebuilt: adding the first tab to an empty TabLayout
            // selects it and notifies onTabSelected, which overwrites mSelectedTabPosition with 0.
            val selectedTabPosition = mSelectedTabPosition
            binding.tabLayout.removeAllTabs()

            binding.tabLayout.addTab(
                binding.tabLayout.newTab().setText(
                    getString(R.string.charge_payment_activity_fleet_pay_with_card_tab_name)
                )
            )
            binding.tabLayout.addTab(
                binding.tabLayout.newTab().setText(
                    getString(R.string.charge_payment_activity_fleet_pay_with_fleet_tab_name)
                )
            )
            // If the saved tab is the first one it is already selected, so this select only counts
            // as a reselect; the price request for this path then comes from the onTabSelected
            // call made when the tabs were added.
            binding.tabLayout.getTabAt(selectedTabPosition)?.select()
        }
    }

    /**
     * Individual fleet members see their member_balance and others see the fleet balance; the
     * balance row is visible only for individual members, and with no selected fleet it is hidden.
     */
    private fun refreshSelectedFleet() {
        val binding = getBinding()

        binding.includeFleet.tvFleetName.text = mSelectedFleet?.name
        binding.includeFleet.llBalance.visibility =
            if (mSelectedFleet?.isIndividual == true) View.VISIBLE else View.GONE
        if (mSelectedFleet?.isIndividual == true) {
            binding.includeFleet.tvFleetBalance.text =
                formatCurrency(this, mSelectedFleet?.member_balance, mSelectedFleet?.currency)
        } else {
            binding.includeFleet.tvFleetBalance.text =
                formatCurrency(this, mSelectedFleet?.balance, mSelectedFleet?.currency)
        }
    }

    /**
     * Card payment sends payment_type "credit_card"; fleet payment sends "fleet" plus the selected
     * fleet id; gift card and any other value send only the connector id.
     */
    private fun sendStationBriefRequest() {
        if (mSelectedPaymentType == PAYMENT_TYPE_CREDIT_CARD) {
            val stationBriefRequest = StationBriefRequest()
            stationBriefRequest.connector_id = mQrCode
            stationBriefRequest.payment_type = "credit_card"
            sendRequest(stationBriefRequest, true)
        } else if (mSelectedPaymentType == PAYMENT_TYPE_FLEET) {
            val stationBriefRequest = StationBriefRequest()
            stationBriefRequest.connector_id = mQrCode
            stationBriefRequest.payment_type = "fleet"
            stationBriefRequest.fleet = mSelectedFleet?.fleet_id
            sendRequest(stationBriefRequest, true)
        } else if (mSelectedPaymentType == PAYMENT_TYPE_GIFT_CARD) {
            val stationBriefRequest = StationBriefRequest()
            stationBriefRequest.connector_id = mQrCode
            sendRequest(stationBriefRequest, true)
        } else {
            val stationBriefRequest = StationBriefRequest()
            stationBriefRequest.connector_id = mQrCode
            sendRequest(stationBriefRequest, true)
        }
    }

    /**
     * Server errors for this request are not shown automatically, and the response is addressed to
     * this screen as its receiver.
     */
    private fun sendPaymentAggregatorRequest() {
        val paymentAggregatorRequest = PaymentAggregatorRequest()
        paymentAggregatorRequest.isShowAutoServerErrorMessageAllowed = false
        paymentAggregatorRequest.receiver = this
        sendRequest(paymentAggregatorRequest, false)
    }

    private fun sendInvoiceListRequest() {
        val invoiceListRequest = InvoiceListRequest()
        sendRequest(invoiceListRequest, false)
    }

    /**
     * Only the fields for the current payment type are set: card id or gift card code together
     * with the invoice alias, or fleet id and name for any other type.
     */
    private fun sendStartChargingRequest() {
        val startChargingRequest = StartChargingRequest()
        startChargingRequest.qr = mQrCode

        if (mSelectedPaymentType == PAYMENT_TYPE_CREDIT_CARD) {
            startChargingRequest.credit_card_id = mSelectedCard?.card_id
            startChargingRequest.invoice_profile_alias = mSelectedInvoice?.alias
        } else if (mSelectedPaymentType == PAYMENT_TYPE_GIFT_CARD) {
            startChargingRequest.prepaid_card_id = mSelectedGiftCard?.code
            startChargingRequest.invoice_profile_alias = mSelectedInvoice?.alias
        } else {
            startChargingRequest.fleet_id = mSelectedFleet?.fleet_id
            startChargingRequest.fleet_name = mSelectedFleet?.name
        }

        sendRequest(startChargingRequest, true)
    }

    companion object {
        /**
         * The key is produced by BaseActivity.nextExtraId when the class is loaded, and both start
         * and assignObjects read it from here.
         */
        private val EXTRA_QR_CODE = BaseActivity.nextExtraId()

        /**
         * These values only need to be distinct; they are compared against mSelectedPaymentType
         * and never sent to the server.
         */
        private const val PAYMENT_TYPE_CREDIT_CARD = 0
        private const val PAYMENT_TYPE_GIFT_CARD = 1
        private const val PAYMENT_TYPE_FLEET = 2

        /**
         * Matches the first tab added in refreshFleetTabLayoutUI, the pay-with-card tab.
         */
        private const val TAB_POSITION_PAY_WITH_CARD = 0

        /**
         * Entry point for this screen; the QR code is its only input and is read back in
         * assignObjects.
         */
        fun start(activity: Activity, qrCode: String) {
            val intent = Intent(activity, ChargePaymentActivity::class.java)
            intent.putExtra(EXTRA_QR_CODE, qrCode)
            activity.startActivity(intent)
        }
    }
}
