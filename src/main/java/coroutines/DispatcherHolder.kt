/*
 * Exposes one shared dispatcher, backed by the default coroutine dispatcher, for the program to
 * reuse.
 */
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherHolder {
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
}
