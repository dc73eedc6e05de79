/*
 * Receives billing client results and turns them into follow-up tasks on the owner through
 * submitTask. Product details are stored in the owner's uptimeIds state box, purchase lists lead
 * to AcknowledgeAction tasks, and acknowledgement responses invoke the owner's colorIds action.
 * The kind changes behaviour only in onPurchasesUpdated; onProductDetails ignores it.
 */
package billing;

import billingapi.BillingResult;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

import runtime.StateBox;

public final class BillingCallback {

    public final BillingHelper owner;
    public final int kind;

    public BillingCallback(BillingHelper owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public void onResponse(BillingResult it) {

        // Both branches do the same thing: on code 0 the colorIds action runs, and on any other
        // code nothing happens.
        switch (this.kind) {

            case 0:

                Intrinsics.checkNotNullParameter(it, "it");

                if (it.a == 0) {

                    ((Function0) owner.colorIds).invoke();
                }

                break;
            default:

                Intrinsics.checkNotNullParameter(it, "it");

                if (it.a == 0) {

                    ((Function0) owner.colorIds).invoke();
                }

                break;

        }
    }

    public void onProductDetails(BillingResult billingResult, ArrayList newProductDetails) {

        Intrinsics.checkNotNullParameter(billingResult, "billingResult");

        if (billingResult.a == 0) {

            ((StateBox) owner.uptimeIds).setValue(newProductDetails);

            owner.submitTask(0, new BillingAction(owner, 2));
        }

        // Kind 3 is submitted whether or not the details request succeeded, so on success both
        // purchase queries run.
        owner.submitTask(0, new BillingAction(owner, 3));
    }

    public void onPurchasesUpdated(BillingResult res, List purchases) {

        switch (this.kind) {
            case 3:

                Intrinsics.checkNotNullParameter(res, "res");

                Intrinsics.checkNotNullParameter(purchases, "purchases");

                if (res.a == 0) {

                    Iterator iter = purchases.iterator();


                    while (iter.hasNext()) {

                        Purchase purchase = (Purchase) iter.next();

                        Intrinsics.checkNotNull(purchase);

                        // A missing "acknowledged" key counts as acknowledged, so such a purchase
                        // is skipped.
                        boolean accStatus = purchase.c.optBoolean("acknowledged", true);


                        if (!accStatus) {
                            owner.submitTask(0, new AcknowledgeAction(purchase, owner));
                        }
                    }

                    // The timestamp action runs only for a successful, empty result.
                    if (purchases.isEmpty()) {
                        ((Function0) owner.timestamp).invoke();
                    }
                }

                break;
            default:

                Intrinsics.checkNotNullParameter(res, "res");
                Intrinsics.checkNotNullParameter(purchases, "purchases");

                // Every purchase is acknowledged here through kind 1, even ones already
                // acknowledged or pending; an empty or failed result does nothing.
                if (res.a == 0 && !purchases.isEmpty()) {
                    Iterator iter = purchases.iterator();


                    while (iter.hasNext()) {

                        Purchase purchase = (Purchase) iter.next();
                        Intrinsics.checkNotNull(purchase);

                        owner.submitTask(0, new AcknowledgeAction(owner, purchase));
                    }
                }
        }
    }

}
