// Stand-in for ComposeUiNode.SetCompositeKeyHash: writes the composite key hash into a node.
package node

class KeySetter internal constructor() : NodeSetter({ node, value -> node.compositeKeyHash = value as Int })
