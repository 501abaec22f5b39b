/*
 * Carries the Notification list under "notifications". The property is read-only from Kotlin.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.synomex.trugoapp.model.entity.Notification
import base.BaseResponse

@Keep
class GetNotificationsResponse : BaseResponse() {
    @SerializedName("notifications")
    val notifications: List<Notification>? = null
}
