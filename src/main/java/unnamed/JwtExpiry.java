/* Reads an id token's base64url JSON payload, and its lifetime (exp minus iat). */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public final class JwtExpiry {
    public static String payload(String idToken) {
        // The -1 limit keeps trailing empty parts; with fewer than two parts there is no payload
        // segment.
        String[] parts = idToken.split("\\.", -1);
        if (parts.length < 2) {
            throw new IllegalArgumentException("Invalid id token");
        }
        // JWT segments are base64url without padding or line breaks, hence these flags.
        byte[] bytes = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static long expiresIn(String idToken) {
        try {
            TaskDispatcher token = TaskDispatcher.parseJwtToken(payload(idToken));
            // Secondary minus primary: for example, 4600 and 1000 give 3600; if either is null,
            // unboxing throws NullPointerException.
            return (Long) token.secondary - (Long) token.primary;
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}
