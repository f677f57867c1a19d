/*
 * Turns an error into what a channel sends back: a coded error "ERROR_FOO_BAR" as code "foo-bar"
 * with its message; a collision with the email and credential provider in its details; a
 * second-factor challenge with the resolver registered under a new id and the factors as hints.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ExceptionParser {
    /**
     * A PluginException passes through unchanged. Anything uncoded, including null, becomes code
     * "unknown" with the exception's message, or null.
     */
    public static PluginException parse(Exception exception) {
        if (exception instanceof PluginException) {
            return (PluginException) exception;
        }
        if (!(exception instanceof CodedException)) {
            return new PluginException("unknown", exception == null ? null : exception.getMessage(), null);
        }
        CodedException coded = (CodedException) exception;
        // For example, ERROR_INVALID_EMAIL becomes invalid-email. Only a leading ERROR_ is
        // stripped, and toLowerCase uses the default locale.
        String code = coded.code.replaceFirst("^ERROR_", "").toLowerCase().replace('_', '-');
        Map<String, Object> details = new HashMap<>();
        if (exception instanceof CollisionException) {
            CollisionException collision = (CollisionException) exception;
            details.put("email", collision.email);
            // providerId is null when the collision carries no credential.
            details.put("providerId", collision.credential == null ? null : collision.credential.getProvider());
        } else if (exception instanceof MultiFactorException) {
            ResolverSession resolver = ((MultiFactorException) exception).resolver;
            // The resolver stays in ResolverRegistry.sessions under a fresh random UUID, and the
            // same id is sent back as multiFactorResolverId; nothing here removes the entry.
            String id = UUID.randomUUID().toString();
            ResolverRegistry.sessions.put(id, resolver);
            List<Map<String, Object>> hints = new ArrayList<>();
            // Hints list phone factors first, then TOTP factors, from copies of both lists. Each
            // element must be a FactorInfo, or the cast throws.
            for (Object factor : ListCopies.copyOf(resolver.phoneFactors)) {
                hints.add(hint((FactorInfo) factor));
            }
            for (Object factor : ListCopies.copyOf(resolver.totpFactors)) {
                hints.add(hint((FactorInfo) factor));
            }
            details.put("multiFactorResolverId", id);
            details.put("multiFactorHints", hints);
            details.put("multiFactorSessionId", resolver.idToken.sessionId);
        } else {
            details = null;
        }
        return new PluginException(code, coded.getMessage(), details);
    }

    /**
     * Builds one hint map with uid, factorId and phoneNumber; phoneNumber is null for any factor
     * that isn't a PhoneFactorInfo.
     */
    private static Map<String, Object> hint(FactorInfo factor) {
        Map<String, Object> hint = new HashMap<>();
        hint.put("uid", factor.uid);
        hint.put("factorId", factor.getFactorId());
        hint.put("phoneNumber", factor instanceof PhoneFactorInfo ? ((PhoneFactorInfo) factor).phoneNumber : null);
        return hint;
    }
}
