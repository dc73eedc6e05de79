// Stand-in for Google Play Billing's BillingClient.Builder: holds the pending-purchases config and the listener.
package clientbuilder;

import android.content.Context;

import java.util.Objects;

public final class BillingClientBuilder {
    public Object pendingConfig;
    public Object listener;

    public BillingClientBuilder(Context context) {
        Objects.requireNonNull(context, "Please provide a valid Context.");
    }

    // Extended pending-purchase support is never reported.
    public boolean supportsExtended() {
        return false;
    }
}
