/*
 * Runs the main screen: a map inside a side drawer layout, with a charge button and a bottom
 * navigation bar. The base class calls its hooks to build the screen: assignObjects creates the
 * notification permission manager, createViews shows MapFragment, prepareUI sizes the drawer and
 * sets the bottom bar, and setListeners wires the three buttons. A charge tap sends the charging
 * status list request, right away or after login, and the reply in onApiResponseReceive picks
 * which charging screen opens. Events received in onEventReceive open or close the drawer, hide
 * controls during search, update the bottom bar on login or logout, and ask for notification
 * permission once the location permission prompt ends.
 */
package com.synomex.trugoapp.controller.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import api.ApiEndpoint
import app.ui.BaseActivity
import app.ui.ChargingBaseFragment
import com.synomex.trugoapp.R
import com.synomex.trugoapp.controller.activity.charge.ChargeQrCodeActivity
import com.synomex.trugoapp.controller.activity.charge.ChargingActivity
import com.synomex.trugoapp.controller.fragment.MapFragment
import com.synomex.trugoapp.databinding.ActivityMainBinding
import com.synomex.trugoapp.model.request.ChargingStatusListRequest
import com.synomex.trugoapp.model.response.ChargingStatusListResponse
import com.synomex.trugoapp.view.layout.toolbar.MainToolbarLayout
import location.LocationFeature
import app.core.LoginManager
import base.BaseResponse
import app.base2.PermissionManager
import dialog.MessageDialog
import app.ui.util.setClickListener
import app.ui.util.setInvisible
import app.ui.util.setVisible

class MainActivity : ChargingBaseFragment<ActivityMainBinding>(), View.OnClickListener {

    /**
     * Assigned in assignObjects and used only from onEventReceive, so the notification prompt is
     * shown after the location permission prompt ends, whether it was granted or dismissed.
     */
    private lateinit var mNotificationPermissionManager: PermissionManager

    override val fragmentContainer: View
        get() = binding.flFragmentContainer

    override fun assignObjects() {
        super.assignObjects()
        // The permission is passed by its platform string, not by a constant.
        mNotificationPermissionManager =
            PermissionManager(null,
                getString(R.string.main_activity_notification_permission_message),
                "android.permission.POST_NOTIFICATIONS")
    }

    override fun createViews() {
        super.createViews()
        MapFragment.show(this)
    }

    override fun prepareUI() {
        super.prepareUI()
        // The drawer width is set before the bottom bar so the side menu is sized before it is
        // first opened.
        setNavigationViewWidth()
        refreshBottomNavigationVisibility()
    }


    override fun setListeners() {
        super.setListeners()
        binding.ivCharge.setClickListener(this)
        binding.ivSettings.setClickListener(this)
        binding.ivHistory.setClickListener(this)
    }

    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        super.onEventReceive(eventId, *args)
        when {
            // Login and logout both lead to the same refresh, because visibility depends only on
            // the current isLoggedIn state.
            eventId == LoginManager.loginDoneCode || eventId == LoginManager.logoutRequestCode -> {
                refreshBottomNavigationVisibility()
            }

            eventId == EVENT_OPEN_SIDE_MENU -> {
                with(binding.drawerLayout) {
                    openDrawer(GravityCompat.START)
                }
            }

            eventId == EVENT_CLOSE_SIDE_MENU -> {
                binding.drawerLayout.closeDrawers()
            }

            eventId == MainToolbarLayout.EVENT_SEARCH_MODE -> {
                // Charge button and bottom navigation are hidden while searching
                val enabled = args[0] as Boolean
                binding.ivCharge.isVisible = !enabled
                binding.llBottomNavigation.isVisible = !enabled
            }

            eventId == LocationFeature.PERMISSION_GRANTED_MSG || eventId == LocationFeature.PERMISSION_DISMISSED_MSG -> {
                mNotificationPermissionManager.requestPermissions(false)
            }
        }
    }

    /**
     * When logged out the bar becomes invisible rather than gone, so it keeps its layout space and
     * the views around it do not shift.
     */
    private fun refreshBottomNavigationVisibility() {
        if (LoginManager.instance.isLoggedIn()) {
            binding.llBottomNavigation.setVisible()
        } else {
            binding.llBottomNavigation.setInvisible()
        }
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        when (endpoint) {
            // Only this endpoint is handled here; every other response is left to the base class.
            ApiEndpoint.CHARGING_STATUS_LIST -> handleChargingStatusListResponse(baseResponse, success)
            else -> {}
        }
    }

    /**
     * Opens exactly one screen on success. If the active status has a transaction id,
     * ChargingActivity opens; otherwise, if any occupied status exists, OccupationFeeActivity
     * opens; otherwise the QR code scan opens. For example, an active status with a null
     * transaction_id and no occupied status leads to the QR screen. On failure nothing opens, and
     * automatic server error messages are turned off for this request.
     */
    private fun handleChargingStatusListResponse(baseResponse: BaseResponse?, success: Boolean) {
        if (success) {
            with(baseResponse as ChargingStatusListResponse) {
                if (activeChargingStatus?.transaction_id != null) {
                    ChargingActivity.start(activity, activeChargingStatus!!.transaction_id)
                } else if (occupiedChargingStatus != null) {
                    OccupationFeeActivity.start(activity, occupiedChargingStatus!!.transaction_id)
                } else {
                    ChargeQrCodeActivity.start(activity)
                }
            }
        }
    }

    override fun onClick(view: View?) {
        with(binding) {
            when (view) {
                ivCharge -> onChargeClick()
                ivSettings -> SettingsActivity.start(activity)
                ivHistory -> ChargingHistoryActivity.start(activity)
            }
        }
    }

    /**
     * When logged out, a dialog offers login; its positive button queues the request through
     * runWhenLoggedIn so it is sent once login completes, and the negative button has no action.
     */
    private fun onChargeClick() {
        if (LoginManager.instance.isLoggedIn()) {
            sendChargingStatusListRequest()
        } else {
            MessageDialog().let { dialog ->
                dialog.setMessage(getString(R.string.main_activity_charge_pop_up_message))
                dialog.setPositiveButton(getString(R.string.main_activity_charge_pop_up_positive_button)) {
                    LoginManager.instance.runWhenLoggedIn {
                        sendChargingStatusListRequest()
                    }
                }
                dialog.setNegativeButton(getString(R.string.give_up_button), null)
                dialog.show(activity)
            }
        }
    }

    private fun setNavigationViewWidth() {
        // For example, a 1080 px wide screen gives 864.0, which toInt truncates to an 864 px
        // drawer.
        val width = resources.displayMetrics.widthPixels * 0.8
        binding.navigationView.layoutParams.width = width.toInt()
        // The layout params are changed in place, so a new layout pass is requested for the new
        // width to take effect.
        binding.navigationView.requestLayout()
    }

    /**
     * The receiver is set to this activity, so the reply comes back to onApiResponseReceive and is
     * routed to handleChargingStatusListResponse.
     */
    fun sendChargingStatusListRequest() {
        ChargingStatusListRequest().apply {
            showAutoServerErrorMessageAllowed = false
            receiver = this@MainActivity
        }.let { sendRequest(it, true) }
    }

    override fun onBackPressed() {
        // Search mode is left first, then the side menu is closed
        var consumed = false
        with(binding) {
            if (mainToolbarLayout.editing) {
                consumed = true
                // Leaving search mode uses up the press, so an open drawer stays open until the
                // next back press.
                mainToolbarLayout.exitSearchMode()
            }
            if (!consumed) {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawers()
                } else super.onBackPressed()
            }
        }
    }

    companion object {
        /**
         * These ids are checked in onEventReceive to open or close the drawer; they are taken from
         * BaseActivity.nextEventId when the companion object is first initialized.
         */
        val EVENT_OPEN_SIDE_MENU = BaseActivity.nextEventId()
        val EVENT_CLOSE_SIDE_MENU = BaseActivity.nextEventId()

        fun start(activity: Activity) {
            Intent(activity, MainActivity::class.java).apply {
                // CLEAR_TASK together with NEW_TASK removes the existing task, so MainActivity
                // becomes the only screen and pressing back from it leaves the app.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }.let(activity::startActivity)
        }
    }
}
