// Stand-in for small shared Compose/Kotlin helpers (float rounding, coroutine intrinsics, packed offsets, painter lookup).
package support

import composeutils.ComposeUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.math.roundToInt
import runtime.Composer

object SharedHelpers {
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun <T> intercepted(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()

    /** Creates (without starting or intercepting) a coroutine that runs [block] on [receiver] and reports to [completion]. */
    @JvmStatic
    fun <R, T> createUnintercepted(receiver: R, completion: Continuation<T>, block: suspend R.() -> T): Continuation<Unit> =
        block.createCoroutineUnintercepted(receiver, completion)

    /** Packs x into the high and y into the low 32 bits, as raw float bits. */
    @JvmStatic
    fun offset(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun painterResource(id: Int, composer: Composer) = ComposeUtils.painterResource(id, composer)
}
