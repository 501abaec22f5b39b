/*
 * Carries the list of Transaction entities read from the JSON key "transactions". The list stays
 * null when that key is missing.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.synomex.trugoapp.model.entity.Transaction
import base.BaseResponse

@Keep
class ChargingHistoryResponse : BaseResponse() {
    @SerializedName("transactions")
    val transactions: List<Transaction>? = null
}
