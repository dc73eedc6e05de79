/*
 * Wraps a billing action for one connection attempt and, when setup fails, resubmits it through
 * the owner's submitTask with a higher count; in a separate role it builds TokenData from its
 * fields.
 */
package billing;

import java.util.ArrayList;

import tokens.TokenData;

import billingapi.BillingResult;

import kotlin.jvm.functions.Function0;

public final class BillingRetry {

    public int retryCount;
    public Object owner;
    public Object callback;

    public TokenData build() {
        String missing = "";
        // In this role, owner holds the expiration as a Long and callback holds the token string.
        Long expiration = (Long) this.owner;

        if (expiration == null) {
            missing = missing + " tokenExpirationTimestamp";
        }

        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        } else {
            return new TokenData(this.retryCount, (long) expiration, (String) this.callback);
        }
    }

    public BillingRetry(int retryCount, String owner, ArrayList callback) {
        this.retryCount = retryCount;
        this.owner = owner;
        this.callback = callback;
    }

    public void retry() {
        int attempt = this.retryCount;
        // Counts start at 0 from submitTask, so a failing setup is tried with counts 0, 1, 2 and
        // 3, four attempts in all, before this stops.
        if (attempt < 3) {
            attempt++;
            ((BillingHelper) this.owner).submitTask(attempt, (Function0) this.callback);
        }

    }

    public BillingRetry() {}

    /**
     * Code 0 runs the action. Any other code goes through retry().
     */
    public void onBillingSetupFinished(BillingResult result) {
        if (result.a == 0) {
            ((Function0) this.callback).invoke();
        } else {
            retry();
        }
    }
}
