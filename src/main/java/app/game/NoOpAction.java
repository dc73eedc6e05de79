package app.game;

import functions.Action;
import kotlin.Unit;

/**
 * Does nothing; GameViewModel passes it as the purchase helper's payload.
 */
public final class NoOpAction implements Action {
    @Override public final Object invoke() { return Unit.INSTANCE; }
}
