// Stand-in for Google Play Billing's QueryProductDetailsParams: the products to look up.
package billingapi;

import java.util.List;

public final class ProductDetailsRequestBuilder {
    public List productList;
}
