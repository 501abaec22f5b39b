/*
 * Pairs a Data payload from the key "data" with a sub_type_name string. Both are null when absent.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import base.BaseResponse

@Keep
class ContentBySlugResponse : BaseResponse() {
    @SerializedName("data")
    var data: Data? = null

    @SerializedName("sub_type_name")
    var sub_type_name: String? = null
}
