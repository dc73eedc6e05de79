// Stand-in for a merged completion-handler lambda; kind 7 completes a Completer's future from a finished Deferred.
package runtime

import futures.Completer
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

class CompletionListener(
    private val completer: Completer,
    private val kind: Int,
    private val deferred: Deferred<*>
) : (Throwable?) -> Unit {
    init {
        require(kind == 7) { "Unsupported lambda kind $kind" }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        val future = completer.future.delegate
        // A failed Deferred also reports isCancelled, so the exception decides: a CancellationException
        // cancels the future, any other exception fails it, and no exception delivers the value.
        val failure = deferred.getCompletionExceptionOrNull()
        when {
            failure == null -> future.set(deferred.getCompleted())
            deferred.isCancelled && failure is CancellationException -> future.cancel(false)
            else -> future.setException(failure)
        }
    }
}
