// Stand-in for a fetched token's data: response code, expiration time and the token.
package tokens;

public final class TokenData {
    public final int responseCode;
    public final long tokenExpirationTimestamp;
    public final String token;

    public TokenData(int responseCode, long tokenExpirationTimestamp, String token) {
        this.responseCode = responseCode;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.token = token;
    }
}
