/*
 * Composes the menu sheet's buttons: one per game mode and one to remove ads. Each button goes
 * through MenuButton, whose content is a single word from WordContent. A mode button closes the
 * menu state and starts that mode at level 0. Remove ads runs the purchase action of the view
 * model's billing helper.
 */
package menuui

import androidx.compose.foundation.layout.b_2
import app.game.GameViewModel
import app.game.ThemeColors
import billing.BillingAction
import composeutils.ComposeUtils
import composition.ComposableBlock
import fonts.AppFonts
import font.FontWeight
import kotlinx.coroutines.CoroutineScope
import material.Buttons
import material.TextComponents
import model.GameMode
import runtime.Composer
import runtime.StateBox
import theme.MenuStates

/**
 * The menu sheet: the two modes, each starting a round, and Remove ads, which launches the
 * purchase flow.
 */
class MenuSheetLambda(
    private val scope: CoroutineScope,
    private val model: GameViewModel,
    private val menuState: StateBox
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(column: Any?, composer: Any?, changed: Any?) {
        val c = composer as Composer
        MenuButton("Simple", { startRound(GameMode.SIMPLE) }, c)
        MenuButton("Combined", { startRound(GameMode.COMBINED) }, c)
        MenuButton("Remove ads", { BillingAction(model.purchaseBilling, 1).invoke() }, c)
    }

    private fun startRound(mode: GameMode) {
        // The menu state is set closed before the level starts, so the sheet goes away as the
        // round begins.
        model.menuState.value = MenuStates.closed
        model.startLevel(mode, 0)
    }
}

/** A button showing one word. */
fun MenuButton(label: String, onClick: () -> Unit, composer: Composer) {
    // The group key is the label's hash, which keeps each button's composition state apart; two
    // labels with equal hashes would share a key.
    composer.startReplaceGroup(label.hashCode())
    Buttons.button(onClick, b_2.d(b_2.a, 10f), true, null, null, null, null, null, WordContent(label), composer, 0)
    composer.end(false)
}

/** A button's content: one word. */
fun WordContent(label: String) = ComposableBlock(label.hashCode(), false, { _: Any?, c: Any?, _: Any? ->
    TextComponents.text(
        label, null, ThemeColors.accent, ComposeUtils.sp(25), null, FontWeight.medium, AppFonts.family, 0L, null, null,
        0L, 0, false, 0, 0, null, null, c as Composer, 0, 0, 0
    )
})
