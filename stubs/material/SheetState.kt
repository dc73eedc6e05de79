// Stand-in for Compose Material's ModalBottomSheetState: whether the sheet is shown (a snapshot
// state, so showing or hiding schedules a pass) and the confirmStateChange callback.
package material

import androidx.compose.runtime.mutableStateOf

class SheetState internal constructor(confirmStateChange: Function1<*, *>) {
    private val shown = mutableStateOf(false)

    /** Asked before a user gesture (a tap outside the sheet) changes the position. */
    var confirmStateChange: Function1<*, *> = confirmStateChange
        internal set

    val isVisible: Boolean
        get() = shown.value

    val currentValue: SheetPosition
        get() = if (shown.value) SheetPosition.Expanded else SheetPosition.Hidden

    suspend fun show() {
        shown.value = true
    }

    suspend fun hide() {
        shown.value = false
    }

    /** A tap outside the shown sheet: hides it if confirmStateChange(Hidden) says true. */
    internal fun tapOutside(): Boolean {
        if (!shown.value) return false
        @Suppress("UNCHECKED_CAST")
        val allowed = (confirmStateChange as Function1<Any?, Any?>).invoke(SheetPosition.Hidden)
        if (allowed == true) {
            shown.value = false
            return true
        }
        return false
    }
}
