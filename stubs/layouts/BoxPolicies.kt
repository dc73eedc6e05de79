// Stand-in for Compose's Box measure policy factory.
package layouts

import modifier.Alignment

object BoxPolicies {
    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): BoxPolicy =
        BoxPolicy(alignment, propagateMinConstraints)
}
