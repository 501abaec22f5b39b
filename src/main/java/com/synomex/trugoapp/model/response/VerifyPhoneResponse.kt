/*
 * Carries the phone verification reply, mapping the capitalized AuthenticationResult key onto a
 * property through Gson's SerializedName.
 */
package com.synomex.trugoapp.model.response

import com.google.gson.annotations.SerializedName
import com.synomex.trugoapp.model.entity.AuthenticationResult
import base.BaseResponse

class VerifyPhoneResponse : BaseResponse() {

    @SerializedName("AuthenticationResult") var authenticationResult: AuthenticationResult? = null
        private set

}
