package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import com.synomex.trugoapp.model.entity.AuthenticationResult
import base.BaseResponse

@Keep
class RefreshTokenResponse : BaseResponse() {
    /**
     * Unannotated, so the JSON key must match this capitalised name exactly.
     */
    val AuthenticationResult: AuthenticationResult? = null
}
