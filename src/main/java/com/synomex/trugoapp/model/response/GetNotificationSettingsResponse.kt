package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import base.BaseResponse

@Keep
class GetNotificationSettingsResponse : BaseResponse() {
    /**
     * Keys are capitalised, so names must keep that case; each flag is null when absent.
     */
    @SerializedName("Application")
    var Application: Boolean? = null

    @SerializedName("Email")
    var Email: Boolean? = null

    @SerializedName("SMS")
    var SMS: Boolean? = null

    @SerializedName("NewStationOpens")
    var NewStationOpens: Boolean? = null

    @SerializedName("RegardingCharging")
    var RegardingCharging: Boolean? = null
}
