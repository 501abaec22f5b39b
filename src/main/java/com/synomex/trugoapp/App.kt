/*
 * Runs once when the process starts. It publishes the application object as `instance`, then
 * checks the reporting configuration and prepares monitoring only when that configuration is
 * valid. Monitoring setup has four steps: restore or renew a stored unique id, fill device and app
 * details on the shared `Monitor`, start background initialisation in a coroutine, and create the
 * host and instrumentation. The instrumentation setup task must run on the main thread, so a
 * caller on any other thread posts it there and waits for it, up to a configured timeout.
 */
package com.synomex.trugoapp

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.WindowManager
import android.webkit.URLUtil
import app.MainApplication
import appversion.VersionReader
import config.ApiConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger
import monitor.Monitor
import monitor.MonitorSetupTask
import monitorconfig.MonitorHost
import monitorconfig.RemoteConfig
import usersession.UniqueIdStore
import java.util.Locale
import java.util.concurrent.TimeUnit

class App : MainApplication() {
    override fun onCreate() {
        super.onCreate()
        // Assigned first so that code reached later in `onCreate` can read `App.instance`; reading
        // this lateinit value before `onCreate` throws `UninitializedPropertyAccessException`.
        instance = this

        //Evtetra SDK
        val config = RemoteConfig(ApiConfig.REPORTING_KEY, ApiConfig.REPORTING_URL)
        // A blank URL gives false without logging; a malformed URL is logged and gives false; a
        // valid URL gives true only when the key is not blank.
        val isConfigValid = if (!config.reportingUrl.isBlank()) {
            if (!URLUtil.isValidUrl(config.reportingUrl)) {
                Logger.error("Invalid Reporting URL: " + config.reportingUrl)
                false
            } else {
                !config.key.isBlank()
            }
        } else {
            false
        }
        if (isConfigValid) {
            val refreshIntervalHours = config.uniqueIdRefreshHours
            val storedId = getSharedPreferences("evtetraPrefs", 0).getString("usi_uniqueId", null)
            // A stored id is reused, and a new one is generated only when none was saved.
            UniqueIdStore.uniqueId = storedId ?: UniqueIdStore.generate(this)
            // The timestamp defaults to 0, so a positive interval renews the id on first run: with
            // 24 hours the limit is 86,400,000 ms, and the time elapsed since the epoch exceeds
            // it.
            UniqueIdStore.timestamp = getSharedPreferences("evtetraPrefs", 0).getLong("usi_timestamp", 0L)
            // A positive interval renews an expired id, zero disables it, a negative one keeps it
            if (refreshIntervalHours >= 0L) {
                if (refreshIntervalHours > 0L &&
                    System.currentTimeMillis() - UniqueIdStore.timestamp > TimeUnit.HOURS.toMillis(refreshIntervalHours)
                ) {
                    UniqueIdStore.uniqueId = UniqueIdStore.generate(this)
                } else if (refreshIntervalHours == 0L) {
                    UniqueIdStore.uniqueId = ""
                }
            }
            Monitor.config = config
            config.beaconHandler = null
            config.beaconFilter = null
            val version = VersionReader.read(this)
            val windowManager = getSystemService("window") as? WindowManager
            val display = windowManager?.defaultDisplay
            val metrics = DisplayMetrics()
            // If the window manager or display is unavailable, the metrics keep their defaults of
            // 0 for width and height.
            display?.getRealMetrics(metrics)
            val screenWidth: Int? = metrics.widthPixels
            val screenHeight: Int? = metrics.heightPixels
            val deviceInfo = Monitor.deviceInfo
            deviceInfo.platform = 1
            val baseOs = Build.VERSION.BASE_OS
            deviceInfo.osName = if (!baseOs.isBlank()) {
                Build.VERSION.BASE_OS
            } else {
                "Android"
            }
            // Produces text such as "14 (34)", the release name followed by the API level.
            deviceInfo.osVersion = "${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"
            deviceInfo.manufacturer = Build.MANUFACTURER ?: ""
            deviceInfo.model = Build.MODEL ?: ""
            deviceInfo.hardware = Build.HARDWARE
            deviceInfo.locale = Locale.getDefault()
            deviceInfo.screenWidth = screenWidth
            deviceInfo.screenHeight = screenHeight
            val appInfo = Monitor.appInfo
            appInfo.version = version.first
            appInfo.build = version.second
            appInfo.packageName = packageName
            // Runs in the background so that `onCreate` continues with host and instrumentation
            // setup without waiting for it.
            GlobalScope.launch {
                Monitor.initializeInBackground()
            }
            if (Monitor.host == null) {
                Monitor.host = MonitorHost(this)
            }
            if (Monitor.instrumentation == null && config.instrumentationEnabled) {
                val setupTask = MonitorSetupTask(Monitor, config, this)
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    setupTask.run()
                } else {
                    Handler(Looper.getMainLooper()).post(setupTask)
                    // Block until the task has run on the main thread or the timeout elapses
                    synchronized(setupTask) {
                        // `wait` releases the lock until the task notifies or the timeout passes;
                        // under `Object.wait` a timeout of 0 means no limit.
                        val isDone = synchronized(setupTask) { setupTask.isDone }
                        if (!isDone) {
                            (setupTask as java.lang.Object).wait(config.setupTimeoutMs)
                        }
                    }
                }
            }
        }
    }

    companion object {
        lateinit var instance: App
    }
}
