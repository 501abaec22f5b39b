/*
 * Holds a connector id, fleet and payment type, all nullable strings.
 */
package com.synomex.trugoapp.model.request

import network.ApiRequest

class StationBriefRequest : ApiRequest() {
    var connector_id: String? = null
    var fleet: String? = null
    var payment_type: String? = null
}
