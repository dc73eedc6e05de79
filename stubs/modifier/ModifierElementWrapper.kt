// Stand-in for Compose's modifier-node element wrapper: makes a single element (e.g. a click
// handler) a modifier piece.
package modifier

class ModifierElementWrapper(val element: Any) : Modifier {
    override fun equals(other: Any?): Boolean = other is ModifierElementWrapper && other.element == element

    override fun hashCode(): Int = element.hashCode()

    override fun toString(): String = "Element($element)"
}
