// Stand-in for Compose's LayoutWeightElement: the weight of a child in a Row or Column.
package androidx.compose.foundation.layout

import modifier.Modifier

data class LayoutWeightElement(val weight: Float, val fill: Boolean) : Modifier
