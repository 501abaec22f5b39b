/*
 * Adapts a receiver, cast to NetworkManager, into a callable that hides the network error.
 */
package app.core

class HideNetworkErrorRef(private val receiver: Any) : () -> Unit {
    override fun invoke() {
        (receiver as NetworkManager).hideNetworkError()
    }
}
