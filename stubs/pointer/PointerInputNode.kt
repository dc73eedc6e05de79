// Stand-in for Compose UI's suspending pointer-input node: holds the latest event and the handlers waiting for events.
package pointer

class PointerInputNode {
    @Volatile
    var currentEvent: PointerEvent = PointerEvent(emptyList())

    /** Registered handlers; guard with synchronized(handlers). */
    val handlers: MutableList<PointerHandler> = ArrayList()

    /** Makes [event] current and offers it, in [pass], to every registered handler. */
    fun dispatch(event: PointerEvent, pass: PointerPass) {
        currentEvent = event
        val snapshot = synchronized(handlers) { handlers.toList() }
        for (handler in snapshot) {
            handler.offer(event, pass)
        }
    }
}
