// Stand-in for Compose's RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart).
package shapes

data class RoundedShape(
    val topStart: CornerSizeDp,
    val topEnd: CornerSizeDp,
    val bottomEnd: CornerSizeDp,
    val bottomStart: CornerSizeDp
) : Shape
