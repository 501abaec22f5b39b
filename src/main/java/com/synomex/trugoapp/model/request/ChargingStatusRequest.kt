/*
 * Request holding one transaction_id, annotated as a path parameter, null until set.
 */
package com.synomex.trugoapp.model.request

import api.BodyType
import api.ParamAnnotation
import network.ApiRequest

class ChargingStatusRequest : ApiRequest() {
    @ParamAnnotation(type = BodyType.PATH)
    var transaction_id: String? = null
}
