// Stand-in for Compose UI's PointerEventHandlerCoroutine: the receiver and completion of a block awaiting pointer events on a node.
package pointer

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class PointerHandler(
    val node: PointerInputNode,
    private val completion: Continuation<Unit>
) : Continuation<Any?> {
    private var awaitingPass: PointerPass? = null
    private var waiter: CancellableContinuation<PointerEvent>? = null

    override val context: CoroutineContext
        get() = completion.context

    /** Suspends until the node offers an event in [pass]. */
    suspend fun awaitEvent(pass: PointerPass): PointerEvent =
        suspendCancellableCoroutine { continuation ->
            synchronized(this) {
                awaitingPass = pass
                waiter = continuation
            }
            continuation.invokeOnCancellation {
                synchronized(this) {
                    if (waiter === continuation) waiter = null
                }
            }
        }

    /** Resumes a pending [awaitEvent] when it waits for [pass]. */
    fun offer(event: PointerEvent, pass: PointerPass) {
        val continuation = synchronized(this) {
            if (awaitingPass == pass) waiter.also { waiter = null } else null
        }
        continuation?.resume(event)
    }

    /** The block finished: unregister from the node and resume the caller (the block's value is dropped). */
    override fun resumeWith(result: Result<Any?>) {
        synchronized(node.handlers) {
            node.handlers.remove(this)
        }
        completion.resumeWith(result.map { })
    }
}
