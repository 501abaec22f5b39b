package coroutines

import coroutines2.DispatcherSource
import scheduling.CoroutineDispatcher

object DispatcherHolder {
    /**
     * Captured once when this object is first accessed, not re-read afterwards.
     */
    val dispatcher: CoroutineDispatcher = DispatcherSource.default
}
