/*
 * Request carrying an EV identifier and a plate, both null until set.
 */
package com.synomex.trugoapp.model.request

import network.ApiRequest

class AddVehicleRequest : ApiRequest() {
    var ev_id: String? = null
    var plate: String? = null
}
