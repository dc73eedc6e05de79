/*
 * Suspending routine, run from a coroutine launch, that shows the captured menu sheet.
 */
package menuui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import material.SheetState

/** Shows the menu sheet. */
class OpenMenuLambda(private val sheet: SheetState, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheet.show()
    }
}
