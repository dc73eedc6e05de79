// Stand-in for Compose UI's PointerEvent: the pointer changes delivered together.
package pointer

class PointerEvent(val changes: List<PointerChange>)
