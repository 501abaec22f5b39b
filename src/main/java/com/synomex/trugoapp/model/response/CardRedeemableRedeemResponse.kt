/*
 * Adds one nullable error_code string to the inherited BaseResponse fields.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import base.BaseResponse

@Keep
class CardRedeemableRedeemResponse : BaseResponse() {

    val error_code: String? = null
}
