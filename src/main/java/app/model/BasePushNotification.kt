package app.model

import java.io.Serializable

/**
 * A received push notification, passed on to the activities as an intent extra.
 */
class BasePushNotification : Serializable {
    var title: String? = null
    var message: String? = null
}
