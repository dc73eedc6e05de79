/*
 * Adapter that calls QuizHelpers.AnswerOption when invoked with a Composer and an int. It passes
 * the six captured arguments and a change mask derived from its stored flags. The int argument is
 * never read; it is only dereferenced, so a null one throws.
 */
package app.ui;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.util.QuizHelpers;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import runtime.Composer;
import runtime.RuntimeHelpers;
import runtime.StateBox;

public final class AnswerOptionComposable implements Function2 {
    public final LayoutWeightElement weightElement;
    public final StateBox first;
    public final StateBox second;
    public final StateBox third;
    public final Function1 onChange;
    public final StateBox fourth;
    /**
     * Captured once at construction and reused unchanged on every invocation.
     */
    public final int flags;

    public AnswerOptionComposable(LayoutWeightElement weightElement, StateBox first, StateBox second, StateBox third, Function1 onChange, StateBox fourth, int flags) {
        this.weightElement = weightElement;
        this.first = first;
        this.second = second;
        this.third = third;
        this.onChange = onChange;
        this.fourth = fourth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the low bit with flags | 1 before RuntimeHelpers.changedFlags converts it; the
        // incoming int plays no part.
        int changed = RuntimeHelpers.changedFlags(this.flags | 1);
        // The captured arguments are passed in constructor order, with the Composer and mask last.
        QuizHelpers.AnswerOption(this.weightElement, this.first, this.second, this.third, this.onChange, this.fourth, composer, changed);
        return Unit.INSTANCE;
    }
}
