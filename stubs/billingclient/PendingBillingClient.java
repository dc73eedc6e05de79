// Stand-in for Google Play Billing's client with extended pending-purchase support: behaves as BillingClient.
package billingclient;

import android.content.Context;

import billing.BillingHelper;
import billingapi.BillingClient;
import play.PurchaseConfig;

public final class PendingBillingClient extends BillingClient {
    public PendingBillingClient(PurchaseConfig config, Context context, BillingHelper listener) {
        super(config, context, listener);
    }

    public PendingBillingClient(PurchaseConfig config, Context context) {
        super(config, context);
    }
}
