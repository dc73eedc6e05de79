package jobs

import app.game.GameViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import theme.MenuStates

/** The menu sheet was hidden: the menu state becomes closed. */
class HiddenJob(private val viewModel: GameViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.menuState.value = MenuStates.closed
    }
}
