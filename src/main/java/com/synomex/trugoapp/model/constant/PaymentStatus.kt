/*
 * Payment states with numeric ids, looked up by id.
 */
package com.synomex.trugoapp.model.constant

enum class PaymentStatus(val id: Int) {
    PAID(1),
    UNPAID(2),
    UNPAID_GIFT_CARD(3),
    PAID_GIFT_CARD(4),
    PAID_BY_FLEET(5),
    NO_PAYMENT_REQUIRED(6),
    UNKNOWN(7);

    companion object {
        /**
         * Any id not listed, such as 0 or 99, maps to UNKNOWN.
         */
        fun getById(id: Int) = values().find { it.id == id } ?: UNKNOWN
    }
}
