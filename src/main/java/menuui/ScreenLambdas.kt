package menuui

/** Content of the rating dialog's store button: the word "Rate". */
object ScreenLambdas {
    @JvmField
    val buttonContent = WordContent("Rate")
}
