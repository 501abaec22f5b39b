/*
 * Carries the Vehicle list from the "vehicles" key, left null when that key is absent.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.synomex.trugoapp.model.entity.Vehicle
import base.BaseResponse

@Keep
class GetSavedVehiclesResponse : BaseResponse() {
    @SerializedName("vehicles")
    val vehicles: List<Vehicle>? = null
}
