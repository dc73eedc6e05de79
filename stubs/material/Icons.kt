// Stand-in for Compose Material's Icon: shows a painter's drawable with a tint.
package material

import composeutils.ResourcePainter
import modifier.EmptyModifier
import modifier.Modifier
import runtime.Composer

object Icons {
    private const val KEY = 0x7b04

    @JvmStatic
    fun icon(painter: Any, modifier: Modifier?, tint: Long, composer: Composer, changed: Int) {
        composer.startRestartGroup(KEY)
        // Unlike Material's Icon, this adds no 24 dp default size for a painter with no size of
        // its own.
        composer.emitNode({ IconNode() }, { node ->
            node.resourceName = if (painter is ResourcePainter) painter.entryName else painter.toString()
            node.modifier = modifier ?: EmptyModifier.instance
            node.tint = tint
        })
        composer.endRestartGroup()
    }
}
