/*
 * Process-wide publish and subscribe for events identified by an integer type. postEvent calls
 * every plain listener synchronously with the raw arguments. It then passes the same data, wrapped
 * in an Event together with its receive type, to every internal listener. Nothing here acts on the
 * receive type; listeners are called in the order they registered.
 */
package app.base2

import app.util.forEachItem

object EventBus {
    interface EventListener {
        fun onEventReceive(type: Int, vararg args: Any?)
    }

    interface InternalEventListener {
        fun onInternalEventReceive(event: Event)
    }

    var listeners = ArrayList<EventListener>()

    var internalListeners = ArrayList<InternalEventListener>()

    /**
     * Built only in postEvent, and its args are the same values the plain listeners receive.
     */
    class Event(var type: Int, var receiveType: ReceiveType, vararg var args: Any?)

    enum class ReceiveType {
        IMMEDIATELY, AFTER_VISIBLE
    }

    fun postEvent(type: Int, receiveType: ReceiveType, vararg datas: Any?) {
        val event = Event(type, receiveType, *datas)
        listeners.forEachItem { listener ->
            listener.onEventReceive(type, *datas)
        }
        internalListeners.forEachItem { listener ->
            listener.onInternalEventReceive(event)
        }
    }

    fun addInternalListener(listener: InternalEventListener) {
        internalListeners.add(listener)
    }

    /**
     * Adding a listener twice delivers each event to it twice, and one removeListener call takes
     * out only one of the entries.
     */
    fun addListener(listener: EventListener) {
        listeners.add(listener)
    }

    fun removeInternalListener(listener: InternalEventListener) {
        internalListeners.remove(listener)
    }

    fun removeListener(listener: EventListener) {
        listeners.remove(listener)
    }
}
