/*
 * Returns a threed_session_id string with an integer response_code. Either one stays null if its
 * key is absent.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import base.BaseResponse

@Keep
class GetThreeDCardSessionRegisterResponse : BaseResponse() {
    @SerializedName("threed_session_id")
    var threed_session_id: String? = null
    @SerializedName("response_code")
    var response_code: Int? = null
}
