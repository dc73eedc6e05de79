/*
 * Adapter that passes the same Modifier and state box either to QuizHelpers.ScoreProgress when
 * kind is 0, or to QuestionText for any other kind. The Composer and a change mask derived from
 * the stored flags follow.
 */
package app.ui;

import app.util.QuizHelpers;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import modifier.Modifier;

import runtime.Composer;
import runtime.RuntimeHelpers;
import runtime.StateBox;

public final class ScoreOrTextComposable implements Function2 {
    public final int kind;
    public final Modifier content;
    public final StateBox score;
    public final int flags;

    public ScoreOrTextComposable(Modifier content, StateBox score, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.score = score;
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
                QuizHelpers.ScoreProgress(this.content, this.score, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RuntimeHelpers.changedFlags(this.flags | 1);
                QuizHelpers.QuestionText(this.content, this.score, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
