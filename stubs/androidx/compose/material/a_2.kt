// Stand-in for Compose Material's rememberModalBottomSheetState (c) and ModalBottomSheetLayout (a).
package androidx.compose.material

import composition.ComposableBlock
import layouts.Arrangements
import layouts.ColumnPolicies
import layouts.ColumnScope
import material.SheetNode
import material.SheetState
import material.emitNode
import modifier.Alignments
import modifier.EmptyModifier
import modifier.Modifier
import runtime.Composer
import runtime.ComposerConstants

object a_2 {
    private const val STATE_KEY = 0x5e01
    private const val LAYOUT_KEY = 0x5e02
    private const val SHEET_KEY = 0x5e03

    /** rememberModalBottomSheetState: starts hidden; the latest confirmStateChange is kept. */
    @JvmStatic
    fun c(confirmStateChange: Function1<*, *>, composer: Composer, changed: Int): SheetState {
        composer.startReplaceGroup(STATE_KEY)
        var state = composer.rememberedValue()
        if (state === ComposerConstants.empty) {
            state = SheetState(confirmStateChange)
            composer.updateRememberedValue(state)
        }
        val sheetState = state as SheetState
        sheetState.confirmStateChange = confirmStateChange
        composer.end(false)
        return sheetState
    }

    /**
     * ModalBottomSheetLayout: composes [content]; while [sheetState] is shown, also a Sheet node
     * holding [sheetContent] (given the ColumnScope). Gestures, shape, elevation and scrim are not modelled.
     */
    @JvmStatic
    fun a(
        sheetContent: ComposableBlock,
        modifier: Modifier?,
        sheetState: SheetState,
        sheetGesturesEnabled: Boolean,
        sheetShape: Any?,
        sheetElevation: Float,
        sheetBackgroundColor: Long,
        sheetContentColor: Long,
        scrimColor: Long,
        content: ComposableBlock,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(LAYOUT_KEY)
        content.invoke(composer, 0)
        composer.startReplaceGroup(SHEET_KEY)
        // Unlike Compose Material, which keeps the sheet composed and only moves it off screen
        // while it is hidden, this stub composes sheetContent only while sheetState is visible,
        // and it drops the modifier argument.
        if (sheetState.isVisible) {
            composer.passExtras.add(sheetState)
            val policy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.horizontalCenter, composer, 0)
            composer.emitNode({ SheetNode() }, { node ->
                node.measurePolicy = policy
                node.modifier = EmptyModifier.instance
                node.background = sheetBackgroundColor
            }) {
                sheetContent.invoke(ColumnScope, composer, 0)
            }
        }
        composer.end(false)
        composer.endRestartGroup()
    }
}
