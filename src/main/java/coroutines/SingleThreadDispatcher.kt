package coroutines

import coroutines2.ExecutorDispatcher
import java.io.Closeable
import java.util.concurrent.Executors

class SingleThreadDispatcher : Closeable {

    var closed = false

    val dispatcher = ExecutorDispatcher(Executors.newSingleThreadExecutor())

    /**
     * Closes the executor dispatcher once; later calls do nothing.
     */
    override fun close() {
        if (!closed) {
            dispatcher.close()
            closed = true
        }
    }
}
