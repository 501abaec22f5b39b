/*
 * Holds a session string, an error_code, an error_message and a userSub. All are nullable, and
 * only session is reassignable.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import base.BaseResponse

@Keep
class LoginResponse : BaseResponse() {

    @SerializedName("session")
    var session: String? = null

    @SerializedName("error_code")
    val error_code: String? = null

    @SerializedName("error_message")
    val error_message: String? = null

    @SerializedName("userSub")
    val userSub:String?=null
}
