/*
 * Asks for one station: id is tagged PATH, while the user coordinates are tagged QUERY_STRING.
 */
package com.synomex.trugoapp.model.request

import api.BodyType
import api.ParamAnnotation
import network.ApiRequest

class StationDetailRequest : ApiRequest() {
    @ParamAnnotation(type = BodyType.PATH)
    var id: Int? = null

    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var user_lat: Double? = null

    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var user_lon: Double? = null
}
