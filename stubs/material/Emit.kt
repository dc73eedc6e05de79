// Stand-in for Compose's ComposeNode(...) as the material composables use it: emits one node.
package material

import node.LayoutNode
import node.NodeConstructor
import runtime.Composer

/** Emits a node made by [make] (kept across passes), sets it up with [update], then runs [content] inside it. */
internal fun <T : LayoutNode> Composer.emitNode(make: () -> T, update: (T) -> Unit, content: () -> Unit = {}) {
    startReusableNode()
    if (inserting) createNode(NodeConstructor(make)) else useNode()
    @Suppress("UNCHECKED_CAST")
    update(currentNode() as T)
    content()
    end(true)
}
