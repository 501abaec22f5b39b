package com.synomex.trugoapp.model.entity

import java.io.Serializable

/**
 * Serializable, so every field type must also be Serializable; all are String, Int or Boolean.
 */
data class Invoice(
    var invoice_profile_id: String? = null,
    var Alias: String? = null,
    var InvoiceType: String? = null,
    var LicensePlateNumber: String? = null,
    var Province: Int? = null,
    var District: String? = null,
    var Street1: String? = null,
    var Street2: String? = null,
    var BusinessName: String? = null,
    var FirstName: String? = null,
    var LastName: String? = null,
    var TurkishIDNumber: String? = null,
    var TaxIDNumber: String? = null,
    var DateOfBirth: String? = null,
    var Email: String? = null,
    var TaxOffice: String? = null,
    var IsTurkishCitizen: Boolean = true
): Serializable {
    /**
     * True only for the exact, case-sensitive value "ORG"; a null or any other InvoiceType counts
     * as non-corporate.
     */
    val isCorporate: Boolean
        get() = InvoiceType == "ORG"
}
