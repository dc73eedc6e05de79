// Stand-in for Compose's PersistentCompositionLocalMap: the composition locals provided at a point.
package runtime

class LocalValues internal constructor(private val values: Map<CompositionLocal, Any?>) {
    /** The provided value, or the local's default when nothing was provided. */
    fun get(local: CompositionLocal): Any? = if (values.containsKey(local)) values[local] else local.defaultValue

    override fun toString(): String = "LocalValues" + values.keys
}
