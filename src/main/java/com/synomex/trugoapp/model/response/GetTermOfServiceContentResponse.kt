/*
 * Holds terms_of_service_html_content as an HTML string and an integer eula_id. Both are nullable
 * and reassignable.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import base.BaseResponse

@Keep
class GetTermOfServiceContentResponse : BaseResponse() {
    @SerializedName("terms_of_service_html_content")
    var terms_of_service_html_content: String? = null

    @SerializedName("eula_id")
    var eula_id: Int? = null
}
