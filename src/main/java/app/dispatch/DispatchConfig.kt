package app.dispatch

import app.coroutines2.Dispatcher

/**
 * Either scheduler may be null, but a dispatcher is always required.
 */
class DispatchConfig(
    val readScheduler: Scheduler?,
    val writeScheduler: Scheduler?,
    val dispatcher: Dispatcher
)
