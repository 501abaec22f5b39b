/*
 * Receives push messages through the base messaging service and shows each one as a
 * high-importance notification that opens SplashActivity with the message attached. onCreate sets
 * up the notification channel on API 26 and later, drops both language topics and subscribes to
 * one of them based on the stored language. onTokenReceived saves the new messaging token into
 * SettingsStore. The shared SettingsStore instance is created on demand in both places. The
 * channel id string created in onCreate must match the id the builder uses, or notifications go to
 * a channel that does not exist.
 */
package com.synomex.trugoapp.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.synomex.trugoapp.controller.activity.SplashActivity
import com.synomex.trugoapp.R
import com.synomex.trugoapp.model.constant.LanguageType
import messaging.BaseMessagingService
import app.model.BasePushNotification
import app.city.SettingsStore

class TrugoNotificationService : BaseMessagingService() {

    companion object {

        /**
         * Set in onCreate, so reading it before the service has been created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var channelName: String
    }

    override fun onCreate() {
        super.onCreate()
        channelName = getString(R.string.notification_channel_name_default)
        // Channels only exist from API 26; on older versions the builder's channel id is ignored.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NotificationManager::class.java)
            val channel = NotificationChannel("com.synomex.trugoapp.notification.default_channel", channelName, NotificationManager.IMPORTANCE_HIGH)
            manager.createNotificationChannel(channel)
        }

        // Both topics are dropped first, so that after a language change the device is asked to
        // stay on only one of the two.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("NewStationNotif_EN")
        FirebaseMessaging.getInstance().unsubscribeFromTopic("NewStationNotif_TR")
        // The service can start before anything else has created the shared settings store, so it
        // is created here if missing.
        if (SettingsStore.instance == null) {
            SettingsStore.instance = SettingsStore(this)
        }
        val selectedLanguage = SettingsStore.instance!!.getSelectedLanguage()
        // Any language other than Turkish, including a missing one, falls back to the English
        // topic.
        if (selectedLanguage == LanguageType.TURKISH) {
            FirebaseMessaging.getInstance().subscribeToTopic("NewStationNotif_TR")
        } else {
            FirebaseMessaging.getInstance().subscribeToTopic("NewStationNotif_EN")
        }
    }

    override fun onPushNotificationReceived(pushNotification: BasePushNotification) {
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("com.synomex.trugoapp.notification.extra.push_notification", pushNotification)

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // with the latest notification; FLAG_IMMUTABLE is required when targeting API 31 and
        // later.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(this, "com.synomex.trugoapp.notification.default_channel")
        notificationBuilder.setContentTitle(pushNotification.title)
        notificationBuilder.setContentText(pushNotification.message)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setSound(defaultSoundUri)
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
        notificationBuilder.setSmallIcon(R.drawable.app_logo)
        notificationBuilder.setColor(ResourcesCompat.getColor(resources, R.color.accent, null))

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The fixed id 0 makes each new push replace the previous notification rather than adding
        // another.
        notificationManager.notify(0, notificationBuilder.build())
    }

    override fun onTokenReceived(token: String) {
        super.onTokenReceived(token)
        if (SettingsStore.instance == null) {
            SettingsStore.instance = SettingsStore(this)
        }
        SettingsStore.instance!!.putString("FCM_TOKEN", token)
    }
}
