// Stand-in for Google Play Billing's BillingClient: nothing is sold; purchases exist only when a test puts them in.
package billingapi;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import billing.BillingCallback;
import billing.BillingHelper;
import billing.BillingRetry;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import play.PurchaseConfig;
import query.ProductQueryBuilder;
import state.FlowParamsBuilder;

public class BillingClient {
    private static final List<Purchase> testPurchases = new ArrayList<>();

    // Results are delivered on the main thread, as the real client does.
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final BillingHelper purchasesListener;

    public BillingClient(PurchaseConfig config, Context context, BillingHelper listener) {
        this.purchasesListener = listener;
    }

    public BillingClient(PurchaseConfig config, Context context) {
        this(config, context, null);
    }

    /**
     * For tests only: nothing in the program calls it. Adds a purchase that later purchase
     * queries return and that a launched billing flow reports as bought.
     */
    public static void addTestPurchase(Purchase purchase) {
        synchronized (testPurchases) {
            testPurchases.add(purchase);
        }
    }

    /** For tests only: removes every purchase added with addTestPurchase. */
    public static void clearTestPurchases() {
        synchronized (testPurchases) {
            testPurchases.clear();
        }
    }

    private static ArrayList<Purchase> currentPurchases() {
        synchronized (testPurchases) {
            return new ArrayList<>(testPurchases);
        }
    }

    // Connects at once; the setup result arrives on the main thread.
    public void startConnection(BillingRetry retry) {
        mainHandler.post(() -> retry.onBillingSetupFinished(new BillingResult(0)));
    }

    // Answers one ProductDetails for each product asked for. A "subs" product gets one offer.
    public void queryProductDetailsAsync(ProductDetailsRequestBuilder params, BillingCallback callback) {
        ArrayList<ProductDetails> details = new ArrayList<>();
        for (Object entry : params.productList) {
            ProductItem item = (ProductItem) entry;
            if ("subs".equals(item.productType)) {
                List<OfferDetails> offers = Collections.singletonList(new OfferDetails(item.productId + ":base-offer"));
                details.add(new ProductDetails(item.productId, item.productType, offers, null));
            } else {
                ProductDetails.OneTimePurchaseOfferDetails oneTime =
                        new ProductDetails.OneTimePurchaseOfferDetails(item.productId + ":one-time-offer");
                details.add(new ProductDetails(item.productId, item.productType, null, oneTime));
            }
        }
        mainHandler.post(() -> callback.onProductDetails(new BillingResult(0), details));
    }

    // Answers the purchases a test put in, or an empty list.
    public void queryPurchasesAsync(ProductQueryBuilder params, BillingCallback callback) {
        ArrayList<Purchase> purchases = currentPurchases();
        mainHandler.post(() -> callback.onPurchasesUpdated(new BillingResult(0), purchases));
    }

    /**
     * With no purchase put in, the flow ends as cancelled (code 1, no purchases). Otherwise the
     * listener gets code 0 with those purchases. A flow without products is a developer error
     * (code 5) and reports nothing.
     */
    public BillingResult launchBillingFlow(Activity activity, FlowParamsBuilder params) {
        if (params == null || params.productDetailsParams == null || params.productDetailsParams.isEmpty()) {
            return new BillingResult(5);
        }
        ArrayList<Purchase> purchases = currentPurchases();
        BillingHelper listener = this.purchasesListener;
        if (listener != null) {
            if (purchases.isEmpty()) {
                mainHandler.post(() -> listener.acknowledgePurchases(new BillingResult(1), null));
            } else {
                mainHandler.post(() -> listener.acknowledgePurchases(new BillingResult(0), purchases));
            }
        }
        return new BillingResult(0);
    }

    // Marks the purchase holding params.value as its token acknowledged; an unknown token gives code 8.
    public void acknowledgePurchase(ProductQueryBuilder params, BillingCallback callback) {
        int code = 8;
        String token = params.value;
        for (Purchase purchase : currentPurchases()) {
            JSONObject json = purchase.c;
            String purchaseToken = json.optString("token", json.optString("purchaseToken"));
            if (token != null && !token.isEmpty() && token.equals(purchaseToken)) {
                try {
                    json.put("acknowledged", true);
                    code = 0;
                } catch (JSONException e) {
                    code = 6;
                }
                break;
            }
        }
        int resultCode = code;
        mainHandler.post(() -> callback.onResponse(new BillingResult(resultCode)));
    }
}
