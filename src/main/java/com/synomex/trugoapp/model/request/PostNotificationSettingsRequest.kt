package com.synomex.trugoapp.model.request

import network.ApiRequest

class PostNotificationSettingsRequest : ApiRequest()
{
    /**
     * Each flag is nullable, so an unset setting stays null rather than false.
     */
    var Email : Boolean? = null
    var SMS : Boolean? = null
    var Application : Boolean? = null
    var NewStationOpens : Boolean? = null
    var RegardingCharging : Boolean? = null
}
