package monitor

import monitorconfig.MonitorHost
import monitorconfig.RemoteConfig
import java.util.Locale

/**
 * Holds what App.onCreate sets up for monitoring: the settings, the device and app details sent
 * with reports, the host application and the instrumentation once it is set up.
 */
object Monitor {
    class DeviceInfo {
        var platform = 0
        var osName = ""
        var osVersion = ""
        var manufacturer = ""
        var model = ""
        var hardware = ""
        var locale: Locale = Locale.getDefault()
        var screenWidth: Int? = null
        var screenHeight: Int? = null
    }

    class AppInfo {
        var version = ""
        var build = 0L
        var packageName = ""
    }

    var config: RemoteConfig? = null
    val deviceInfo = DeviceInfo()
    val appInfo = AppInfo()
    var host: MonitorHost? = null
    var instrumentation: MonitorSetupTask? = null

    /**
     * No reporting SDK is linked, so there is nothing to load in the background.
     */
    fun initializeInBackground() {}
}
