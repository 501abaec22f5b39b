/*
 * Holds the parameters for starting a charge: the qr value plus optional card, fleet and invoice
 * profile choices, all nullable.
 */
package com.synomex.trugoapp.model.request

import network.ApiRequest

class StartChargingRequest : ApiRequest() {
    var credit_card_id: String? = null
    var fleet_id: String? = null
    var fleet_name: String? = null
    var invoice_profile_alias: String? = null
    var prepaid_card_id: String? = null
    var qr: String? = null
}
