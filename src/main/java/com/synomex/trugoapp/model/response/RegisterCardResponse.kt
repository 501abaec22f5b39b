/*
 * Carries the card-registration reply, adding an optional numeric response_code to BaseResponse.
 */
package com.synomex.trugoapp.model.response

import base.BaseResponse

class RegisterCardResponse : BaseResponse() {
    var response_code: Int? = null
}
