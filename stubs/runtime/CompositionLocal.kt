// Stand-in for Compose's CompositionLocal: a key with a default for values provided down the tree.
package runtime

open class CompositionLocal(private val name: String, private val defaultFactory: () -> Any?) {
    internal val defaultValue: Any? by lazy(defaultFactory)

    override fun toString(): String = "CompositionLocal($name)"
}
