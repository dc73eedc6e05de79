// Stand-in for Google Play Billing's one-value params (purchase token to acknowledge, product type to query).
package query;

public final class ProductQueryBuilder {
    public String value;

    // The int only marks which params this is; nothing reads it.
    public ProductQueryBuilder(int kind) {}

    public ProductQueryBuilder(ProductQueryBuilder other) {
        this.value = other.value;
    }
}
