// Stand-in for Compose's mutation policies: hands on to the real structural equality policy.
package runtime

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

object SnapshotPolicy {
    @JvmField
    val structural: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
