package app.game;

import functions.Action;
import core.UnitValue;

/**
 * Does nothing; GameViewModel passes it as the purchase helper's payload.
 */
public final class NoOpAction implements Action {
    @Override public final Object invoke() { return UnitValue.INSTANCE; }
}
