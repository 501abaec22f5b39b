package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import base.BaseResponse

/**
 * Has no members of its own; everything comes from BaseResponse.
 */
@Keep
class DeleteCardResponse : BaseResponse() {

}
