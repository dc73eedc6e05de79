// Stand-in for Compose UI's LayoutCoordinates: a laid-out element's size, parent and mapping to window space.
package coordinates

import geometry.Rect

interface LayoutCoordinates {
    /** Coordinates of the layout parent, or null at the root. */
    fun parentCoordinates(): LayoutCoordinates?

    /** Size packed as width shl 32 or height. */
    fun size(): Long

    /** Bounds of [source] in this element's local space, optionally clipped to the bounds of its ancestors. */
    fun localBoundingBoxOf(source: LayoutCoordinates, clipBounds: Boolean): Rect

    /** Maps a packed local offset (float bits x high, y low) to window space. */
    fun localToWindow(relativeToLocal: Long): Long
}
