/*
 * Builds one AppStateSave from the app state's current ads flag, simple best and combined best,
 * and passes it to the repository, which stores it as JSON.
 */
package app.game

import com.mivonix.countblitz.states.AppStateSave
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Saves the ads flag and both bests. */
class RefreshRoutine(private val viewModel: GameViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val appState = viewModel.appState
        viewModel.repository.save(AppStateSave(appState.showAds.value, appState.bestSimple.value, appState.bestCombined.value))
    }
}
