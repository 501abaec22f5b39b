/*
 * Carries one transaction_id, tagged QUERY_STRING, for a transaction calculation.
 */
package com.synomex.trugoapp.model.request

import api.BodyType
import api.ParamAnnotation
import network.ApiRequest

class TransactionCalculationRequest : ApiRequest() {
    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var transaction_id: String? = null
}
