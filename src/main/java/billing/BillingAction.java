/*
 * Runs the four billing steps that the owner schedules through submitTask, chosen by kind. Kind 0
 * asks for details of the "premium" subscription, and kind 1 launches the purchase flow from the
 * details the owner keeps in uptimeIds. Kinds 2 and 3 query owned subscriptions with callbacks of
 * kind 3 and 4. The callbacks chain back into these actions: stored product details lead to kinds
 * 2 and 3, and kind 1 falls back to kind 0 when no details are stored yet. Each step returns
 * Unit.INSTANCE so it fits Function0.
 */
package billing;

import state.FlowParamsBuilder;
import runtime.StateBox;

import query.ProductQueryBuilder;

import android.text.TextUtils;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import com.mivonix.countblitz.MainActivity;
import com.google.android.gms.internal.play_billing.D_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import builders.ProductParamsBuilder;
import builders.ReplacementParamsBuilder;

import kotlin.jvm.functions.Function0;

import billingapi.BillingClient;
import billingapi.OfferDetails;
import billingapi.ProductDetails;
import billingapi.ProductDetailsMapper;
import billingapi.ProductDetailsParams;
import billingapi.ProductDetailsRequestBuilder;
import billingapi.ProductItem;

public final class BillingAction implements Function0 {
    public final BillingHelper owner;
    /**
     * Any value other than 0, 1 or 2 takes the default branch, the purchase query whose callback
     * has kind 4.
     */
    public final int kind;

    public BillingAction(BillingHelper owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                BillingHelper h = this.owner;
                BillingClient client = (BillingClient) h.billingClient;
                ProductDetailsRequestBuilder request = new ProductDetailsRequestBuilder();
                ProductParamsBuilder productBuilder = new ProductParamsBuilder(12, false);
                productBuilder.product = "premium";
                productBuilder.detail = "subs";
                List list = CollectionsKt.listOf(new ProductItem(productBuilder));
                // Cannot trigger here since listOf was given one item, but it matches the request
                // rules checked next.
                if (list.isEmpty()) {
                    throw new IllegalArgumentException("Product list cannot be empty.");
                }
                HashSet types = new HashSet<>();
                for (ProductItem item : (List<ProductItem>) list) {
                    // Entries of type "play_pass_subs" are left out of the type set, so they may
                    // mix with any other type; with the single "subs" item the set has size 1 and
                    // the check passes.
                    if (!"play_pass_subs".equals(item.productType)) {
                        types.add(item.productType);
                    }
                }
                if (types.size() > 1) {
                    throw new IllegalArgumentException("All products should be of the same product type.");
                }
                request.productList = D_2.p(list);
                if (request.productList == null) {
                    throw new IllegalArgumentException("Product list must be set to a non empty list.");
                }
                ProductDetailsRequestBuilder params = new ProductDetailsRequestBuilder();
                params.productList = request.productList;
                client.queryProductDetailsAsync(params, new BillingCallback(h, 1));

                return Unit.INSTANCE;
            }

            case 1: {
                BillingHelper h = this.owner;
                // Worked case: with no stored details this submits a kind 0 query, and because the
                // list is still empty within this same call, nothing is launched; a later kind 1
                // call after the details are stored starts the flow.
                boolean empty = ((List) ((StateBox) h.uptimeIds).getValue()).isEmpty();
                int noPurchaseInfo = 0;

                if (empty) {
                    h.submitTask(0, new BillingAction(h, 0));
                }

                StateBox productState = (StateBox) h.uptimeIds;

                if (!((Collection) productState.getValue()).isEmpty()) {
                    ProductDetails obj = (ProductDetails) ((List) productState.getValue()).get(0);
                    // Only the first product and the first entry of its h list are used; a missing
                    // list, entry or token becomes "", which the check below rejects with an
                    // exception.
                    List offers = ((ProductDetails) ((List) productState.getValue()).get(0)).h;
                    OfferDetails offer;
                    String offerToken;

                    if (offers == null || (offer = (OfferDetails) offers.get(0)) == null || (offerToken = offer.offerToken) == null) {
                        offerToken = "";
                    }
                    if (obj != null) {
                        ProductParamsBuilder builder = new ProductParamsBuilder(11, false);

                        if (TextUtils.isEmpty(offerToken)) {
                            throw new IllegalArgumentException("offerToken can not be empty");
                        }
                        builder.detail = offerToken;
                        builder.product = obj;

                        // When the product also has one-time offer details, their non-null field a
                        // replaces the token taken from h.
                        if (obj.getOneTimePurchaseOfferDetails() != null) {
                            String token = obj.getOneTimePurchaseOfferDetails().a;

                            if (token != null) {
                                builder.detail = token;
                            }
                        }

                        ProductDetails dd = (ProductDetails) builder.product;

                        if (dd == null) {
                            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                        }
                        // This guard cannot fail here, because detail was set from a non-empty
                        // token and is only replaced by a non-null value.
                        if (dd.h != null && (String) builder.detail == null) {
                            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                        }

                        List params = CollectionsKt.listOf(new ProductDetailsParams(builder));

                        ArrayList paramsList = new ArrayList<>(params);

                        boolean emptyParams = paramsList.isEmpty();

                        if (emptyParams) {
                            throw new IllegalArgumentException("Details of the products must be provided.");
                        }

                        paramsList.forEach(new ProductDetailsMapper());

                        FlowParamsBuilder flowParams = new FlowParamsBuilder();

                        // emptyParams is already false at this point, so the flag depends only on
                        // whether d() of the first entry's a is non-empty.
                        flowParams.isSubscription = !emptyParams && !((ProductDetailsParams) paramsList.get(0)).a.d().isEmpty();

                        // No old purchase token/id and no external transaction id are passed.
                        int oldPurchaseGiven = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null) ? 1 : noPurchaseInfo;
                        // TextUtils.isEmpty(null) is true, so oldPurchaseGiven is 0 and
                        // noExternalId is true, which means the check below never throws.
                        boolean noExternalId = TextUtils.isEmpty(null);

                        if (oldPurchaseGiven != 0 && !noExternalId) {
                            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                        }

                        flowParams.replacementParams = new ReplacementParamsBuilder(26);
                        flowParams.pendingParams = new ArrayList<>();
                        flowParams.productDetailsParams = D_2.p(paramsList);
                        // In this role the activity field holds the MainActivity that the flow is
                        // launched from.
                        MainActivity activity = (MainActivity) h.activity;
                        ((BillingClient) h.billingClient).launchBillingFlow(activity, flowParams);
                    }
                }

                return Unit.INSTANCE;
            }

            case 2: {
                BillingHelper h = this.owner;
                BillingClient client = (BillingClient) h.billingClient;
                ProductQueryBuilder query = new ProductQueryBuilder(7);
                query.value = "subs";
                // The query is passed wrapped in a new ProductQueryBuilder; callback kind 3
                // acknowledges only unacknowledged purchases and runs the owner's timestamp hook
                // on an empty result.
                client.queryPurchasesAsync(new ProductQueryBuilder(query), new BillingCallback(h, 3));

                return Unit.INSTANCE;
            }

            default: {
                BillingHelper h = this.owner;
                BillingClient client = (BillingClient) h.billingClient;
                ProductQueryBuilder query = new ProductQueryBuilder(7);
                query.value = "subs";
                // Same query as kind 2, but callback kind 4 acknowledges every returned purchase
                // without checking its acknowledged flag.
                client.queryPurchasesAsync(new ProductQueryBuilder(query), new BillingCallback(h, 4));

                return Unit.INSTANCE;
            }
        }
    }
}
