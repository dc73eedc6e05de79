// Stand-in for the Painter painterResource returns: a drawable resource id and its entry name.
package composeutils

class ResourcePainter internal constructor(val id: Int, val entryName: String) {
    override fun equals(other: Any?): Boolean = other is ResourcePainter && other.id == id

    override fun hashCode(): Int = id

    override fun toString(): String = entryName
}
