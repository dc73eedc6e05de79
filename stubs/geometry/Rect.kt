// Stand-in for Compose UI's geometry Rect: a float rectangle given by its four edges.
package geometry

data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    companion object {
        @JvmField
        val zero = Rect(0f, 0f, 0f, 0f)
    }
}
