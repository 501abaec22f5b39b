/*
 * Coroutine tied to a thread that parks for its result; the unpark hook wakes that thread.
 */
package coroutines2

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

class BlockingCoroutine<T>(
    parentContext: CoroutineContext,
    val blockedThread: Thread?,
    val eventLoop: Dispatcher?): AbstractCoroutine<T>(parentContext, true) {

    override fun unparkWaiter(state: Any?) {
        // A running thread isn't parked, so self-unpark is skipped; unpark on a null thread does
        // nothing.
        if (Thread.currentThread() != blockedThread) LockSupport.unpark(blockedThread)
    }
}
