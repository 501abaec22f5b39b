/*
 * Runs the same two-step state machine as the context-taking variant, but on SuspendLambdaBase
 * with only a completion. The first invokeSuspend call starts block with receiver and this
 * continuation, the second returns its argument, and any later call throws.
 */
package continuation

import androidx.activity.p_2
import continuations.SuspendLambdaBase
import kotlin.coroutines.Continuation

internal class SuspendLambda(
    completion: Continuation<Any?>,
    val block: Function2<Any?, Continuation<Any?>, Any?>,
    val receiver: Any?,
) : SuspendLambdaBase(completion) {
    var label = 0
    public override fun invokeSuspend(result: Any?): Any? {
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
