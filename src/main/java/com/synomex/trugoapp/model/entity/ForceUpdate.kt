/*
 * Carries update flags and uat_version_expiration; Gson fills forceUpdate from the JSON key
 * "force-update", since that key is not a valid Kotlin name.
 */
package com.synomex.trugoapp.model.entity

import com.google.gson.annotations.SerializedName

data class ForceUpdate(
    val update: Int,
    @SerializedName("force-update")
    val forceUpdate: Int,
    val uat_version_expiration: Boolean,
)
