/*
 * Holds one fee entry with type, price and power, each nullable and defaulting to null.
 */
package com.synomex.trugoapp.model.entity

data class FeeItem(
    val type: String? = null,
    val price: Double? = null,
    val power: Int? = null,
)
