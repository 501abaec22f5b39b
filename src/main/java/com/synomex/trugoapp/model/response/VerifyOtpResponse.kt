package com.synomex.trugoapp.model.response

import com.synomex.trugoapp.model.entity.AuthenticationResult
import base.BaseResponse

/**
 * Both fields default to null, and only this class can assign them.
 */
class VerifyOtpResponse : BaseResponse() {

    var AuthenticationResult: AuthenticationResult? = null
        private set

    var Session: String? = null
        private set
}
