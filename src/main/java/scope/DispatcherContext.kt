/*
 * A coroutine context element that carries a dispatcher and a scope, found in a context through
 * its companion key Key2.
 */
package scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class DispatcherContext(
    val dispatcher: CoroutineDispatcher,
    val scope: CoroutineScope
) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = Key2

    companion object Key2 : CoroutineContext.Key<DispatcherContext>
}
