/*
 * Parameterless callbacks on GameViewModel, chosen by branch. Branches 0 and 1 turn the showAds
 * flag off or on and launch a refresh. Branch 2 logs a level_up event, and any other branch steps
 * the round back or forward depending on the screen state. GameViewModel builds branches 0 and 1
 * as the purchase callbacks and branch 2 as the review flow's level_up action.
 */
package app.game;

import android.os.Bundle;
import android.os.CountDownTimer;

import kotlin.jvm.functions.Function0;
import billing.PurchaseCountdown;
import kotlin.Unit;
import holder.Holder;
import state.GameState;

import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.t0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ViewModelAction implements Function0 {
    public final int branch;
    public final GameViewModel viewModel;

    public ViewModelAction(GameViewModel viewModel, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                {
                    GameViewModel viewModel = this.viewModel;
                    viewModel.appState.getShowAds().setValue(Boolean.FALSE);
                    viewModel.launchRefresh();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    GameViewModel viewModel = this.viewModel;
                    viewModel.appState.getShowAds().setValue(Boolean.TRUE);
                    viewModel.launchRefresh();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Holder analytics = this.viewModel.analytics;
                    Bundle bundle = new Bundle();
                    // The level is fixed at 106, unlike LevelEventHandler, which adds 100 to its
                    // argument.
                    bundle.putLong("level", 106L);
                    l0_2 measurement = ((FirebaseAnalytics) analytics.wrapped).a;
                    measurement.b(new t0_2(measurement, null, "level_up", bundle, false));
                    return Unit.INSTANCE;
                }
            default:
                {
                    GameViewModel viewModel = this.viewModel;
                    // A stored value equal to y_2.k counts as no screen state, which matches
                    // neither branch below.
                    Object data = viewModel.stateLiveData.e;
                    ScreenState screenState = (ScreenState) (data == androidx.lifecycle.y_2.k ? null : data);
                    // Running stops the timer, locks the options and returns to Ready. Finished
                    // restarts with the current score kept. Ready or no state does nothing.
                    if (screenState instanceof Running) {
                        CountDownTimer timer = (PurchaseCountdown) viewModel.countdownTimer.value;
                        if (timer != null) {
                            timer.cancel();
                        }
                        viewModel.gameState.finished.setValue(Boolean.TRUE);
                        Ready ready = Ready.INSTANCE;
                        viewModel.stateLiveData.d(ready);
                    } else if (screenState instanceof Finished) {
                        CountDownTimer timer = (PurchaseCountdown) viewModel.countdownTimer.value;
                        if (timer != null) {
                            timer.cancel();
                        }
                        GameState gameState = viewModel.gameState;
                        viewModel.startLevel(gameState.mode, ((Number) gameState.score.getValue()).intValue());
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
