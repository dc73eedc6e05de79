package jobs

import app.game.GameViewModel
import app.game.Unset
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The rating dialog was dismissed: the dialog live data goes back to Unset. */
class DismissJob(private val viewModel: GameViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingLiveData.d(Unset.INSTANCE)
    }
}
