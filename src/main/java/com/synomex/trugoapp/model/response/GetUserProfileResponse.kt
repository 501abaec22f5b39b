/*
 * Exposes the UserProfile under "user_profile" as a public JVM field, plus an explicit
 * getUser_profile method.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.synomex.trugoapp.model.entity.UserProfile
import base.BaseResponse

@Keep
class GetUserProfileResponse : BaseResponse() {
    @SerializedName("user_profile")
    @JvmField
    var user_profile: UserProfile? = null

    fun getUser_profile() = user_profile
}
