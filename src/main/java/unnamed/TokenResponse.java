/*
 * Immutable API response that carries an id token and a refresh token, both set at construction.
 */
package unnamed;

public final class TokenResponse implements ApiResponse {
    public final String idToken;
    public final String refreshToken;

    public TokenResponse(String idToken, String refreshToken) {
        this.idToken = idToken;
        this.refreshToken = refreshToken;
    }
}
