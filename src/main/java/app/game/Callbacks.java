package app.game;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The rating dialog's callbacks: action opens the store page, onValue takes the chosen rating.
 */
public final class Callbacks {
    public final Function0 action;
    public final Function1 onValue;

    public Callbacks(Function0 action, Function1 onValue) {
        this.action = action;
        this.onValue = onValue;
    }
}
