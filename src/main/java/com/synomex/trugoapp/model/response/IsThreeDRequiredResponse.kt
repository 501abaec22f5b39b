/*
 * Carries a nullable is_threed_required flag, null when the key is absent or null.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import base.BaseResponse

@Keep
class IsThreeDRequiredResponse : BaseResponse() {
    @SerializedName("is_threed_required")
    var is_threed_required: Boolean? = null
}
