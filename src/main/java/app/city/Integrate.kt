package app.city

import app.network2.EvtetraSpan
import monitor.Monitor

/**
 * Opens the monitor's spans; none while the monitor is not configured.
 */
object Integrate {
    fun createSpan(url: String): EvtetraSpan? = Monitor.config?.let { EvtetraSpan(url, EvtetraSpan.Config(0)) }
}
