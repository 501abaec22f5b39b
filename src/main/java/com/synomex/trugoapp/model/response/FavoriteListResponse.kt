/*
 * Carries the Station list found under "stations", which is null when the key is missing.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.synomex.trugoapp.model.entity.Station
import base.BaseResponse

@Keep
class FavoriteListResponse : BaseResponse() {
    @SerializedName("stations")
    val stations: List<Station>? = null
}
