/*
 * Holds paging for unpaid invoices: page is nullable, while page_size always has a value, 10 by
 * default.
 */
package com.synomex.trugoapp.model.request

import api.BodyType
import api.ParamAnnotation
import network.ApiRequest

class UnpaidInvoicesRequest : ApiRequest() {
    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var page: Int? = null
    @ParamAnnotation(type = BodyType.QUERY_STRING)
    var page_size: Int = 10
}
