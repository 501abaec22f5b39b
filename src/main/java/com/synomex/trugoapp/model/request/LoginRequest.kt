/*
 * Request holding one phoneNumber, annotated with BodyType.RAW, null until set.
 */
package com.synomex.trugoapp.model.request

import api.BodyType
import api.ParamAnnotation
import network.ApiRequest

class LoginRequest : ApiRequest()
{
    @ParamAnnotation(type = BodyType.RAW)
    var phoneNumber : String? = null
}
