/*
 * Reads a credential sent as a map: signInMethod "password" (email, secret), "emailLink" (email),
 * "phone" (verificationId, smsCode), or a provider's token (providerId with idToken or
 * accessToken). Answers null for anything else or a missing part.
 */
package unnamed;

import java.util.Map;

public final class CredentialParser {
    public static Credential parse(Map map) {
        if (map == null) {
            return null;
        }
        String method = (String) map.get("signInMethod");
        String email = (String) map.get("email");
        if ("password".equals(method)) {
            String secret = (String) map.get("secret");
            return email == null || secret == null || secret.isEmpty() ? null : new EmailCredential(email, secret);
        }
        if ("emailLink".equals(method)) {
            return email == null ? null : new EmailCredential(email, "");
        }
        if ("phone".equals(method)) {
            String verificationId = (String) map.get("verificationId");
            String code = (String) map.get("smsCode");
            return verificationId == null || code == null ? null : new PhoneCredential(verificationId, code);
        }
        String provider = (String) map.get("providerId");
        String token = map.get("idToken") != null ? (String) map.get("idToken") : (String) map.get("accessToken");
        return provider == null || token == null ? null : new Credential(provider, token);
    }
}
