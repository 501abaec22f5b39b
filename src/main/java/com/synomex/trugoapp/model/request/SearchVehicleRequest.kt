/*
 * Holds search text and an Int last_key, both tagged QUERY_STRING and null until set.
 */
package com.synomex.trugoapp.model.request

import api.BodyType
import api.ParamAnnotation
import network.ApiRequest

class SearchVehicleRequest : ApiRequest() {
    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var last_key: Int? = null

    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var search: String? = null
}
