// Stand-in for Compose UI's NodeCoordinator: translation-only coordinates placed inside the coordinator that wraps them (or the layout parent).
package node

import coordinates.LayoutCoordinates
import geometry.Offsets
import geometry.Rect
import support.SharedHelpers

/**
 * Converts points and boxes between coordinate spaces by adding each coordinator's position while
 * walking out through wrappedBy and then the layout parent. Real Compose coordinators also apply
 * graphics-layer transforms such as scale and rotation, which this stub never does.
 */
open class NodeCoordinator(private val parent: LayoutCoordinates?) : LayoutCoordinates {
    /** The next outer coordinator, or null when this one is outermost. */
    var wrappedBy: NodeCoordinator? = null

    /** Packed offset of this coordinator's origin inside [wrappedBy], or inside the layout parent when unwrapped. */
    var position: Long = 0L

    /** Packed size: width shl 32 or height. */
    var measuredSize: Long = 0L

    override fun parentCoordinates(): LayoutCoordinates? = parent

    override fun size(): Long = measuredSize

    override fun localToWindow(relativeToLocal: Long): Long {
        val inContainer = SharedHelpers.offset(
            Offsets.x(relativeToLocal) + Offsets.x(position),
            Offsets.y(relativeToLocal) + Offsets.y(position)
        )
        val container = wrappedBy ?: parent
        return container?.localToWindow(inContainer) ?: inContainer
    }

    fun windowToLocal(relativeToWindow: Long): Long {
        val origin = localToWindow(SharedHelpers.offset(0f, 0f))
        return SharedHelpers.offset(
            Offsets.x(relativeToWindow) - Offsets.x(origin),
            Offsets.y(relativeToWindow) - Offsets.y(origin)
        )
    }

    override fun localBoundingBoxOf(source: LayoutCoordinates, clipBounds: Boolean): Rect {
        var box = windowBox(source)
        if (clipBounds) {
            var ancestor = source.parentCoordinates()
            while (ancestor != null) {
                box = intersect(box, windowBox(ancestor))
                if (ancestor === this) break
                ancestor = ancestor.parentCoordinates()
            }
        }
        val topLeft = windowToLocal(SharedHelpers.offset(box.left, box.top))
        val bottomRight = windowToLocal(SharedHelpers.offset(box.right, box.bottom))
        return Rect(Offsets.x(topLeft), Offsets.y(topLeft), Offsets.x(bottomRight), Offsets.y(bottomRight))
    }

    private fun windowBox(coordinates: LayoutCoordinates): Rect {
        val size = coordinates.size()
        val width = (size shr 32).toInt().toFloat()
        val height = (size and 0xffffffffL).toInt().toFloat()
        val corners = longArrayOf(
            coordinates.localToWindow(SharedHelpers.offset(0f, 0f)),
            coordinates.localToWindow(SharedHelpers.offset(width, 0f)),
            coordinates.localToWindow(SharedHelpers.offset(0f, height)),
            coordinates.localToWindow(SharedHelpers.offset(width, height))
        )
        return Rect(
            corners.minOf { Offsets.x(it) },
            corners.minOf { Offsets.y(it) },
            corners.maxOf { Offsets.x(it) },
            corners.maxOf { Offsets.y(it) }
        )
    }

    private fun intersect(a: Rect, b: Rect): Rect {
        val left = maxOf(a.left, b.left)
        val top = maxOf(a.top, b.top)
        val right = maxOf(left, minOf(a.right, b.right))
        val bottom = maxOf(top, minOf(a.bottom, b.bottom))
        return Rect(left, top, right, bottom)
    }
}
