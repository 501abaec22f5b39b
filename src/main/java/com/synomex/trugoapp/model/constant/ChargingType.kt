/*
 * Charging kinds: AC, DC, or ACDC for both.
 */
package com.synomex.trugoapp.model.constant

enum class ChargingType {
    AC,
    DC,
    ACDC
}
