// Stand-in for Compose Material's IconButton, called without an icon: a bare clickable that
// stands for a star button.
package material

import clicks.ClickHandler
import modifier.EmptyModifier
import modifier.Modifier
import modifier.ModifierElementWrapper
import runtime.Composer

object IconButtons {
    private const val KEY = 0x7b03

    @JvmStatic
    fun iconButton(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, interactionSource: Any?, composer: Composer, changed: Int) {
        composer.startRestartGroup(KEY)
        val chain = (modifier ?: EmptyModifier.instance)
            .then(ModifierElementWrapper(ClickHandler(enabled, interactionSource, null, onClick)))
        composer.emitNode({ IconButtonNode() }, { node -> node.modifier = chain })
        composer.endRestartGroup()
    }
}
