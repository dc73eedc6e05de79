package runtime;

import holder.Holder;
import parser.OperatorTable;
import kotlin.random.RandomKt;

/**
 * Holds a round's helpers. As the expression generator, owner is the GameState, value the seeded
 * random and helper the evaluator. As the countdown, owner is the progress state, value the
 * running timer and listener the finish callback.
 */
public final class CountdownState {
    public final Object owner;
    public Object value;
    public Object helper;
    public Object listener;

    public CountdownState(Object owner) {
        this.owner = owner;
        this.value = RandomKt.Random(System.currentTimeMillis());
        this.helper = new Holder(new OperatorTable());
    }

    public CountdownState(Object owner, Object listener) {
        this.owner = owner;
        this.listener = listener;
    }
}
