/*
 * Keeps the shared user profile and charging version, and registers the device's push token with
 * the backend. A login-done event triggers a profile request. A successful profile response stores
 * the profile, then reads the saved FCM_TOKEN and registers it. A token that arrives later is
 * registered only while the user is logged in. Each registration sends the profile's phone number,
 * which is null until the profile has loaded.
 */
package app.core

import api.ApiEndpoint
import app.MainApplication
import app.base2.BaseScreen
import app.city.SettingsStore
import base.BaseResponse
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import com.synomex.trugoapp.model.entity.UserProfile
import com.synomex.trugoapp.model.request.GetUserProfileRequest
import com.synomex.trugoapp.model.request.RegisterDeviceTokenRequest
import com.synomex.trugoapp.model.response.GetUserProfileResponse

class ProfileSync : BaseScreen() {

    var userProfile: UserProfile? = null
    var chargingVersion: String? = null
    companion object {
        private var instance: ProfileSync? = null

        fun getInstance(): ProfileSync {
            if (instance == null) {
                instance = ProfileSync()
            }
            return instance!!
        }

    }

    fun registerDeviceToken(s: String){
        val request = RegisterDeviceTokenRequest()

        request.phoneNumber = userProfile?.phone_number
        request.deviceToken = s

        val instance = MainApplication.ContextHolder

        // Play Services takes priority over HMS. A device reporting both gets "Android", and one
        // reporting neither gets an empty string.
        val os = if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(instance.getContext()) == ConnectionResult.SUCCESS) {
            "Android"
        } else if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(instance.getContext()) == ConnectionResult.SUCCESS) {
            "Huawei"
        } else {
            ""
        }

        request.deviceOs = os

        // This flag is checked separately, so hms can be true even when deviceOs is "Android".
        request.hms = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(getContext()) == ConnectionResult.SUCCESS

        sendRequest(request, false)

    }

    override fun onTokenReceived(token: String) {
        if (LoginManager.instance.isLoggedIn()) {
            registerDeviceToken(token)
        }
    }

    override fun onApiResponseReceive(api: ApiEndpoint, response: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(api, response, success)
        if(api === ApiEndpoint.CHARGING_VERSION && success){
            this.chargingVersion = response.message
        }else if (api === ApiEndpoint.GET_USER_PROFILE && success){
            // Assumes the response is a GetUserProfileResponse. Any other type throws a
            // ClassCastException.
            userProfile = response.let { (it as GetUserProfileResponse).getUser_profile() }

            val context = getContext()
            // SettingsStore is created here if nothing has created it yet, so the token lookup
            // always has a store to read from.
            if (SettingsStore.instance == null) {
                SettingsStore.instance = SettingsStore(context)
            }
            val token = SettingsStore.instance!!.getString(
                "FCM_TOKEN"
            )
            if(token != null){
                registerDeviceToken(token)
            }
        }
    }

    override fun onDestroyed() {
        instance = null
    }

    override fun onEventReceive(eventId: Int, vararg data: Any?) {
        super.onEventReceive(eventId, *data)
        if(eventId == LoginManager.loginDoneCode){
            sendRequest(GetUserProfileRequest(), false)
        }
    }

    fun getPhoneNumber(): String?{
        return userProfile?.phone_number
    }

    /**
     * JvmName stops this property's getter from clashing with getPhoneNumber() on the JVM. Java
     * callers use phoneNumber() instead.
     */
    val phoneNumber: String?
        @JvmName("phoneNumber") get() = getPhoneNumber()

}
