// Stand-in for Compose's Modifier companion (the empty modifier).
package modifier

class EmptyModifier private constructor() : Modifier {
    override fun pieces(): List<Modifier> = emptyList()

    override fun then(other: Modifier): Modifier = other

    override fun toString(): String = "Modifier"

    companion object {
        @JvmField
        val instance = EmptyModifier()
    }
}
