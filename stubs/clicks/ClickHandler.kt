// Stand-in for Compose's ClickableElement: whether it takes clicks and what a click runs.
package clicks

class ClickHandler(
    val enabled: Boolean,
    val interactionSource: Any?,
    val indication: Any?,
    val onClick: Function0<*>
) {
    fun click(): Boolean {
        if (!enabled) return false
        onClick.invoke()
        return true
    }

    override fun toString(): String = "Clickable(enabled=$enabled)"
}
