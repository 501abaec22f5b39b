/*
 * Returns a card_token string and an integer response_code, each null when absent from the JSON.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import base.BaseResponse

@Keep
class GetCardTokenResponse : BaseResponse() {
    @SerializedName("card_token")
    var card_token: String? = null
    @SerializedName("response_code")
    var response_code: Int? = null
}
