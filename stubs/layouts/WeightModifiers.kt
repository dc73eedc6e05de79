// Stand-in for Compose's RowScope/ColumnScope.weight(weight) modifier.
package layouts

import androidx.compose.foundation.layout.LayoutWeightElement
import modifier.Modifier

object WeightModifiers {
    @JvmStatic
    fun weight(weight: Float): Modifier {
        require(weight > 0f) { "invalid weight $weight; must be greater than zero" }
        // Fill is fixed at true, while Compose's weight lets the caller choose it.
        return LayoutWeightElement(weight, true)
    }
}
