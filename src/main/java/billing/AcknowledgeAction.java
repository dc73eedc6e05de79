/*
 * Sends an acknowledgement for one purchase through the owner's billing client, as a deferred
 * action that the owner's submitTask runs once a connection is set up. The constructor's argument
 * order picks the mode. Purchase first gives kind 0, which acknowledges only purchases not in the
 * pending state, and owner first gives kind 1, which acknowledges unconditionally. Both read the
 * token from the purchase JSON and hand the client a BillingCallback, whose onResponse invokes the
 * owner's colorIds action on code 0.
 */
package billing;

import query.ProductQueryBuilder;

import kotlin.Unit;

import com.android.billingclient.api.Purchase;

import org.json.JSONObject;

import kotlin.jvm.functions.Function0;

import billingapi.BillingClient;

public final class AcknowledgeAction implements Function0 {
    public final Purchase purchase;
    public final BillingHelper owner;
    /**
     * Set only by the constructors; 0 means check the purchase state first, and any other value
     * takes the default branch.
     */
    public final int kind;


    public AcknowledgeAction(BillingHelper owner, Purchase purchase) {
        this.kind = 1;
        this.owner = owner;
        this.purchase = purchase;
    }

    public AcknowledgeAction(Purchase purchase, BillingHelper owner) {
        this.kind = 0;
        this.purchase = purchase;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0: {

                // A purchase state of 4 means the purchase is still pending.
                boolean purchased = this.purchase.c.optInt("purchaseState", 1) != 4;
                JSONObject json = this.purchase.c;


                if (purchased) {


                    BillingClient billingClient = (BillingClient) owner.billingClient;


                    // Prefers the "token" key and falls back to "purchaseToken" when it is absent.
                    String token = json.optString("token", json.optString("purchaseToken"));

                    if (token == null) {

                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    ProductQueryBuilder params = new ProductQueryBuilder(6);
                    params.value = token;

                    billingClient.acknowledgePurchase(params, new BillingCallback(owner, 2));
                } else if (json.optInt("purchaseState", 1) == 4) {

                    Object pending = owner.payload;
                }

                return Unit.INSTANCE;
            }


            default: {


                BillingClient billingClient = (BillingClient) this.owner.billingClient;
                JSONObject json = this.purchase.c;
                String token = json.optString("token", json.optString("purchaseToken"));

                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }

                ProductQueryBuilder params = new ProductQueryBuilder(6);
                params.value = token;

                // Callback kind 0 differs from kind 2 only by its tag; onResponse treats both
                // alike and invokes the owner's colorIds action on code 0.
                billingClient.acknowledgePurchase(params, new BillingCallback(owner, 0));

                return Unit.INSTANCE;
            }
        }
    }
}
