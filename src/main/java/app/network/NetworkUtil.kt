package app.network

import monitor.Monitor

/**
 * Which HTTP calls the monitor traces (app/evtetra/EvtetraTracing.kt). Tracing is on only while
 * the monitor is configured, that is once App.onCreate has set Monitor.config.
 */
object NetworkUtil {
    fun isEnabled() = Monitor.config != null

    fun hasTrackingHeader(value: String?) = !value.isNullOrEmpty()

    /** The monitor's own report calls are not traced. */
    fun isInternalUrl(url: String) = Monitor.config?.reportingUrl?.let { url.startsWith(it) } == true

    fun isIgnoredUrl(url: String) = false

    fun filterRequestHeaders(headers: Map<String?, String>) = headers.toList()

    fun filterResponseHeaders(headers: Map<String?, String>) = headers.toList()
}
