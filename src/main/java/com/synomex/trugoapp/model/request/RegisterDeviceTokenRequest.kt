/*
 * Holds a device's token, OS, phone number and hms flag, all nullable.
 */
package com.synomex.trugoapp.model.request

import network.ApiRequest

class RegisterDeviceTokenRequest : ApiRequest() {
    var deviceOs: String? = null
    var deviceToken: String? = null
    var hms: Boolean? = null
    var phoneNumber: String? = null
}
