/*
 * Carries a single nullable threed_session_id string from the key of the same name.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import base.BaseResponse

@Keep
class GetThreeDSessionPaymentResponse : BaseResponse() {
    @SerializedName("threed_session_id")
    var threed_session_id: String? = null
}
