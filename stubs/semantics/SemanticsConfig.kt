// Stand-in for Compose UI's SemanticsConfiguration: the semantics properties of a node, by key.
package semantics

class SemanticsConfig {
    val props: MutableMap<SemanticsKey, Any?> = LinkedHashMap()
}
