// Stand-in for Compose UI's SemanticsPropertyKey: a named key for a semantics property.
package semantics

class SemanticsKey(val name: String) {
    override fun toString(): String = "SemanticsKey: $name"
}
