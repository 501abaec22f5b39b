package monitor

import android.content.Context
import monitorconfig.RemoteConfig

/**
 * Sets up the monitor's instrumentation on the main thread. A thread waiting on this task is woken
 * once it is done.
 */
class MonitorSetupTask(
    private val monitor: Monitor,
    val config: RemoteConfig,
    val context: Context
) : Runnable {
    var isDone = false
        private set

    override fun run() {
        synchronized(this) {
            monitor.instrumentation = this
            isDone = true
            (this as Object).notifyAll()
        }
    }
}
