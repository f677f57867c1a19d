/*
 * An ApiResponse holding an id token and a refresh token, both fixed at construction.
 */
package unnamed;

public final class SignInResponse implements ApiResponse {
    public final String idToken;
    public final String refreshToken;

    public SignInResponse(String idToken, String refreshToken) {
        this.idToken = idToken;
        this.refreshToken = refreshToken;
    }
}
