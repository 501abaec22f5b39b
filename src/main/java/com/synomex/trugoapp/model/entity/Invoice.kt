/*
 * Holds an invoice profile that Gson maps to and from JSON using the PascalCase keys given by
 * @SerializedName; invoice_profile_id has no annotation, so its JSON key is its own field name.
 * Every field is a mutable var, and the class implements Serializable so a whole instance can be
 * Java-serialized.
 */
package com.synomex.trugoapp.model.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable except isTurkishCitizen, which defaults to true.
 */
data class Invoice(
    var invoice_profile_id: String? = null,
    @SerializedName("Alias") var alias: String? = null,
    @SerializedName("InvoiceType") var invoiceType: String? = null,
    @SerializedName("LicensePlateNumber") var licensePlateNumber: String? = null,
    @SerializedName("Province") var province: Int? = null,
    @SerializedName("District") var district: String? = null,
    @SerializedName("Street1") var street1: String? = null,
    @SerializedName("Street2") var street2: String? = null,
    @SerializedName("BusinessName") var businessName: String? = null,
    @SerializedName("FirstName") var firstName: String? = null,
    @SerializedName("LastName") var lastName: String? = null,
    @SerializedName("TurkishIDNumber") var turkishIDNumber: String? = null,
    @SerializedName("TaxIDNumber") var taxIDNumber: String? = null,
    @SerializedName("DateOfBirth") var dateOfBirth: String? = null,
    @SerializedName("Email") var email: String? = null,
    @SerializedName("TaxOffice") var taxOffice: String? = null,
    @SerializedName("IsTurkishCitizen") var isTurkishCitizen: Boolean = true
): Serializable {
    /**
     * Computed on each read, so it follows later changes to invoiceType; null, lowercase "org" or
     * any other value gives false.
     */
    val isCorporate: Boolean
        get() = invoiceType == "ORG"
}
