/*
 * No-argument callback whose id picks one of three actions on target and message, casting each to
 * the type that action needs.
 */
package app.ui;

import app.game.Callbacks;
import app.game.GameViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import coroutines.Builders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import jobs.DismissJob;

import runtime.StateBox;

public final class ActionRunner implements Function0 {
    public final int id;
    public final Object target;
    public final Object message;


    public ActionRunner(Object target, int id, Object message) {
        this.id = id;
        this.target = target;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0: {
                // id 0 reads the state box's value at call time, not at construction, and passes
                // it to target.
                Object value = ((StateBox) this.message).getValue();
                ((Function1) this.target).invoke(value);
                return Unit.INSTANCE;
            }
            // id 1 runs the Callbacks action first and then message, in that order.
            case 1: {
                ((Callbacks) this.target).action.invoke();
                ((Function0) this.message).invoke();
                return Unit.INSTANCE;
            }
            // Any other id launches a DismissJob for the view model in the target scope and
            // returns the launch result instead of Unit.
            default: {
                DismissJob job = new DismissJob((GameViewModel) this.message, null);
                return Builders.launch((CoroutineScope) this.target, null, 0, job, 3);
            }
        }
    }
}
