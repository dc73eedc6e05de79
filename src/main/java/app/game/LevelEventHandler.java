/*
 * Two callbacks for the review flow, chosen by branch. Branch 0 takes a ReviewState and submits it
 * in a SubmitRatingRoutine coroutine; any other branch logs a level_up analytics event.
 * GameViewModel stores branches 0 and 1 in reviewFlow's timestamp and uptimeIds fields.
 */
package app.game;

import android.os.Bundle;

import androidx.lifecycle.L_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import coroutines.Builders;
import holder.Holder;
import model.ReviewState;

import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.t0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class LevelEventHandler implements Function1 {
    public final int branch;
    public final GameViewModel viewModel;

    public LevelEventHandler(GameViewModel gameViewModel, int i) {
        this.branch = i;
        this.viewModel = gameViewModel;
    }

    @Override // action.ValueAction
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
                {
                    ReviewState it = (ReviewState) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    GameViewModel viewModel = this.viewModel;
                    // The coroutine is launched and not awaited, so invoke returns Unit at once.
                    Builders.launch(L_2.g(viewModel), null, 0, new SubmitRatingRoutine(viewModel, it, null), 3);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int level = (Integer) obj;
                    Holder analytics = this.viewModel.analytics;
                    Bundle bundle = new Bundle();
                    // Levels are offset by 100, so 3 is logged as 103; a null argument fails when
                    // it is unboxed.
                    bundle.putLong("level", (long) 100 + level);
                    l0_2 measurement = ((FirebaseAnalytics) analytics.wrapped).a;
                    measurement.b(new t0_2(measurement, null, "level_up", bundle, false));
                    return Unit.INSTANCE;
                }
        }
    }
}
