/*
 * Wraps a channel, forwarding every call to it, and runs an optional handler with the close cause
 * only when close actually succeeds.
 */
package coroutines

import kotlinx.coroutines.channels.Channel

class ChannelDelegate<E>(val delegate: Channel<E>) : Channel<E> by delegate {
    var onUndeliveredHandler: ((Throwable?) -> Unit)? = null

    override fun close(cause: Throwable?): Boolean {
        val closed = delegate.close(cause)
        if (closed) {
            onUndeliveredHandler?.invoke(cause)
        }
        // Cleared even when close fails, so a handler runs at most once per assignment.
        onUndeliveredHandler = null
        return closed
    }
}
