package messaging

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.model.BasePushNotification
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Turns Firebase messages into [BasePushNotification]s and new tokens into [onTokenReceived];
 * both are also broadcast locally to the open screens (see app.ui.PushNotificationActivity).
 */
open class BaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        onTokenReceived(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // A notification payload wins; a data-only message carries the same fields as data.
        val pushNotification = BasePushNotification()
        pushNotification.title = remoteMessage.notification?.title ?: remoteMessage.data["title"]
        pushNotification.message = remoteMessage.notification?.body ?: remoteMessage.data["message"]
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent("ACTION_PUSH_NOTIFICATION_RECEIVED").putExtra("EXTRA_PUSH_NOTIFICATION", pushNotification)
        )
        onPushNotificationReceived(pushNotification)
    }

    open fun onPushNotificationReceived(pushNotification: BasePushNotification) {}

    open fun onTokenReceived(token: String) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent("ACTION_PUSH_TOKEN_RECEIVED").putExtra("EXTRA_PUSH_TOKEN", token)
        )
    }
}
