/*
 * Declares no members beyond those inherited from BaseResponse.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import base.BaseResponse

@Keep
class ChargingVersionResponse : BaseResponse() {
}
