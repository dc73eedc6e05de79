// Stand-in for Google Play Billing's subscription replacement (update) params: none are set here.
package builders;

public final class ReplacementParamsBuilder {
    // The int only marks which builder this is; nothing reads it.
    public ReplacementParamsBuilder(int kind) {}
}
