package billing;

import android.content.ActivityNotFoundException;

import core.UnitValue;

import com.mivonix.countblitz.MainActivity;

import functions.Action;


public final class StoreIntentAction implements Action {
    public final Object owner;
    public final int kind;

    public StoreIntentAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BillingHelper h = (BillingHelper) this.owner;

                MainActivity act = (MainActivity) h.activity;

                // The retry starts the same intent, so a second ActivityNotFoundException
                // propagates and the callback below is skipped.
                try {
                    act.startActivity(h.buildStoreIntent());
                } catch (ActivityNotFoundException e) {
                    act.startActivity(h.buildStoreIntent());
                }

                ((Action) h.billingClient).invoke();


                return UnitValue.INSTANCE;
            // Any other kind returns owner unchanged.
            default:
                return this.owner;
        }
    }
}
