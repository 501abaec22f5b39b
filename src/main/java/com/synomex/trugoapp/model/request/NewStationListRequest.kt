/*
 * Request carrying user latitude and longitude as nullable Doubles, each annotated as a
 * query-string parameter.
 */
package com.synomex.trugoapp.model.request

import api.BodyType
import api.ParamAnnotation
import network.ApiRequest

class NewStationListRequest : ApiRequest()
{
    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var user_lat : Double? = null
    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var user_lon : Double? = null
}
