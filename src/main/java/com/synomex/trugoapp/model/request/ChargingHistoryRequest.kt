/*
 * Paged request whose page and page_size fields are both annotated as query-string parameters.
 */
package com.synomex.trugoapp.model.request

import api.BodyType
import api.ParamAnnotation
import network.ApiRequest

class ChargingHistoryRequest : ApiRequest()
{
    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var page : Int? = null

    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var page_size : Int = 10
}
