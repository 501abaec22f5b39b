/*
 * Bundles a currency, an occupation_fee and a list of FeeItem, each defaulting to null.
 */
package com.synomex.trugoapp.model.entity

import java.io.Serializable

data class Fee(
    val currency: String? = null,
    val occupation_fee: Double? = null,
    val items: List<FeeItem>? = null,
) : Serializable {

}
