/*
 * Adapter holding three untyped arguments. With kind 0 it casts them to Modifier, Function1 and
 * GameState and calls QuizHelpers.AnswerList. Any other kind does nothing and returns Unit.
 */
package app.ui;

import app.util.QuizHelpers;

import kotlin.Unit;


import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import modifier.Modifier;

import state.GameState;

import runtime.Composer;
import runtime.RuntimeHelpers;

public final class ContentComposable implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int flags;

    public ContentComposable(Object first, Object second, Object third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The int argument is unboxed before the switch, so a null one throws even for kinds that
        // do nothing.
        int selected = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (selected) {
            case 0: {
                // The mask is flags | 1 passed through RuntimeHelpers.changedFlags, and the three
                // arguments keep their constructor order.
                int changed = RuntimeHelpers.changedFlags(this.flags | 1);
                QuizHelpers.AnswerList((Modifier) first, (Function1) second, (GameState) third, composer, changed);
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
