/*
 * Runs a block as a resumable coroutine step bound to a given context. The first invokeSuspend
 * call starts block with receiver and this object as its continuation. The second call returns the
 * result it receives.
 */
package continuation

import androidx.activity.p_2
import continuations.ContinuationImplBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

internal class ContextualSuspendLambda(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val block: Function2<Any?, Continuation<Any?>, Any?>,
    val receiver: Any?,
) : ContinuationImplBase(completion, context) {
    /**
     * Step counter: 0 before the start, 1 while waiting for the block's result, and 2 once done.
     * Any call at 2 throws.
     */
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                label = 1
                p_2.I(result)
                return block.invoke(receiver, this)
            }

            1 -> {
                label = 2
                p_2.I(result)
                return result
            }

            else -> error("This coroutine had already completed")
        }
    }
}
