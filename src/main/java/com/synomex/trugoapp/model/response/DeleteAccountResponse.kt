/*
 * Exposes a nullable error_code both as a public JVM field and through a Java-style getter.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import base.BaseResponse

@Keep
class DeleteAccountResponse : BaseResponse() {

    @SerializedName("error_code")
    @JvmField
    var error_code: String? = null

    fun getError_code() = error_code
}
