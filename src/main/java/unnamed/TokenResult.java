package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** An id token of the signed-in user, with the claims read from its payload. */
public final class TokenResult {
    public final String token;
    public final JSONObject claims;

    public TokenResult(String token) {
        this.token = token;
        try {
            this.claims = new JSONObject(JwtExpiry.payload(token));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}
