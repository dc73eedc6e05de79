// Stand-in for Compose's size, fill, padding, background and drawWithContent modifier elements.
package modifier

/** fillMaxWidth / fillMaxHeight / fillMaxSize. */
data class FillPiece(val width: Boolean, val height: Boolean) : Modifier

/** width / height / size in dp; null leaves that side alone. */
data class SizePiece(val widthDp: Float?, val heightDp: Float?) : Modifier

/** Padding in dp on the left and right (horizontal) and top and bottom (vertical). */
data class PaddingPiece(val horizontalDp: Float, val verticalDp: Float) : Modifier

/** background(color, shape); color is a packed Compose colour. */
data class BackgroundPiece(val color: Long, val shape: Any?) : Modifier

/** drawWithContent(onDraw): onDraw gets a node.DrawContentScope. */
class DrawPiece(val onDraw: Function1<*, *>) : Modifier
