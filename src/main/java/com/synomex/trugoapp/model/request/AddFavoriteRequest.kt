/*
 * Carries a single id, which is sent in the URL path rather than in the body.
 */
package com.synomex.trugoapp.model.request

import api.BodyType
import api.ParamAnnotation
import network.ApiRequest

class AddFavoriteRequest : ApiRequest() {
    @ParamAnnotation(type = BodyType.PATH)
    var id: Int? = null
}
