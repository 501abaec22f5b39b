package com.synomex.trugoapp.model.entity

data class AuthenticationResult(
    var AccessToken: String?,
    val TokenType: String,
    val RefreshToken: String,
    val IdToken: String,
    val ExpiresIn: Int
)
