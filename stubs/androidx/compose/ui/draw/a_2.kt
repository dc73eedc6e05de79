// Stand-in for Compose's drawWithContent(onDraw) modifier.
package androidx.compose.ui.draw

import modifier.DrawPiece
import modifier.Modifier

object a_2 {
    @JvmStatic
    fun b(onDraw: Function1<*, *>): Modifier = DrawPiece(onDraw)
}
