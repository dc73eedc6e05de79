// Stand-in for Compose Material's Button and Divider.
package material

import clicks.ClickHandler
import composition.ComposableBlock
import layouts.Arrangements
import layouts.LineScope
import layouts.RowPolicies
import modifier.Alignments
import modifier.BackgroundPiece
import modifier.EmptyModifier
import modifier.Modifier
import modifier.ModifierElementWrapper
import runtime.Composer

object Buttons {
    private const val BUTTON_KEY = 0x7b01
    private const val DIVIDER_KEY = 0x7b02

    /** A clickable row (background from colors) holding [content], which gets the LineScope. */
    @JvmStatic
    fun button(
        onClick: Function0<*>,
        modifier: Modifier?,
        enabled: Boolean,
        interactionSource: Any?,
        elevation: Any?,
        shape: Any?,
        colors: ButtonColors?,
        contentPadding: Any?,
        content: ComposableBlock,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(BUTTON_KEY)
        var chain = modifier ?: EmptyModifier.instance
        // Null colors sets no background, and a disabled button keeps the same one, while Material
        // uses its default and disabled colours.
        if (colors != null) chain = chain.then(BackgroundPiece(colors.background, shape))
        chain = chain.then(ModifierElementWrapper(ClickHandler(enabled, interactionSource, null, onClick)))
        val policy = RowPolicies.rowMeasurePolicy(Arrangements.center, Alignments.verticalCenter, composer, 0)
        val finalModifier = chain
        // Elevation and contentPadding go unused, unlike Material's Button.
        composer.emitNode({ node.LayoutNode() }, { node ->
            node.measurePolicy = policy
            node.modifier = finalModifier
            node.localMap = composer.currentCompositionLocalMap()
        }) {
            content.invoke(LineScope, composer, 0)
        }
        composer.endRestartGroup()
    }

    /** A line of [thickness] dp (1 when 0) in [color]; its size comes from [modifier]. */
    @JvmStatic
    fun divider(modifier: Modifier?, color: Long, thickness: Float, startIndent: Float, composer: Composer, changed: Int) {
        // Thickness and startIndent go unused, unlike Material's Divider.
        composer.startRestartGroup(DIVIDER_KEY)
        composer.emitNode({ DividerNode() }, { node ->
            node.modifier = modifier ?: EmptyModifier.instance
            node.color = color
        })
        composer.endRestartGroup()
    }
}
