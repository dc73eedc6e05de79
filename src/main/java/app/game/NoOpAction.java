/*
 * Callback that does nothing and returns Unit; GameViewModel uses it as the purchases payload.
 */
package app.game;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NoOpAction implements Function0 {
    @Override public final Object invoke() { return Unit.INSTANCE; }
}
