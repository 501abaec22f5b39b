package com.synomex.trugoapp.model.request

import network.ApiRequest

class DeleteInvoiceRequest : ApiRequest()
{
    var Alias : String? = null
}
