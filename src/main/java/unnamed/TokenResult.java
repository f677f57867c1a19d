package unnamed;

/** An id token of the signed-in user. */
public final class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}
