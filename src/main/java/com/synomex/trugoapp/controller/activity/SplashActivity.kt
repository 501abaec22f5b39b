/*
 * Startup screen that applies the stored theme and language, checks the app version against the
 * server, then routes the user to a first screen. onCreated sets night mode and locale before the
 * base setup and creates the shared network and profile objects, and onLayoutReady sends the
 * force-update request. Its response reaches onApiResponseReceive, which either shows an update
 * dialog or calls doNextStep; a failed check goes straight to doNextStep. doNextStep sends
 * logged-out users to login, and for logged-in users requests the profile and the charging status
 * list, whose response picks between an active charge, an occupation fee or the main screen.
 */
package com.synomex.trugoapp.controller.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatDelegate
import app.city.SettingsStore
import app.core.LoginManager
import app.core.NetworkManager
import app.core.ProfileSync
import app.ui.ChargingBaseFragment
import dialog.MessageDialog
import base.BaseResponse
import api.ApiEndpoint
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.synomex.trugoapp.App
import com.synomex.trugoapp.R
import com.synomex.trugoapp.controller.activity.charge.ChargingActivity
import com.synomex.trugoapp.databinding.ActivitySplashBinding
import com.synomex.trugoapp.model.constant.ThemeType
import com.synomex.trugoapp.model.entity.ChargingStatus
import com.synomex.trugoapp.model.request.ChargingStatusListRequest
import com.synomex.trugoapp.model.request.ForceUpdateRequest
import com.synomex.trugoapp.model.request.GetUserProfileRequest
import com.synomex.trugoapp.model.response.ChargingStatusListResponse
import com.synomex.trugoapp.model.response.ForceUpdateResponse

@SuppressLint("CustomSplashScreen")
class SplashActivity : ChargingBaseFragment<ActivitySplashBinding>() {

    /**
     * Shared continuation after the version check, reached from a passed check, a failed check, or
     * the optional update dialog's cancel button.
     */
    private fun doNextStep() {
        if (LoginManager.factory.instance.isLoggedIn()) {
            val profileSync = ProfileSync.getInstance()
            // The profile request is fired without waiting; routing depends only on the charging
            // status list response.
            profileSync.sendRequest(GetUserProfileRequest(), false)

            sendChargingStatusListRequest()
        } else {
            LoginActivity.startFromSplash(activity)
        }
    }

    private fun handleChargingStatusListResponse(response: ChargingStatusListResponse) {
        // Priority order: an active charge wins, then an occupied status, otherwise the main
        // screen. Example: a response with both set opens ChargingActivity.
        val activeChargingStatus: ChargingStatus? = response.activeChargingStatus
        if (activeChargingStatus != null) {
            ChargingActivity.start(activity, activeChargingStatus.transaction_id)
        } else {
            val occupiedChargingStatus: ChargingStatus? = response.occupiedChargingStatus
            if (occupiedChargingStatus != null) {
                OccupationFeeActivity.start(activity, occupiedChargingStatus.transaction_id)
            } else {
                MainActivity.start(activity)
            }
        }
    }

    private fun handleForceUpdateResponse(response: ForceUpdateResponse) {
        // If the installed version code cannot be read it falls back to 0, which is below any
        // positive forceVersion and so yields the forced dialog.
        val currentVersionCode: Int = try {
            val context: Context = App.instance.getApplicationContext()
            context.packageManager.getPackageInfo(context.getPackageName(), 0).versionCode
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }

        // Example: installed 41 with forceVersion 40 and prefferedVersion 45 gets the optional
        // dialog, installed 39 gets the forced one, and 45 or higher continues with no dialog.
        if (currentVersionCode < response.forceVersion) {
            showUpdateAlert(true)
        } else if (currentVersionCode < response.prefferedVersion) {
            showUpdateAlert(false)
        } else {
            doNextStep()
        }
    }

    private fun sendChargingStatusListRequest() {
        sendRequest(ChargingStatusListRequest().also {
            // Errors from this request are not shown automatically, and setting receiver to this
            // makes the response arrive in onApiResponseReceive.
            it.showAutoServerErrorMessageAllowed = false
            it.receiver = this
        }, false)
    }

    private fun setLanguage() {
        if (SettingsStore.instance == null) {
            SettingsStore.instance = SettingsStore(this)
        }
        val settingsStore = SettingsStore.instance!!
        // The stored language's locale is applied before the base class's onCreated runs.
        val locale: String = settingsStore.selectedLanguage.locale
        setLocale(locale)
    }

    private fun setTheme() {
        if (SettingsStore.instance == null) {
            SettingsStore.instance = SettingsStore(this)
        }
        val settingsStore = SettingsStore.instance!!
        val themeType: ThemeType? = settingsStore.selectedTheme
        // With no stored theme the default night mode is left as it is; any stored theme other
        // than DARK forces light mode.
        themeType?.let {
            if (themeType === ThemeType.DARK) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
    }

    private fun showUpdateAlert(forced: Boolean) {
        val messageDialog = MessageDialog()
        messageDialog.setTitle(getString(R.string.splash_activity_update_alert_title))
        messageDialog.setMessage(getString(R.string.splash_activity_update_alert_message))
        // The update button opens a store listing and then closes the splash, so routing does not
        // continue after it.
        messageDialog.setPositiveButton(getString(R.string.splash_activity_update_alert_update_button)) {
            val activity: Activity = activity
            val availability = GoogleApiAvailability.getInstance()
            val isGmsAvailable: Boolean =
                availability.isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS
            // Google Play store when Play services are present, Huawei AppGallery otherwise
            if (isGmsAvailable) {
                val appPackageName: String = activity.getPackageName()
                // The market scheme opens an installed store app; if no app handles it, the web
                // listing is opened instead.
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                }
            } else {
                val appPackageName: String = activity.getPackageName()
                // Same fallback for AppGallery: the app scheme first, then its web page.
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("appmarket://details?id=$appPackageName")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://appgallery.huawei.com/#/app/$appPackageName")
                        )
                    )
                }
            }

            // Runs whether the app scheme or the web fallback was used.
            finish()
        }

        // A forced update has no cancel button, so the only way out of the dialog is the update
        // path.
        if (!forced) {
            messageDialog.setNegativeButton(getString(R.string.splash_activity_update_alert_cancel_button)) {
                doNextStep()
            }
        }

        messageDialog.show(activity)
    }

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        // A failed force-update check is treated like an up-to-date app and routing continues.
        if (endpoint === ApiEndpoint.FORCE_UPDATE && success) {
            val response = baseResponse as ForceUpdateResponse
            handleForceUpdateResponse(response)
        } else if (endpoint === ApiEndpoint.FORCE_UPDATE) {
            doNextStep()
        } else if (endpoint === ApiEndpoint.CHARGING_STATUS_LIST) {
            val response = baseResponse as ChargingStatusListResponse
            handleChargingStatusListResponse(response)
        }
    }

    override fun onCreated() {
        // Theme and language are set before super.onCreated so the base setup already runs with
        // them.
        setTheme()
        setLanguage()
        super.onCreated()

        // Create the shared managers up front
        if (NetworkManager.instance == null) {
            NetworkManager.instance = NetworkManager()
        }
        NetworkManager.instance!!

        ProfileSync.getInstance()
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        // Every later step waits for the response to this version check.
        val request = ForceUpdateRequest()
        sendRequest(request)
    }

    companion object
}
