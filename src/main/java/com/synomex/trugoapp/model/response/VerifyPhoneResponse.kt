package com.synomex.trugoapp.model.response

import com.synomex.trugoapp.model.entity.AuthenticationResult
import base.BaseResponse

/**
 * Defaults to null, and only this class can assign it.
 */
class VerifyPhoneResponse : BaseResponse() {

    var AuthenticationResult: AuthenticationResult? = null
        private set

}
