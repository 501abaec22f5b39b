/*
 * Carries a confirmation code with its phone number and userSub, all tagged BodyType.RAW and null
 * until set.
 */
package com.synomex.trugoapp.model.request

import api.BodyType
import api.ParamAnnotation
import network.ApiRequest

class VerifyPhoneRequest : ApiRequest() {
    @ParamAnnotation(type = BodyType.RAW)
    var confirmationCode: String? = null

    @ParamAnnotation(type = BodyType.RAW)
    var phoneNumber: String? = null

    @ParamAnnotation(type = BodyType.RAW)
    var userSub: String? = null
}
