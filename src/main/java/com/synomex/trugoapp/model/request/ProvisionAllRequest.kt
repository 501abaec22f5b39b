/*
 * Request pairing a transaction_id with a card_id, both null until set.
 */
package com.synomex.trugoapp.model.request

import network.ApiRequest

class ProvisionAllRequest : ApiRequest(){
    var transaction_id: String? = null
    var card_id: String? = null
}
