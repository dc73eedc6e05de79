// Stand-in for Google Play Billing's BillingResult: the response code of one billing call.
package billingapi;

public final class BillingResult {
    // Response code: 0 OK, 1 user cancelled, 5 developer error, 8 item not owned.
    public final int a;

    public BillingResult(int a) {
        this.a = a;
    }
}
