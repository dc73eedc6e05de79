// Stand-in for Compose's MeasurePolicy for Row, Column and Box: which layout a node is, with its
// arrangement and alignment.
package layouts

import modifier.Alignment

open class MeasurePolicy internal constructor(val name: String, val arrangement: Arrangement?, val alignment: Alignment) {
    override fun equals(other: Any?): Boolean =
        other is MeasurePolicy && other.javaClass == javaClass && other.arrangement == arrangement && other.alignment == alignment

    override fun hashCode(): Int = name.hashCode() * 31 + alignment.hashCode()

    override fun toString(): String = "$name($arrangement, $alignment)"
}

class RowPolicy internal constructor(arrangement: Arrangement, alignment: Alignment) : MeasurePolicy("Row", arrangement, alignment)

class ColumnPolicy internal constructor(arrangement: Arrangement, alignment: Alignment) : MeasurePolicy("Column", arrangement, alignment)

class BoxPolicy internal constructor(alignment: Alignment, val propagateMinConstraints: Boolean) : MeasurePolicy("Box", null, alignment)
