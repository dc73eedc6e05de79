/*
 * Counts down 15 seconds in 10 ms ticks, publishing the seconds left to the state's owner box and
 * notifying its listener at the end.
 */
package billing;

import runtime.CountdownState;
import runtime.StateBox;

import support.CountdownListener;

import android.os.CountDownTimer;

public final class PurchaseCountdown extends CountDownTimer {
    public final CountdownState state;

    @Override
    public final void onFinish() {
        ((CountdownListener) this.state.listener).onFinished();
    }

    /**
     * The value is stored in seconds; for example, 12345 ms left is stored as 12.345.
     */
    @Override
    public final void onTick(long millisUntilFinished) {
        ((StateBox) this.state.owner).setValue((float) millisUntilFinished / 1000.0F);
    }

    public PurchaseCountdown(CountdownState state) {
        super(15000L, 10L);
        this.state = state;
    }
}
