/*
 * Pairs a transaction_id with the credit_card_id to set on it.
 */
package com.synomex.trugoapp.model.request

import network.ApiRequest

class UpdateTransactionCreditCardRequest : ApiRequest() {
    var credit_card_id: String? = null
    var transaction_id: String? = null
}
