// Stand-in for Composer.Empty: the marker rememberedValue returns for a slot not yet written.
package runtime

object ComposerConstants {
    @JvmField
    val empty: Any = object {
        override fun toString(): String = "Empty"
    }
}
