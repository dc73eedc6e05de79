package app.ui;

import app.util.QuizHelpers;

import core.UnitValue;

import dialogs.Dialogs;

import functions.Action;
import functions.BinaryFunction;
import functions.UnaryFunction;

import modifiers.UiModifier;

import panels.Panels;

import quiz.QuizData;

import runtime.ComposeContext;
import runtime.ComposeOps;
import runtime.StateBox;

/**
 * Kind selects the target and how the three untyped slots are cast. A caller must store objects of
 * the matching types, or the cast throws ClassCastException.
 */
public final class ContentComposable implements BinaryFunction {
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
        int selected = this.kind;
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).intValue();
        switch (selected) {
            case 0: {
                int changed = ComposeOps.changedFlags(this.flags | 1);
                // Kind 0 expects a modifier, a one-argument function and quiz data.
                QuizHelpers.AnswerContent((UiModifier) first, (UnaryFunction) second, (QuizData) third, composer, changed);
                return UnitValue.INSTANCE;
            }
            case 1: {
                int changed = ComposeOps.changedFlags(this.flags | 1);
                // Kind 1 expects an action and two state boxes.
                Panels.ActionPanel((Action) first, (StateBox) second, (StateBox) third, composer, changed);
                return UnitValue.INSTANCE;
            }
            default: {
                int changed = ComposeOps.changedFlags(this.flags | 1);
                // Any other kind expects two strings and an action.
                Dialogs.ConfirmDialog((String) first, (String) second, (Action) third, composer, changed);
                return UnitValue.INSTANCE;
            }
        }
    }
}
