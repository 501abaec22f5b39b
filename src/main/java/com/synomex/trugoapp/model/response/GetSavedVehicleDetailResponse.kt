/*
 * Declares nothing beyond BaseResponse; no vehicle fields are mapped here.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import base.BaseResponse

@Keep
class GetSavedVehicleDetailResponse : BaseResponse() {
}
