/*
 * Request holding a refreshToken and a userSub, both annotated with BodyType.RAW.
 */
package com.synomex.trugoapp.model.request

import api.BodyType
import api.ParamAnnotation
import network.ApiRequest

class RefreshTokenRequest : ApiRequest()
{
    @ParamAnnotation(type = BodyType.RAW)
    var refreshToken : String? = null


    @ParamAnnotation(type = BodyType.RAW)
    var userSub : String? = null
}
