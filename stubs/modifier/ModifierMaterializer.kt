// Stand-in for Compose's Composer.materialize(modifier): resolves a modifier to its plain pieces
// (this stand-in has no composed modifiers, so the pieces are kept as they are).
package modifier

import runtime.Composer

object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier {
        val pieces = modifier.pieces()
        return when (pieces.size) {
            0 -> EmptyModifier.instance
            1 -> pieces[0]
            else -> ModifierChain(pieces)
        }
    }
}
