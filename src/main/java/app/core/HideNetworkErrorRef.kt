package app.core

import kotlin.jvm.internal.FunctionReference

/**
 * Callable bound to a NetworkManager that calls its hideNetworkError. Any other receiver fails the
 * cast.
 */
class HideNetworkErrorRef(obj: Any) : FunctionReference(0, obj, NetworkManager::class.java, "hideNetworkError", "hideNetworkError()V", 0),
    () -> Unit {
    override fun invoke() {
        (receiver as NetworkManager).hideNetworkError()
    }
}
