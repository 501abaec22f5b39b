/*
 * Holds one payment card's details as an immutable, serializable value. Every field is nullable
 * and defaults to null, so a card can be built from partial data. The hand-written toString lists
 * all eleven fields in declaration order.
 */
package com.synomex.trugoapp.model.entity

import java.io.Serializable

data class Card(

    val card_id: String? = null,
    val masked_card_no: String? = null,
    val alias: String? = null,
    val card_brand: String? = null,
    val is_default: Boolean? = null,
    val is_expired: Boolean? = null,
    val show_eula_id: Boolean? = null,
    val is_threed_validated: Boolean? = null,
    val is_otp_validated: Boolean? = null,
    val activation_date: String? = null,
    val card_type:String?=null,


    ) : Serializable {


    /**
     * Builds "Card(name=value, ...)" from every field. Null fields print as "null".
     */
    override fun toString(): String {
        return "Card(" +
                "card_id=$card_id, " +
                "masked_card_no=$masked_card_no, " +
                "alias=$alias, " +
                "card_brand=$card_brand, " +
                "is_default=$is_default, " +
                "is_expired=$is_expired, " +
                "show_eula_id=$show_eula_id, " +
                "is_threed_validated=$is_threed_validated, " +
                "is_otp_validated=$is_otp_validated, " +
                "activation_date=$activation_date, " +
                "card_type=$card_type" +
                ")"
    }
}
