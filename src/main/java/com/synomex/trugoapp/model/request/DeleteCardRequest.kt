/*
 * Request carrying a card_id and an msisdn, both null until set.
 */
package com.synomex.trugoapp.model.request

import network.ApiRequest

class DeleteCardRequest : ApiRequest() {
    var card_id: String? = null
    var msisdn: String? = null
}
