package menuui

import app.game.ThemeColors
import composeutils.ComposeUtils
import composition.ComposableBlock
import fonts.AppFonts
import material.TextComponents
import runtime.Composer

/** Content of the rating dialog's store button: the word "Rate". */
object ScreenLambdas {
    @JvmField
    val buttonContent = ComposableBlock(-1620162674, false, { _: Any?, c: Any?, _: Any? ->
        TextComponents.text(
            "Rate", null, ThemeColors.accent, ComposeUtils.sp(25), null, null, AppFonts.family, 0L, null, null,
            0L, 0, false, 0, 0, null, null, c as Composer, 0, 0, 0
        )
    })
}
