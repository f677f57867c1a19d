/*
 * Immutable bundle of a refresh token, an access token, a lifetime and a token type; expiresIn is
 * a boxed Long, so it may be null.
 */
package unnamed;

public final class TokenPair {
    public final String refreshToken;
    public final String accessToken;
    public final Long expiresIn;
    public final String tokenType;

    public TokenPair(String refreshToken, String accessToken, Long expiresIn, String tokenType) {
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
    }
}
