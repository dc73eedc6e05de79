// Stand-in for Compose's Modifier: an ordered chain of single modifier pieces.
package modifier

interface Modifier {
    /** The single pieces of this modifier, outermost first. */
    fun pieces(): List<Modifier> = listOf(this)

    /** This modifier followed by [other]. */
    fun then(other: Modifier): Modifier {
        val mine = pieces()
        val theirs = other.pieces()
        return when {
            theirs.isEmpty() -> this
            mine.isEmpty() -> other
            else -> ModifierChain(mine + theirs)
        }
    }
}

/** Several pieces joined by then. */
internal class ModifierChain(private val items: List<Modifier>) : Modifier {
    override fun pieces(): List<Modifier> = items

    override fun equals(other: Any?): Boolean = other is ModifierChain && other.items == items

    override fun hashCode(): Int = items.hashCode()

    override fun toString(): String = items.joinToString(" then ")
}
