/*
 * Serializable, mutable holder of an optional EULA id and card list.
 */
package com.synomex.trugoapp.model.entity

import java.io.Serializable

data class PaycellData(
    var eulaId:String?=null,
    var card_list:ArrayList<Card>? = null
):Serializable{
    /**
     * Recomputed on each read: non-null card aliases, or empty when card_list is null.
     */
    val cardAliasList: ArrayList<String> get() {
        return card_list?.map { it.alias }?.filterNotNull()?.let { ArrayList(it) } ?: ArrayList()
    }
}
