// Stand-in for Compose UI's PointerInputChange: the state of one pointer in an event.
package pointer

class PointerChange(val id: Long, val pressed: Boolean)
