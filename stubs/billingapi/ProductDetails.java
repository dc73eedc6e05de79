// Stand-in for Google Play Billing's ProductDetails: one product's id, type and offers.
package billingapi;

import java.util.List;

public final class ProductDetails {
    // Subscription offers; null for a product that is not a subscription.
    public final List h;
    private final String productId;
    private final String productType;
    private final OneTimePurchaseOfferDetails oneTimeOffer;

    public ProductDetails(String productId, String productType, List h, OneTimePurchaseOfferDetails oneTimeOffer) {
        this.productId = productId;
        this.productType = productType;
        this.h = h;
        this.oneTimeOffer = oneTimeOffer;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimeOffer;
    }

    // The product type, such as "subs" or "inapp".
    public String d() {
        return productType;
    }

    // The offer of a one-time product; a holds its offer token.
    public static final class OneTimePurchaseOfferDetails {
        public final String a;

        public OneTimePurchaseOfferDetails(String a) {
            this.a = a;
        }
    }
}
