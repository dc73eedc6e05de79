// Stand-in for Compose runtime helpers (mutableStateOf and the composer's node/flag helpers).
package runtime

import androidx.compose.runtime.SnapshotMutationPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import node.NodeSetter

object RuntimeHelpers {
    @JvmStatic
    fun mutableStateOf(value: Any?, policy: SnapshotMutationPolicy<Any?>): StateBox = StateBox(value, policy)

    /** Applies [value] to the node whose group is open. */
    @JvmStatic
    fun updateNode(composer: Composer, value: Any?, setter: NodeSetter) {
        composer.apply(value, setter)
    }

    /** A coroutine scope living on the composition's (main looper) context; the caller remembers it. */
    @JvmStatic
    fun createCompositionScope(composer: Composer): CoroutineScope {
        val parent = composer.coroutineContext[Job]
        return CoroutineScope(composer.coroutineContext + SupervisorJob(parent))
    }

    /**
     * Flags handed to a composable again from its restart block: the force bit (bit 0) and slots
     * marked static (0b011 in a slot's three bits) are kept; every other slot goes back to
     * "uncertain" so the callee asks the composer again.
     */
    @JvmStatic
    fun changedFlags(flags: Int): Int {
        var result = flags and 1
        for (slot in 0 until 10) {
            val shift = 1 + slot * 3
            val bits = (flags ushr shift) and 7
            if ((bits and 3) == 3) result = result or (bits shl shift)
        }
        return result
    }
}
