// Stand-in for Compose's CornerSize(dp).
package shapes

data class CornerSizeDp(val dp: Int)
