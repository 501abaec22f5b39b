/*
 * Carries a vehicle search reply as an optional Vehicle list.
 */
package com.synomex.trugoapp.model.response

import com.synomex.trugoapp.model.entity.Vehicle
import base.BaseResponse

class SearchVehicleResponse : BaseResponse() {
    var vehicles: List<Vehicle>? = null
}
