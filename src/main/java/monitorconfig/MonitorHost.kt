package monitorconfig

import android.content.Context

/**
 * The application the monitor reports for.
 */
class MonitorHost(val context: Context)
