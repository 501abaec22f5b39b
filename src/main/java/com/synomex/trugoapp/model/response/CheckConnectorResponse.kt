/*
 * Reads a nullable isAvailable flag, which is null when the JSON has no such key.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import base.BaseResponse

@Keep
class CheckConnectorResponse : BaseResponse() {
    @SerializedName("isAvailable")
    val isAvailable: Boolean? = null
}
