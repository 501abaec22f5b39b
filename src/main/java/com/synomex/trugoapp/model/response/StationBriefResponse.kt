/*
 * Holds a short summary of one charge point connector: its ids, plug and power type, regular and
 * discounted price, currency, occupation fee and a version number. Every property is nullable and
 * has a private setter, so code outside the class can read the values but never assign them.
 */
package com.synomex.trugoapp.model.response

import base.BaseResponse

class StationBriefResponse : BaseResponse() {

    var chargepoint_id: String? = null
        private set

    var connector_id: String? = null
        private set

    var currency: String? = null
        private set

    var discounted_price: Double? = null
        private set

    var occupation_fee: Int? = null
        private set

    var plug_type: String? = null
        private set

    var power_type: String? = null
        private set

    var price: Double? = null
        private set

    var starcharge_id: String? = null
        private set

    var station_name: String? = null
        private set

    var version: Int? = null
        private set

}
