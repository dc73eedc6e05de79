// Stand-in for Google Play Billing's QueryProductDetailsParams.Product: one product id and its type.
package billingapi;

import builders.ProductParamsBuilder;

public final class ProductItem {
    public final String productId;
    public final String productType;

    public ProductItem(ProductParamsBuilder builder) {
        if (builder.product == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        }
        if (builder.detail == null) {
            throw new IllegalArgumentException("Product type must be provided.");
        }
        this.productId = (String) builder.product;
        this.productType = (String) builder.detail;
    }
}
