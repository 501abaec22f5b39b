/*
 * Maps the JSON key "icons" to a nullable list of StationLogo entries.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.synomex.trugoapp.model.entity.StationLogo
import base.BaseResponse

@Keep
class GetStationLogosResponse : BaseResponse() {
    @SerializedName("icons")
    val icons: List<StationLogo>? = null
}
