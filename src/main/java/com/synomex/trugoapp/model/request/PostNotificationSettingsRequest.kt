/*
 * Request with five nullable notification flags, mapped to Gson JSON keys.
 */
package com.synomex.trugoapp.model.request

import com.google.gson.annotations.SerializedName
import network.ApiRequest

class PostNotificationSettingsRequest : ApiRequest()
{
    @SerializedName("Email") var email : Boolean? = null
    /**
     * This field has no SerializedName, so Gson uses the field name SMS as its key.
     */
    var SMS : Boolean? = null
    @SerializedName("Application") var application : Boolean? = null
    @SerializedName("NewStationOpens") var newStationOpens : Boolean? = null
    @SerializedName("RegardingCharging") var regardingCharging : Boolean? = null
}
