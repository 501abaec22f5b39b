/*
 * Contract for a job stored as a coroutine context element, letting children attach, completion
 * handlers register, and the job be cancelled or started.
 */
package coroutines2

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

interface Job : CoroutineContext.Element {

    companion object
    {
        // Evaluated once when the companion loads, so initialValue is 0.
        val initialValue = begin()
        fun begin(): Int {
            return 0
        }
    }

    class Key2 : CoroutineContext.Key<Job> {
        companion object {
            val instance = Key2()
        }
    }

    fun attachChild(child: ChildJob): ChildHandle?
    fun invokeOnCompletion(onCancelling: Boolean = false, invokeImmediately: Boolean = true, handler: (Throwable?) -> Unit): DisposableHandle
    fun cancelWith(cause: CancellationException? = null)
    val cancellationException: CancellationException

    fun isCancelled(): Boolean

    /**
     * 启动协程
     */
    fun start(): Boolean
}
