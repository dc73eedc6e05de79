// Stand-in for Compose's columnMeasurePolicy.
package layouts

import modifier.Alignment
import runtime.Composer

object ColumnPolicies {
    /**
     * Builds a new policy on each call and ignores composer and changed, unlike Compose, which
     * remembers the policy.
     */
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement, alignment: Alignment, composer: Composer, changed: Int): ColumnPolicy =
        ColumnPolicy(arrangement, alignment)
}
