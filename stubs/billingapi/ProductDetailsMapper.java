// Stand-in for Google Play Billing's check applied to each ProductDetailsParams of a flow.
package billingapi;

import java.util.function.Consumer;

public final class ProductDetailsMapper implements Consumer<Object> {
    @Override
    public void accept(Object value) {
        ProductDetailsParams params = (ProductDetailsParams) value;
        if (params == null) {
            throw new NullPointerException("ProductDetailsParams cannot be null.");
        }
        if (params.a == null) {
            throw new NullPointerException("ProductDetails must be set in ProductDetailsParams.");
        }
    }
}
