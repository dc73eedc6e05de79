/*
 * Adapter that passes a GameState and a Function1 to QuizHelpers.AnswerGrid when kind is 0, and to
 * QuestionScreen for any other kind. The Composer and a change mask derived from the stored flags
 * follow.
 */
package app.ui;

import app.util.QuizHelpers;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import state.GameState;

import runtime.Composer;
import runtime.RuntimeHelpers;

public final class ScreenComposable implements Function2 {
    public final int kind;
    public final GameState state;
    public final Function1 content;
    public final int flags;

    public ScreenComposable(GameState state, Function1 content, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The int argument is unboxed before the switch, so a null one throws in either branch.
        int selected = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (selected) {
            case 0: {
                // Both branches derive the mask identically from flags | 1; only the called helper
                // differs.
                int changed = RuntimeHelpers.changedFlags(this.flags | 1);
                QuizHelpers.AnswerGrid(this.state, this.content, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RuntimeHelpers.changedFlags(this.flags | 1);
                QuizHelpers.QuestionScreen(this.state, this.content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
