/*
 * Pairs optional read and write schedulers with a required coroutine dispatcher.
 */
package app.dispatch

import java.util.concurrent.ScheduledExecutorService as Scheduler
import kotlinx.coroutines.CoroutineDispatcher as Dispatcher

class DispatchConfig(
    val readScheduler: Scheduler?,
    val writeScheduler: Scheduler?,
    val dispatcher: Dispatcher
)
