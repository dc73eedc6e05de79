// Stand-in for Google Play Billing's BillingFlowParams.ProductDetailsParams: the product to buy.
package billingapi;

import builders.ProductParamsBuilder;

public final class ProductDetailsParams {
    public final ProductDetails a;

    public ProductDetailsParams(ProductParamsBuilder builder) {
        this.a = (ProductDetails) builder.product;
    }
}
