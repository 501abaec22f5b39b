/*
 * Request holding one userSub value, annotated as a query-string parameter, null until set.
 */
package com.synomex.trugoapp.model.request

import api.BodyType
import api.ParamAnnotation
import network.ApiRequest

class ConfirmRegisterRequest : ApiRequest()
{
    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var userSub : String? = null
}
