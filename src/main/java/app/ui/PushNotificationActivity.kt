/*
 * Routes push tokens and push notifications that arrive as local broadcasts to overridable hooks
 * on the activity. Two receivers unpack the extras, and the token receiver also forwards the token
 * to each BaseScreen instance. isReceivePushNotificationOnCreateEnabled decides the registration
 * lifetime: true keeps both receivers from onCreated to onDestroyed, while false, the default,
 * keeps them only from onStarted to onStopped. onCreated also passes a push carried in the
 * launching intent to onPushNotificationReceive before registering.
 */
package app.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base2.BaseScreen
import androidx.viewbinding.ViewBinding as BaseModel
import app.model.BasePushNotification
import app.util.forEachItem

open class PushNotificationActivity<T : BaseModel> : BaseApiActivity<T>() {
    /**
     * Ignores intents that lack the token extra or carry a null value for it.
     */
    private val mPushTokenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.hasExtra("EXTRA_PUSH_TOKEN")) {
                val token = intent.getStringExtra("EXTRA_PUSH_TOKEN")
                if (token != null) {
                    onPushTokenReceive(token)
                    BaseScreen.instances.forEachItem { it.onTokenReceived(token) }
                }
            }
        }
    }

    private val mPushNotificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.hasExtra("EXTRA_PUSH_NOTIFICATION")) {
                // The typed lookup is used from API 33 on; in both branches a missing or
                // differently typed value under this key throws instead of being skipped.
                val pushNotification =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getSerializableExtra(
                            "EXTRA_PUSH_NOTIFICATION",
                            BasePushNotification::class.java
                        )!!
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getSerializableExtra("EXTRA_PUSH_NOTIFICATION") as BasePushNotification
                    }

                onPushNotificationReceive(pushNotification)
            }
        }
    }

    /**
     * Called when Push notification [token] is received
     */
    open fun onPushTokenReceive(token: String) {}

    /**
     * Called when Push notification is received
     */
    open fun onPushNotificationReceive(pushNotification: BasePushNotification) {}

    override fun onCreated() {
        // The base setup completes before any push from the launching intent reaches the hook.
        super.onCreated()
        // A tap on a notification shown by TrugoNotificationService opens the app with the push
        // as this extra.
        @Suppress("DEPRECATION")
        (intent.getSerializableExtra("com.synomex.trugoapp.notification.extra.push_notification") as? BasePushNotification)
            ?.let { onPushNotificationReceive(it) }
        // The override must return the same value on every call, because the matching unregister
        // in onDestroyed or onStopped checks it again.
        if (isReceivePushNotificationOnCreateEnabled()) {
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(
                    mPushTokenReceiver,
                    IntentFilter("ACTION_PUSH_TOKEN_RECEIVED")
                )
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(
                    mPushNotificationReceiver,
                    IntentFilter("ACTION_PUSH_NOTIFICATION_RECEIVED")
                )
        }
    }

    override fun onDestroyed() {
        super.onDestroyed()
        // Pairs with the registration in onCreated.
        if (isReceivePushNotificationOnCreateEnabled()) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mPushTokenReceiver)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mPushNotificationReceiver)
        }
    }

    override fun onStarted() {
        super.onStarted()
        // In the default mode the receivers exist only while the activity is started, so
        // broadcasts sent while it is stopped are not received.
        if (!isReceivePushNotificationOnCreateEnabled()) {
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(
                    mPushTokenReceiver,
                    IntentFilter("ACTION_PUSH_TOKEN_RECEIVED")
                )
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(
                    mPushNotificationReceiver,
                    IntentFilter("ACTION_PUSH_NOTIFICATION_RECEIVED")
                )
        }
    }

    override fun onStopped() {
        super.onStopped()
        if (!isReceivePushNotificationOnCreateEnabled()) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mPushTokenReceiver)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mPushNotificationReceiver)
        }
    }

    /**
     * Override to return true to keep receiving from creation until destruction, including while
     * the activity is stopped.
     */
    open fun isReceivePushNotificationOnCreateEnabled(): Boolean = false
}
