/*
 * Carries the registration reply, adding an optional userSub string to BaseResponse.
 */
package com.synomex.trugoapp.model.response

import base.BaseResponse

class RegisterResponse : BaseResponse() {
    var userSub: String? = null
}
