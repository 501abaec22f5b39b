/*
 * Immutable record for one vehicle, with a numeric id and all other attributes kept as strings,
 * made Serializable for Java serialization.
 */
package com.synomex.trugoapp.model.entity

import java.io.Serializable

data class Vehicle(
    val id: Int,
    val alias: String,
    val make: String,
    val model: String,
    val version: String,
    val combined_km: String,
    val model_year: String,
    val hp_ps: String,
    val max_battery_kwh: String,
    val license_plate_number: String
) : Serializable
