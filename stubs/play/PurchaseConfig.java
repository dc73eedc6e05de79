// Stand-in for Google Play Billing's PendingPurchasesParams: pending one-time purchases are enabled.
package play;

public final class PurchaseConfig {
    // The int only marks which params this is; nothing reads it.
    public PurchaseConfig(int kind) {}
}
