/*
 * Function reference to GameViewModel.onEndlessFinish, bound to a receiver. invoke casts that
 * receiver to GameViewModel, calls onEndlessFinish and returns Unit. onFinished is a void entry
 * point that just calls invoke.
 */
package support;

import app.game.GameViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The function reference GameViewModel::onEndlessFinish that the countdown calls when it runs out.
 */
public final class CountdownListener extends FunctionReferenceImpl implements Function0 {
    public CountdownListener(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        ((GameViewModel) this.receiver).onEndlessFinish();
        return Unit.INSTANCE;
    }

    public final void onFinished() {
        invoke();
    }
}
