// Stand-in for ComposeUiNode.Companion's constructor and setters.
package node

import layouts.MeasurePolicy
import modifier.Modifier
import runtime.LocalValues

/**
 * Holds a node constructor and setters that each write one LayoutNode field.
 */
object NodeSetters {
    @JvmField
    val nodeFactory = NodeConstructor()

    @JvmField
    val setMeasurePolicy = NodeSetter { node, value -> node.measurePolicy = value as MeasurePolicy }

    @JvmField
    val setLocalMap = NodeSetter { node, value -> node.localMap = value as LocalValues }

    @JvmField
    val setCompositeKeyHash = KeySetter()

    @JvmField
    val setModifier = NodeSetter { node, value -> node.modifier = value as Modifier }
}
