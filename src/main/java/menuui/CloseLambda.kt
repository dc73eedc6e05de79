package menuui

/** The rating dialog's back action: kind 0 closes the dialog through onClose. */
class CloseLambda(private val kind: Int, private val onClose: Function0<*>) : () -> Unit {
    override fun invoke() {
        onClose.invoke()
    }
}
