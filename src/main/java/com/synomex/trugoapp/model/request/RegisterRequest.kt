/*
 * Holds five sign-up fields (email, locale, name, surname, phone number), each tagged BodyType.RAW
 * through ParamAnnotation and null until a caller sets it.
 */
package com.synomex.trugoapp.model.request

import api.BodyType
import api.ParamAnnotation
import network.ApiRequest

class RegisterRequest : ApiRequest() {
    @ParamAnnotation(type = BodyType.RAW)
    var email: String? = null

    @ParamAnnotation(type = BodyType.RAW)
    var locale: String? = null

    @ParamAnnotation(type = BodyType.RAW)
    var name: String? = null

    @ParamAnnotation(type = BodyType.RAW)
    var phoneNumber: String? = null

    @ParamAnnotation(type = BodyType.RAW)
    var surname: String? = null
}
