/*
 * Reads a nullable integer current_step from the JSON key of the same name.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import base.BaseResponse

@Keep
class GetThreeDCardSessionResultResponse : BaseResponse() {
    @SerializedName("current_step")
    val current_step: Int? = null
}
