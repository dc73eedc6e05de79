// Stand-in for Compose's composableLambda(composer, key, tracked, block): wraps a block under a key.
package lambdas

import composition.ComposableBlock
import runtime.Composer

object ComposableLambdas {
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableBlock = ComposableBlock(key, true, block)
}
