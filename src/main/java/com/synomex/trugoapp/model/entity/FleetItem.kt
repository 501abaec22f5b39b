/*
 * Holds one fleet entry with its balances; currency defaults to "TRY" when the constructor is not
 * given one.
 */
package com.synomex.trugoapp.model.entity

import java.io.Serializable

data class FleetItem(
    val fleet_id: String? = null,
    val name: String? = null,
    val balance: Double? = null,
    val member_balance: Double? = null,
    val balance_source: String? = null,
    val currency: String? = "TRY",
) : Serializable {
    /**
     * True only when balance_source equals "individual" exactly; null or any other value gives
     * false.
     */
    val isIndividual get() = balance_source == "individual"
}
