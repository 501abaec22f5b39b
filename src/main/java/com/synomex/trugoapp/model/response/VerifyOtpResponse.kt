/*
 * Carries the OTP verification reply; Gson's SerializedName maps the capitalized
 * AuthenticationResult and Session keys onto properties that outside code can only read.
 */
package com.synomex.trugoapp.model.response

import com.google.gson.annotations.SerializedName
import com.synomex.trugoapp.model.entity.AuthenticationResult
import base.BaseResponse

class VerifyOtpResponse : BaseResponse() {

    @SerializedName("AuthenticationResult") var authenticationResult: AuthenticationResult? = null
        private set

    @SerializedName("Session") var session: String? = null
        private set
}
