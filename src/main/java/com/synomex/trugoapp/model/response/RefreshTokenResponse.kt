package com.synomex.trugoapp.model.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.synomex.trugoapp.model.entity.AuthenticationResult
import base.BaseResponse

@Keep
class RefreshTokenResponse : BaseResponse() {
    /**
     * The JSON key is capitalised, as the annotation says.
     */
    @SerializedName("AuthenticationResult") val authenticationResult: AuthenticationResult? = null
}
