/*
 * Names the vehicle to remove by its alias, null until set.
 */
package com.synomex.trugoapp.model.request

import network.ApiRequest

class RemoveVehicleRequest : ApiRequest() {
    var alias: String? = null
}
