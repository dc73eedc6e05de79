// Stand-in for Compose runtime helpers (mutableStateOf and the composer's node/flag helpers).
package runtime

import androidx.compose.runtime.SnapshotMutationPolicy

object RuntimeHelpers {
    @JvmStatic
    fun mutableStateOf(value: Any?, policy: SnapshotMutationPolicy<Any?>): StateBox = StateBox(value, policy)
}
