// Stand-in for Compose's FontWeight: a weight from 1 to 1000 (700 and above draw bold here).
package font

class FontWeight(val weight: Int) {
    override fun equals(other: Any?): Boolean = other is FontWeight && other.weight == weight

    override fun hashCode(): Int = weight

    override fun toString(): String = "FontWeight($weight)"

    companion object {
        @JvmField
        val medium = FontWeight(500)

        @JvmField
        val semiBold = FontWeight(600)

        @JvmField
        val bold = FontWeight(700)
    }
}
