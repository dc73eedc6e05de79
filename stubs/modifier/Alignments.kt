// Stand-in for Compose's Alignment constants used by the screens.
package modifier

/**
 * Holds only a name, while Compose's alignments compute positions from a bias.
 */
class Alignment internal constructor(val name: String) {
    override fun toString(): String = name
}

object Alignments {
    @JvmField
    val verticalCenter = Alignment("CenterVertically")

    @JvmField
    val verticalTop = Alignment("Top")

    @JvmField
    val horizontalCenter = Alignment("CenterHorizontally")

    @JvmField
    val boxCenter = Alignment("Center")

    @JvmField
    val boxBottom = Alignment("BottomCenter")
}
