// Stand-in for the ComposeUiNode.Set* lambdas: writes one value into a node.
package node

open class NodeSetter internal constructor(private val write: (LayoutNode, Any?) -> Unit) {
    fun apply(node: LayoutNode, value: Any?) = write(node, value)
}
