// Stand-in for Compose's observable state under its short names: one real snapshot state
// (androidx.compose.runtime), so every write is seen by Compose's snapshot observers.
package runtime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

class StateBox(value: Any?, policy: SnapshotMutationPolicy<Any?>) : MutableState<Any?> by mutableStateOf(value, policy)
