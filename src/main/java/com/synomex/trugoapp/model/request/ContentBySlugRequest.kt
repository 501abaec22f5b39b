/*
 * Request with two slug fields, both annotated as path parameters and null until assigned by the
 * caller.
 */
package com.synomex.trugoapp.model.request

import api.BodyType
import api.ParamAnnotation
import network.ApiRequest

class ContentBySlugRequest : ApiRequest() {
    @ParamAnnotation(type = BodyType.PATH)
    var content_slug: String? = null

    @ParamAnnotation(type = BodyType.PATH)
    var sub_content_slug: String? = null
}
