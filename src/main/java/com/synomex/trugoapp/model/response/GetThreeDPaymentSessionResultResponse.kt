/*
 * Same shape as the card session result: one nullable integer current_step.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import base.BaseResponse

@Keep
class GetThreeDPaymentSessionResultResponse : BaseResponse() {

    @SerializedName("current_step")
    val current_step: Int? = null
}
