// Stand-in for Compose's rowMeasurePolicy.
package layouts

import modifier.Alignment
import runtime.Composer

object RowPolicies {
    /**
     * Also ignores composer and changed, where Compose would remember the policy.
     */
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement, alignment: Alignment, composer: Composer, changed: Int): RowPolicy =
        RowPolicy(arrangement, alignment)
}
