// Stand-in for a merged coroutine-context lambda; kind 1 is the fold step that adds an element to an accumulated context.
package g3

import kotlin.coroutines.CoroutineContext

class b_2(private val kind: Int) : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    init {
        require(kind == 1) { "Unsupported lambda kind $kind" }
    }

    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext =
        acc.plus(element)
}
