// Stand-in for Compose's ComposeUiNode: the node type, whose companion holds the node helpers.
package node

interface NodeFactory {
    companion object COMPANION
}
