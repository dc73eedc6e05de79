// Stand-in for a kotlinx.coroutines Deferred as seen by the future adapter: hands on to the wrapped Deferred.
package coroutines

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi

class DeferredValue(private val source: Deferred<*>) {
    val isCancelled: Boolean
        get() = source.isCancelled

    fun invokeOnCompletion(handler: (Throwable?) -> Unit): DisposableHandle = source.invokeOnCompletion(handler)

    @OptIn(ExperimentalCoroutinesApi::class)
    fun getCompletionExceptionOrNull(): Throwable? = source.getCompletionExceptionOrNull()

    @OptIn(ExperimentalCoroutinesApi::class)
    fun getCompleted(): Any? = source.getCompleted()
}
