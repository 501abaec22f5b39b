/*
 * Holds Invoice profiles and derives the list of their aliases.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.synomex.trugoapp.model.entity.Invoice
import base.BaseResponse

@Keep
class InvoiceListResponse : BaseResponse() {
    @SerializedName("invoice_profiles")
    var invoice_profiles: List<Invoice>? = null
    /**
     * This is rebuilt on each read, and null aliases are dropped. For example, aliases a, null, b
     * give [a, b], and a null list gives an empty one.
     */
    val invoiceAliasList:List<String> get(){
        val invoices = ArrayList<String>()
        invoice_profiles?.map { it.alias }?.forEach {
            if(it != null) invoices.add(it)
        }
        return  invoices
    }
}
