/*
 * Holds the Fee list read from the "prices" key. The property is mutable and nullable.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.synomex.trugoapp.model.entity.Fee
import base.BaseResponse

@Keep
class FeesResponse : BaseResponse() {
    @SerializedName("prices")
    var prices: List<Fee>? = null
}
