/*
 * Names the transaction to stop by transaction_id, null until set.
 */
package com.synomex.trugoapp.model.request

import network.ApiRequest

class StopChargingRequest : ApiRequest() {
    var transaction_id: String? = null
}
