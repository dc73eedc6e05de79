// Stand-in for Compose's ComposeUiNode: the node type.
package node

interface NodeFactory
