// Stand-in for ComposeUiNode.Constructor: makes a new node (a plain layout node unless told otherwise).
package node

class NodeConstructor internal constructor(private val make: () -> LayoutNode) : () -> LayoutNode {
    internal constructor() : this({ LayoutNode() })

    override fun invoke(): LayoutNode = make()
}
