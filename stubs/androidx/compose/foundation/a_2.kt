// Stand-in for Compose's background(color, shape) modifier.
package androidx.compose.foundation

import modifier.BackgroundPiece
import modifier.Modifier

object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, color: Long, shape: Any?): Modifier = modifier.then(BackgroundPiece(color, shape))
}
