package menuui

import androidx.lifecycle.L_2
import androidx.lifecycle.y_2
import app.game.Callbacks
import app.game.Finished
import app.game.GameViewModel
import app.game.Running
import app.game.ViewModelAction
import app.ui.ActionRunner
import app.ui.ButtonComposables
import app.util.QuestionScreen
import app.util.ResultDialog
import material.Buttons
import runtime.Composer
import theme.MenuStates

/**
 * The screen inside the menu drawer. Ready shows Start and Menu; Running the question; Finished the
 * same question and Start, which continues in the same mode. The rating dialog shows while the
 * dialog live data holds its callbacks.
 */
class ScreenContent(private val model: GameViewModel) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changed: Any?) {
        val c = composer as Composer
        val screen = model.stateLiveData.e
        c.startReplaceGroup(if (screen === y_2.k) 0 else screen.javaClass.name.hashCode())
        if (screen is Running || screen is Finished) {
            QuestionScreen(model.gameState, model.onAnswer, c, 0)
        }
        if (screen is Finished) {
            Buttons.button(ViewModelAction(model, 3), null, true, null, null, null, null, null, ButtonComposables.buttonContent, c, 0)
        } else if (screen !is Running) {
            Buttons.button({ model.startLevel(model.gameState.mode, 0) }, null, true, null, null, null, null, null, ButtonComposables.buttonContent, c, 0)
            MenuButton("Menu", { model.menuState.value = MenuStates.open }, c)
        }
        c.end(false)
        val dialog = model.loadingLiveData.e
        if (dialog is Callbacks) {
            c.startReplaceGroup(1)
            ResultDialog(dialog, ActionRunner(L_2.g(model), 2, model), c, 0)
            c.end(false)
        }
    }
}
