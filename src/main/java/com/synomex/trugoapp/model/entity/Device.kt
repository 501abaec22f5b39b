/*
 * Describes a charging device: integer power type, price, currency defaulting to "TRY", and socket
 * count.
 */
package com.synomex.trugoapp.model.entity

data class Device(
    val power_type: Int? = null,
    val price: Double? = null,
    val currency:String = "TRY",
    val available_sockets: Int? = null
)
