// Stand-in for Compose's CompositionScopedCoroutineScopeCanceller: holds the composition's
// coroutine scope and cancels it when its group leaves the composition.
package runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ScopeHolder(@JvmField val scope: CoroutineScope) : Forgettable {
    override fun forget() {
        scope.cancel()
    }
}
