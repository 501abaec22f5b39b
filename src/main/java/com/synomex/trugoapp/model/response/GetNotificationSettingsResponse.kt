package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import base.BaseResponse

@Keep
class GetNotificationSettingsResponse : BaseResponse() {
    /**
     * Keys are capitalised, as the annotations say; each flag is null when absent.
     */
    @SerializedName("Application")
    var application: Boolean? = null

    @SerializedName("Email")
    var email: Boolean? = null

    @SerializedName("SMS")
    var SMS: Boolean? = null

    @SerializedName("NewStationOpens")
    var newStationOpens: Boolean? = null

    @SerializedName("RegardingCharging")
    var regardingCharging: Boolean? = null
}
