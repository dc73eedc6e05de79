// Stand-in for Compose's RectangleShape and Color.toArgb().
package graphics

import shapes.Shape

object GraphicsHelpers {
    @JvmField
    val rectangleShape: Shape = object : Shape {
        override fun toString(): String = "RectangleShape"
    }

    /** The ARGB int of a packed sRGB colour (ARGB in the high 32 bits). */
    @JvmStatic
    fun toArgb(color: Long): Int = (color ushr 32).toInt()
}
