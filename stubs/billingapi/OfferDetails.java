// Stand-in for Google Play Billing's subscription offer details: the offer token of one offer.
package billingapi;

public final class OfferDetails {
    public final String offerToken;

    public OfferDetails(String offerToken) {
        this.offerToken = offerToken;
    }
}
