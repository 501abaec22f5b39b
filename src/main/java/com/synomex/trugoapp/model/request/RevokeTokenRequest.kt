/*
 * Carries a refresh token, tagged BodyType.RAW, for a revoke call.
 */
package com.synomex.trugoapp.model.request

import api.BodyType
import api.ParamAnnotation
import network.ApiRequest

class RevokeTokenRequest : ApiRequest() {
    @ParamAnnotation(type = BodyType.RAW)
    var refreshToken: String? = null
}
