/*
 * Attaches startup, metric and screen tracking to one MonitorHost at construction, then registers
 * itself as the host's listener. After that, the host's enable and disable calls switch the metric
 * store on and off.
 */
package performance

import android.app.Application
import metrics.MonitorStore
import monitoring.MonitorHost
import screens.ScreenTracker
import startup.StartupTracker

class PerformanceMonitor(
    application: Application,
    performanceMonitorConfig: PerformanceConfig,
    host: MonitorHost
) : MonitorHost.MonitorListener {

    val monitor: MonitorStore

    init {
        StartupTracker(application, host)
        monitor = MonitorStore(performanceMonitorConfig, host)
        ScreenTracker(performanceMonitorConfig, host)
        // Set last, so enable or disable cannot be called before monitor is assigned.
        host.listener = this
    }

    override fun enable() {
        monitor.isEnabled = true
    }

    override fun disable() {
        monitor.isEnabled = false
    }
}
