/*
 * Request carrying card registration data: token, alias, default flag, 3D session, msisdn and eula
 * id.
 */
package com.synomex.trugoapp.model.request

import network.ApiRequest

class RegisterCardRequest : ApiRequest() {
    var card_token: String? = null
    var alias: String? = null
    /**
     * Kept as a nullable String rather than a Boolean.
     */
    var is_default: String? = null
    var threeDSessionId: String? = null
    var msisdn: String? = null
    var eula_id: String? = null
}
