/*
 * Holds the fields of a new invoice profile. The Gson SerializedName annotations give each Kotlin
 * property a capitalised JSON key. Renaming a property therefore leaves the wire name unchanged,
 * while editing an annotation changes it.
 */
package com.synomex.trugoapp.model.request

import com.google.gson.annotations.SerializedName
import network.ApiRequest

/**
 * Capitalised JSON keys match UpdateInvoiceProfileRequest one for one; province is an Int while
 * the other address parts are Strings.
 */
class SaveInvoiceProfileRequest : ApiRequest() {
    @SerializedName("Alias") var alias: String? = null
    @SerializedName("BusinessName") var businessName: String? = null
    @SerializedName("DateOfBirth") var dateOfBirth: String? = null
    @SerializedName("District") var district: String? = null
    @SerializedName("Email") var email: String? = null
    @SerializedName("FirstName") var firstName: String? = null
    @SerializedName("InvoiceType") var invoiceType: String? = null
    /**
     * Nullable, so the citizenship flag can be left unset rather than defaulting to false.
     */
    @SerializedName("IsTurkishCitizen") var isTurkishCitizen: Boolean? = null
    @SerializedName("LastName") var lastName: String? = null
    @SerializedName("LicensePlateNumber") var licensePlateNumber: String? = null
    @SerializedName("Province") var province: Int? = null
    @SerializedName("Street1") var street1: String? = null
    @SerializedName("Street2") var street2: String? = null
    @SerializedName("TaxIDNumber") var taxIDNumber: String? = null
    @SerializedName("TaxOffice") var taxOffice: String? = null
    @SerializedName("TurkishIDNumber") var turkishIDNumber: String? = null
}
