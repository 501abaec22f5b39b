/*
 * Groups a scope on DispatcherHolder's dispatcher with two schedulers so that they are released
 * together. init builds the scope before DispatchConfig. close cancels the scope's Job, then shuts
 * down the primary and then the secondary scheduler.
 */
package scope

import coroutines.DispatcherHolder
import app.crop.CropUtils
import app.dispatch.DispatchConfig
import execution.CoroutineContext
import execution.Handle
import java.io.Closeable
import kotlinx.coroutines.Job
import scheduler.Scheduler

class ManagedScope(
    val primaryResource: Scheduler,
    val handle: Handle,
    val secondaryResource: Scheduler,
    val arguments: List<Any?>,
    val options: CoroutineContext
) : Closeable {
    val dispatcherContext: DispatcherContext
    val dispatchState: DispatchConfig

    init {
        val dispatcher = DispatcherHolder.dispatcher
        dispatcherContext = DispatcherContext(dispatcher, CropUtils.createScope(dispatcher))
        dispatchState = DispatchConfig(primaryResource, secondaryResource,  dispatcherContext.dispatcher)
    }

    override fun close() {
        val scope = dispatcherContext.scope
        // A scope without a Job makes close throw before either scheduler is shut down.
        val job = scope.coroutineContext[Job]
            ?: error("Scope cannot be cancelled because it does not have a job: $scope")
        job.cancel()

        primaryResource.shutdown()
        secondaryResource.shutdown()
    }
}
