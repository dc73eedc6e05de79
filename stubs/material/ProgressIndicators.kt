// Stand-in for Compose Material's LinearProgressIndicator(progress, ...).
package material

import modifier.EmptyModifier
import modifier.Modifier
import runtime.Composer

object ProgressIndicators {
    private const val KEY = 0x7b05

    @JvmStatic
    fun linearProgress(progress: Float, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int) {
        composer.startRestartGroup(KEY)
        // TrackColor and strokeCap go unused, though Material draws with both.
        composer.emitNode({ ProgressNode() }, { node ->
            node.progress = progress.coerceIn(0f, 1f)
            node.color = color
            node.modifier = modifier ?: EmptyModifier.instance
        })
        composer.endRestartGroup()
    }
}
