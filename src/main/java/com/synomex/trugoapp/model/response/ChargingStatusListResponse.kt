/*
 * Holds a list of ChargingStatus entries and picks out two of them on demand.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.synomex.trugoapp.model.entity.ChargingStatus
import base.BaseResponse

@Keep
class ChargingStatusListResponse : BaseResponse() {

    @SerializedName("charging_status_list")
    var charging_status_list: List<ChargingStatus>? = null
    /**
     * This is recomputed on each read. It returns the first entry whose is_complete is exactly
     * false, so a null is_complete does not match.
     */
    val activeChargingStatus get() = charging_status_list?.firstOrNull { it.is_complete == false }
    /**
     * Both flags must be exactly true, and a null counts as no match.
     */
    val occupiedChargingStatus get() = charging_status_list?.firstOrNull { it.occupation_rule_active == true && it.is_occupied==true }
}
