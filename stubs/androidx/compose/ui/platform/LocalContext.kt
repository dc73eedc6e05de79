// Stand-in for Compose's LocalContext: the Android Context (the host's Activity) of the composition.
package androidx.compose.ui.platform

import runtime.CompositionLocal

object LocalContext : CompositionLocal("LocalContext", { throw IllegalStateException("CompositionLocal LocalContext not present") })
