// Stand-in for Compose's Color helpers: equality, the content colour and Color.Unspecified.
package graphics

object ColorOps {
    /** Color.Unspecified in packed form. */
    const val unspecified: Long = 16L

    /** Default content colour (opaque black). */
    @JvmField
    val contentColor: Long = ColorFactory.fromArgb(0xFF000000L)

    @JvmStatic
    fun colorEquals(a: Long, b: Long): Boolean = a == b
}
