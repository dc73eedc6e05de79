// Stand-in for small shared Compose helpers (packed offsets, painter lookup).
package support

import composeutils.ComposeUtils
import runtime.Composer

object SharedHelpers {
    /** Packs x into the high and y into the low 32 bits, as raw float bits. */
    @JvmStatic
    fun offset(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun painterResource(id: Int, composer: Composer) = ComposeUtils.painterResource(id, composer)
}
