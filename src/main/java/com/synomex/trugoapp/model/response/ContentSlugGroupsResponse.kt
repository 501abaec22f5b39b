/*
 * Carries the ContentSlugGroup list from the JSON key "groups", left null if that key is absent.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.synomex.trugoapp.model.entity.ContentSlugGroup
import base.BaseResponse

@Keep
class ContentSlugGroupsResponse : BaseResponse() {
    @SerializedName("groups")
    val groups: List<ContentSlugGroup>? = null
}
