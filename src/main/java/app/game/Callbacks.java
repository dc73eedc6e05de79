package app.game;

import functions.Action;
import functions.UnaryFunction;

/**
 * The rating dialog's callbacks: action opens the store page, onValue takes the chosen rating.
 */
public final class Callbacks {
    public final Action action;
    public final UnaryFunction onValue;

    public Callbacks(Action action, UnaryFunction onValue) {
        this.action = action;
        this.onValue = onValue;
    }
}
