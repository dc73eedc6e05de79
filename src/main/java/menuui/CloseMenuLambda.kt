/*
 * Suspending routine, run from a coroutine launch, that hides the captured menu sheet.
 */
package menuui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import material.SheetState

/** Hides the menu sheet. */
class CloseMenuLambda(private val sheet: SheetState, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheet.hide()
    }
}
