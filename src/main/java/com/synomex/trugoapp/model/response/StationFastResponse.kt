/*
 * Carries station geodata text and a Station list, both of which only this class can assign.
 */
package com.synomex.trugoapp.model.response

import com.synomex.trugoapp.model.entity.Station
import base.BaseResponse

class StationFastResponse : BaseResponse() {

    var station_geodata: String? = null
        private set

    var stations: List<Station>? = null
        private set
}
