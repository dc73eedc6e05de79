package app.game

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Fills the view model's app state and review state from the repository. It does not suspend, so
 * the constructor's runBlocking on the main thread finishes.
 */
class InitRoutine(private val viewModel: GameViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        val appState = viewModel.appState
        appState.levels = repository.loadLevels().map { it.template }
        repository.loadSave()?.let {
            appState.showAds.value = it.showAds
            appState.bestSimple.value = it.bestSimple
            appState.bestCombined.value = it.bestCombined
        }
        viewModel.reviewState.rating = repository.loadRating()
    }
}
