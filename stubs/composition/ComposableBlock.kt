// Stand-in for Compose's ComposableLambdaImpl: a composable block under a key, invoked as
// (composer, changed) or (scope, composer, changed); it composes its block inside a group of its key.
package composition

import runtime.Composer

class ComposableBlock(val key: Int, val tracked: Boolean, block: Any) :
    (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any? {

    var block: Any = block
        private set

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        c.startRestartGroup(key)
        @Suppress("UNCHECKED_CAST")
        val result = (block as Function2<Any?, Any?, Any?>).invoke(c, changed)
        c.endRestartGroup()
        return result
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        c.startRestartGroup(key)
        @Suppress("UNCHECKED_CAST")
        val result = (block as Function3<Any?, Any?, Any?, Any?>).invoke(scope, c, changed)
        c.endRestartGroup()
        return result
    }

    override fun toString(): String = "ComposableBlock($key)"
}
