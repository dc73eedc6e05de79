/*
 * Opens this app's store page when invoked with kind 0, then runs the Function0 held in the
 * helper's billingClient field; any other kind just returns the owner.
 */
package billing;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;

import com.mivonix.countblitz.MainActivity;

import kotlin.jvm.functions.Function0;


public final class StoreIntentAction implements Function0 {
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

                // Without an app for the store's web page, the store app's own link opens it.
                try {
                    // Only ActivityNotFoundException is caught, so a failure of the fallback start
                    // propagates; after either start succeeds, the billingClient hook runs.
                    act.startActivity(h.buildStoreIntent());
                } catch (ActivityNotFoundException e) {
                    act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + act.getPackageName())));
                }

                ((Function0) h.billingClient).invoke();


                return Unit.INSTANCE;
            default:
                // Returning owner lets any kind other than 0 act as a constant supplier.
                return this.owner;
        }
    }
}
