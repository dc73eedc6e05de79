// Stand-in for Kotlin's SafeContinuation: wraps a continuation and lets it be resumed exactly once.
package g3

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class k_2<T>(private val delegate: Continuation<T>) {
    private val resumed = AtomicBoolean(false)

    fun r(value: T) {
        check(resumed.compareAndSet(false, true)) { "Already resumed" }
        delegate.resume(value)
    }
}
