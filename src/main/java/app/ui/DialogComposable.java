/*
 * Adapter whose kind picks one of four QuizHelpers screens and casts the two captured arguments to
 * the types that screen takes. Each branch passes the Composer and flags | 1, through
 * RuntimeHelpers.changedFlags, as the change mask.
 */
package app.ui;

import app.game.Callbacks;
import app.game.GameViewModel;
import app.util.QuizHelpers;

import composition.ComposableBlock;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import runtime.Composer;
import runtime.RuntimeHelpers;
import runtime.StateBox;

public final class DialogComposable implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int flags;

    /**
     * The parameter order is flags, kind, first, second, unlike ContentComposable; callers must
     * follow it.
     */
    public DialogComposable(int flags, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind 0 is ScoreBoard, 2 is MenuDrawer and 3 is ResultDialog. Kind 1 and every other
        // value reach RatingRow.
        int selected = this.kind;
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        switch (selected) {
            case 0: {
                integer.intValue();
                int changed = RuntimeHelpers.changedFlags(this.flags | 1);
                QuizHelpers.ScoreBoard((StateBox) first, (StateBox) second, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                // Every branch touches the int argument, so a null one throws before any screen is
                // called.
                integer.getClass();
                int changed = RuntimeHelpers.changedFlags(this.flags | 1);
                QuizHelpers.MenuDrawer((GameViewModel) first, (ComposableBlock) second, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                integer.intValue();
                int changed = RuntimeHelpers.changedFlags(this.flags | 1);
                QuizHelpers.ResultDialog((Callbacks) first, (Function0) second, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                integer.intValue();
                int changed = RuntimeHelpers.changedFlags(this.flags | 1);
                // The default branch casts first to Integer, so for these kinds first must hold an
                // Integer or null.
                QuizHelpers.RatingRow((Integer) first, (Function1) second, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
