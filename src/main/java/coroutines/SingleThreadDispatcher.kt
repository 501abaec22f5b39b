/*
 * Owns a coroutine dispatcher backed by its own single-thread executor and shuts that executor
 * down on close.
 */
package coroutines

import kotlinx.coroutines.asCoroutineDispatcher
import java.io.Closeable
import java.util.concurrent.Executors

class SingleThreadDispatcher : Closeable {

    var closed = false

    val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    override fun close() {
        // The flag makes every close after the first do nothing.
        if (!closed) {
            dispatcher.close()
            closed = true
        }
    }
}
