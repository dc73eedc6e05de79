package menuui

/** A star button's click: reports the rating, the star's index + 1. */
class RateLambda(private val index: Int, private val onReview: Function1<*, *>) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (onReview as Function1<Any?, Any?>).invoke(index + 1)
    }
}
