// Stand-in for a merged cancellation-handler lambda; kind 14 removes a pointer handler from its node.
package runtime

import pointer.PointerHandler

class CancellationListener(
    private val kind: Int,
    private val handler: PointerHandler
) : (Throwable?) -> Unit {
    init {
        require(kind == 14) { "Unsupported lambda kind $kind" }
    }

    override fun invoke(cause: Throwable?) {
        val handlers = handler.node.handlers
        synchronized(handlers) {
            handlers.remove(handler)
        }
    }
}
