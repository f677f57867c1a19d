/* Reads the lifetime of an id token (exp minus iat) from its base64url JSON payload. */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public final class JwtExpiry {
    public static long expiresIn(String idToken) {
        String[] parts = idToken.split("\\.", -1);
        if (parts.length < 2) {
            throw new IllegalArgumentException("Invalid id token");
        }
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            TaskDispatcher token = TaskDispatcher.parseJwtToken(new String(payload, StandardCharsets.UTF_8));
            return (Long) token.secondary - (Long) token.primary;
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}
