/*
 * Carries an OTP with its phone number and session, all tagged BodyType.RAW and null until set.
 */
package com.synomex.trugoapp.model.request

import api.BodyType
import api.ParamAnnotation
import network.ApiRequest

class VerifyOtpRequest : ApiRequest() {
    @ParamAnnotation(type = BodyType.RAW)
    var otp: String? = null

    @ParamAnnotation(type = BodyType.RAW)
    var phoneNumber: String? = null

    @ParamAnnotation(type = BodyType.RAW)
    var session: String? = null
}
