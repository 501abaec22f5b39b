/*
 * Adds a nullable email_verified flag, matched by property name with no annotation.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import base.BaseResponse

@Keep
class ConfirmRegisterResponse : BaseResponse() {
    val email_verified: Boolean? = null
}
