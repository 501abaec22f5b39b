/*
 * Carries a single code, which goes where ApiConfig.DEFAULT_BODY_TYPE says, since it has no
 * @ParamAnnotation.
 */
package com.synomex.trugoapp.model.request

import network.ApiRequest

class CardRedeemableRedeemRequest : ApiRequest() {
    var code: String? = null
}
