// Stand-in for Compose's LayoutNode: one emitted node (layout policy, locals, key hash, modifier,
// children) plus what the host's layout and draw steps found for it.
package node

import layouts.MeasurePolicy
import modifier.EmptyModifier
import modifier.Modifier
import runtime.LocalValues

open class LayoutNode : NodeFactory {
    var measurePolicy: MeasurePolicy? = null
    var localMap: LocalValues? = null
    var compositeKeyHash: Int = 0
    var modifier: Modifier = EmptyModifier.instance
    val children = ArrayList<LayoutNode>()

    /** Width in px given to this node by the last layout step. */
    var width: Int = 0

    /** Width in px left for the content after this node's own padding and size. */
    var contentWidth: Int = 0

    /** Whether the last draw step drew this node (drawWithContent may leave it out). */
    var drawn: Boolean = true

    /** What the text view shows for this node, without indentation. */
    open fun describe(): String = measurePolicy?.name ?: "Layout"
}
