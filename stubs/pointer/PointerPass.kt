// Stand-in for Compose UI's PointerEventPass: the passes in which an event is offered to handlers.
package pointer

enum class PointerPass { Initial, Main, Final }
