package com.synomex.trugoapp.model.request

import network.ApiRequest

/**
 * Same sixteen fields and types as SaveInvoiceProfileRequest; editing one class without the other
 * makes them diverge.
 */
class UpdateInvoiceProfileRequest : ApiRequest() {
    var Alias: String? = null
    var BusinessName: String? = null
    var DateOfBirth: String? = null
    var District: String? = null
    var Email: String? = null
    var FirstName: String? = null
    var InvoiceType: String? = null
    var IsTurkishCitizen: Boolean? = null
    var LastName: String? = null
    var LicensePlateNumber: String? = null
    var Province: Int? = null
    var Street1: String? = null
    var Street2: String? = null
    var TaxIDNumber: String? = null
    var TaxOffice: String? = null
    var TurkishIDNumber: String? = null
}
