// Stand-in for Google Play Billing's BillingFlowParams: what launchBillingFlow is asked to buy.
package state;

import java.util.List;

import builders.ReplacementParamsBuilder;

public final class FlowParamsBuilder {
    public boolean isSubscription;
    public ReplacementParamsBuilder replacementParams;
    public List pendingParams;
    public List productDetailsParams;
}
