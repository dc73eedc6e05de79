// Stand-in for Google Play Billing's product builders: a product (id or details) and a detail (type or offer token).
package builders;

public final class ProductParamsBuilder {
    public Object product;
    public Object detail;

    // The int and boolean only mark which builder this is; nothing reads them.
    public ProductParamsBuilder(int kind, boolean flag) {}
}
