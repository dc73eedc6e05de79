package billing;

import android.content.ActivityNotFoundException;

import lang.UnitValue;

import com.mivonix.countblitz.MainActivity;

import functions.Action;

import listeners.Callback;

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

                ((Callback) h.billingClient).invoke();


                return UnitValue.INSTANCE;
            // Any other kind returns owner unchanged.
            default:
                return this.owner;
        }
    }
}
