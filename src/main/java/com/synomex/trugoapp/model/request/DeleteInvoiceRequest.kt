/*
 * Request holding one alias, which Gson writes under the JSON key Alias.
 */
package com.synomex.trugoapp.model.request

import com.google.gson.annotations.SerializedName
import network.ApiRequest

class DeleteInvoiceRequest : ApiRequest()
{
    @SerializedName("Alias") var alias : String? = null
}
