// Stand-in for Compose's TextAlign value class (3 = Center).
package style

class TextAlignValue(val value: Int) {
    override fun equals(other: Any?): Boolean = other is TextAlignValue && other.value == value

    override fun hashCode(): Int = value

    override fun toString(): String = "TextAlign($value)"
}
