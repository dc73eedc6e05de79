// Stand-in for a compiled suspend lambda that runs a pointer block on its handler while the caller's context is active.
package gestures

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ensureActive
import pointer.PointerHandler

class ScopedBlock(
    private val callerContext: CoroutineContext,
    private val block: Function2<*, *, *>,
    val completion: Continuation<*>?
) : suspend (PointerHandler) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(handler: PointerHandler): Any? {
        callerContext.ensureActive()
        return (block as suspend PointerHandler.() -> Any?).invoke(handler)
    }
}
