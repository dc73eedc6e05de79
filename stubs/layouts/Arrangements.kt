// Stand-in for Compose's Arrangement constants used by the screens.
package layouts

class Arrangement internal constructor(val name: String) {
    override fun toString(): String = name
}

object Arrangements {
    @JvmField
    val start = Arrangement("Start")

    @JvmField
    val top = Arrangement("Top")

    @JvmField
    val center = Arrangement("Center")

    @JvmField
    val spaceEvenly = Arrangement("SpaceEvenly")
}
