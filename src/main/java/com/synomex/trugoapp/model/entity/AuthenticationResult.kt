/*
 * Holds the tokens and expiry that Gson reads from a login response's PascalCase JSON keys.
 */
package com.synomex.trugoapp.model.entity

import com.google.gson.annotations.SerializedName
data class AuthenticationResult(
    @SerializedName("AccessToken") var accessToken: String?,
    @SerializedName("TokenType") val tokenType: String,
    @SerializedName("RefreshToken") val refreshToken: String,
    @SerializedName("IdToken") val idToken: String,
    @SerializedName("ExpiresIn") val expiresIn: Int
)
