/*
 * Shows the user's notification preferences as five switches, loads them from the server once the
 * layout is ready, and posts the whole set back each time the user flips a switch. Replies to both
 * the get and the post go through handleNotificationsResponse, which stores the latest server
 * settings and sets the switches while mIsProgrammaticChange is raised, so the listeners stay
 * quiet. The app switch gates the two topic switches: while it is off they are disabled, dimmed
 * and shown unchecked, and the stored server values are sent in their place. Turning the app
 * switch off needs confirmation in a dialog.
 */
package com.synomex.trugoapp.controller.activity

import android.app.Activity
import android.content.Intent
import androidx.core.content.ContextCompat
import api.ApiEndpoint
import base.BaseResponse
import app.ui.ChargingBaseFragment
import dialog.MessageDialog
import com.synomex.trugoapp.R
import com.synomex.trugoapp.databinding.ActivityNotificationSettingsBinding
import com.synomex.trugoapp.model.request.GetNotificationSettingsRequest
import com.synomex.trugoapp.model.request.PostNotificationSettingsRequest
import com.synomex.trugoapp.model.response.GetNotificationSettingsResponse

class NotificationSettingsActivity : ChargingBaseFragment<ActivityNotificationSettingsBinding>() {

    /**
     * Latest settings returned by the server. While the app switch is off, the topic switches show
     * unchecked, so this is where their real values are read. Before the first reply it is null,
     * and every `== true` check then yields false.
     */
    private var mGetNotificationSettingsResponse: GetNotificationSettingsResponse? = null

    // Set while switches are changed from code so their listeners send no request
    private var mIsProgrammaticChange = false

    private fun handleNotificationsResponse(response: GetNotificationSettingsResponse) {
        val locBinding = binding
        mGetNotificationSettingsResponse = response
        // Raised before the switches are set so the listeners send no post for the server's own
        // values.
        mIsProgrammaticChange = true
        locBinding.dsbSms.isChecked = response.SMS == true
        locBinding.dsbEmail.isChecked = response.email == true
        locBinding.dsbApp.isChecked = response.application == true
        locBinding.dsbNewStation.isChecked = response.newStationOpens == true
        locBinding.dsbChargingOperations.isChecked = response.regardingCharging == true
        mIsProgrammaticChange = false
        // Called after the flag is lowered, because refreshEnableOfSwitches raises and lowers the
        // flag itself.
        refreshEnableOfSwitches()
    }

    /**
     * Derives the state of the two topic switches from the current app switch. For example, with
     * stored newStationOpens = true, turning the app switch off shows dsbNewStation unchecked at
     * alpha 0.5, and turning it back on shows it checked again at alpha 1.
     */
    fun refreshEnableOfSwitches() {
        val locBinding = binding
        mIsProgrammaticChange = true
        val enable = locBinding.dsbApp.isChecked == true
        locBinding.dsbNewStation.isEnabled = enable
        locBinding.dsbChargingOperations.isEnabled = enable
        if (enable) {
            locBinding.tvNewStations.setTextColor(ContextCompat.getColor(activity, R.color.text))
            locBinding.tvChargingOperations.setTextColor(ContextCompat.getColor(activity, R.color.text))
            locBinding.dsbNewStation.alpha = 1f
            locBinding.dsbChargingOperations.alpha = 1f
            // Values come from the stored reply, not from the switches, because the disabled
            // branch has already cleared the switches.
            locBinding.dsbNewStation.isChecked = mGetNotificationSettingsResponse?.newStationOpens == true
            locBinding.dsbChargingOperations.isChecked = mGetNotificationSettingsResponse?.regardingCharging == true
        } else {
            locBinding.tvNewStations.setTextColor(ContextCompat.getColor(activity, R.color.text_50))
            locBinding.tvChargingOperations.setTextColor(ContextCompat.getColor(activity, R.color.text_50))
            locBinding.dsbNewStation.alpha = 0.5f
            locBinding.dsbChargingOperations.alpha = 0.5f
            // The switches are cleared only on screen. mGetNotificationSettingsResponse keeps the
            // server values so they can be restored and sent later.
            locBinding.dsbNewStation.isChecked = false
            locBinding.dsbChargingOperations.isChecked = false
        }
        mIsProgrammaticChange = false
    }

    private fun sendGetNotificationsRequest() {
        val request = GetNotificationSettingsRequest()
        request.showAutoServerErrorMessageAllowed = false
        sendRequest(request, true)
    }

    /**
     * Every call carries all five flags, so each post replaces the whole settings set rather than
     * one field.
     */
    fun sendPostNotificationsRequest(paApp: Boolean, paEmail: Boolean, paSms: Boolean, paNewStationOpens: Boolean, paRegardingCharging: Boolean) {
        val request = PostNotificationSettingsRequest()
        request.application = paApp
        request.email = paEmail
        request.SMS = paSms
        request.newStationOpens = paNewStationOpens
        request.regardingCharging = paRegardingCharging
        sendRequest(request, true)
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        // Only successful replies are handled. A post reply is read as
        // GetNotificationSettingsResponse, so the switches are redrawn from the settings the
        // server returns.
        if (endpoint === ApiEndpoint.GET_NOTIFICATION_SETTINGS && success) {
            handleNotificationsResponse(baseResponse as GetNotificationSettingsResponse)
        } else if (endpoint === ApiEndpoint.POST_NOTIFICATION_SETTINGS && success) {
            handleNotificationsResponse(baseResponse as GetNotificationSettingsResponse)
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        sendGetNotificationsRequest()
    }

    override fun setListeners() {
        super.setListeners()
        val locBinding = binding
        locBinding.dsbSms.setOnCheckedChangeListener{ buttonView, isChecked ->
            if (!mIsProgrammaticChange)
                // While the app switch is off, the topic switches show false, so the stored values
                // are sent instead. Flipping SMS then leaves a stored newStationOpens = true
                // unchanged on the server.
                sendPostNotificationsRequest(locBinding.dsbApp.isChecked, locBinding.dsbEmail.isChecked, isChecked,
                    if (locBinding.dsbApp.isChecked) locBinding.dsbNewStation.isChecked else mGetNotificationSettingsResponse?.newStationOpens == true,
                    if (locBinding.dsbApp.isChecked) locBinding.dsbChargingOperations.isChecked else mGetNotificationSettingsResponse?.regardingCharging == true)
        }
        locBinding.dsbEmail.setOnCheckedChangeListener{ buttonView, isChecked ->
            if (!mIsProgrammaticChange)
                sendPostNotificationsRequest(locBinding.dsbApp.isChecked, isChecked, locBinding.dsbSms.isChecked,
                    if (locBinding.dsbApp.isChecked) locBinding.dsbNewStation.isChecked else mGetNotificationSettingsResponse?.newStationOpens == true,
                    if (locBinding.dsbApp.isChecked) locBinding.dsbChargingOperations.isChecked else mGetNotificationSettingsResponse?.regardingCharging == true)
        }
        // Turning the app switch on posts at once. Turning it off only posts after the dialog is
        // confirmed.
        locBinding.dsbApp.setOnCheckedChangeListener{ buttonView, isChecked ->
            if (!mIsProgrammaticChange) {
                if (isChecked) {
                    // The topic values come from the stored reply, because the topic switches are
                    // still cleared from the disabled state at this point.
                    sendPostNotificationsRequest(
                        isChecked,
                        locBinding.dsbEmail.isChecked,
                        locBinding.dsbSms.isChecked,
                        mGetNotificationSettingsResponse?.newStationOpens == true,
                        mGetNotificationSettingsResponse?.regardingCharging == true
                    )
                } else {
                    // The switch already shows off while the dialog is open. The server is only
                    // updated if the positive button is pressed.
                    val dialog = MessageDialog()
                    dialog.title = getString(R.string.notification_settings_activity_disable_alert_title)
                    dialog.message = getString(R.string.notification_settings_activity_disable_alert_message)
                    dialog.setPositiveButton(getString(R.string.notification_settings_activity_disable_alert_button)) {
                        // isChecked is false here, so this posts with notifications from the app
                        // turned off and the topic values kept.
                        sendPostNotificationsRequest(
                            isChecked,
                            locBinding.dsbEmail.isChecked,
                            locBinding.dsbSms.isChecked,
                            mGetNotificationSettingsResponse?.newStationOpens == true,
                            mGetNotificationSettingsResponse?.regardingCharging == true
                        )
                    }
                    dialog.setNegativeButton(getString(R.string.give_up_button)) {
                        // Cancelling turns the switch back on under the flag, so no post is sent.
                        // The refresh then re-enables the topic switches and restores their stored
                        // values.
                        mIsProgrammaticChange = true
                        locBinding.dsbApp.isChecked = true
                        mIsProgrammaticChange = false
                        refreshEnableOfSwitches()
                    }
                    dialog.show(activity)
                }
            }
        }
        locBinding.dsbNewStation.setOnCheckedChangeListener{ buttonView, isChecked ->
            if (!mIsProgrammaticChange)
                // These switches are disabled while the app switch is off, so a user change can
                // only happen with it on, and the switch values are sent directly.
                sendPostNotificationsRequest(locBinding.dsbApp.isChecked, locBinding.dsbEmail.isChecked, locBinding.dsbSms.isChecked, isChecked, locBinding.dsbChargingOperations.isChecked)
        }
        locBinding.dsbChargingOperations.setOnCheckedChangeListener{ buttonView, isChecked ->
            if (!mIsProgrammaticChange)
                sendPostNotificationsRequest(locBinding.dsbApp.isChecked, locBinding.dsbEmail.isChecked, locBinding.dsbSms.isChecked, locBinding.dsbNewStation.isChecked, isChecked)
        }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, NotificationSettingsActivity::class.java))
        }
    }

}
