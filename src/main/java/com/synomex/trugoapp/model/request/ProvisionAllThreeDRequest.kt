/*
 * Request carrying a 3D session id, a transaction id and a card id, all nullable.
 */
package com.synomex.trugoapp.model.request

import network.ApiRequest

class ProvisionAllThreeDRequest : ApiRequest() {
    var threed_session_id: String? = null
    var transaction_id: String? = null
    var card_id: String? = null
}
