package holder;

import kotlin.Pair;

import java.util.Stack;

/**
 * Wraps one object: the analytics, the dialog live data or the operator table.
 */
public final class Holder {
    public final Object wrapped;

    public Holder(Object wrapped) {
        this.wrapped = wrapped;
    }

    public Holder(int kind, Object wrapped) {
        this.wrapped = wrapped;
    }

    /** Pops the right operand, then the left one. */
    public static Pair popPair(Stack stack) {
        Object right = stack.pop();
        Object left = stack.pop();
        return new Pair(left, right);
    }
}
