// Stand-in for Compose Material's LocalTypography.
package material

import runtime.CompositionLocal

object TypographyLocals {
    @JvmField
    val localTypography = CompositionLocal("LocalTypography") { Typography() }
}
