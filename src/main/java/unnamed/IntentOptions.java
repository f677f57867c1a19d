package unnamed;

import java.util.List;
import java.util.Map;

/** The identity provider to sign in with, its scopes and custom parameters (login_hint, ...). */
public final class IntentOptions {
    public final String providerId;
    public final List<String> scopes;
    public final Map<String, String> customParameters;

    public IntentOptions(String providerId, List<String> scopes, Map<String, String> customParameters) {
        this.providerId = providerId;
        this.scopes = scopes;
        this.customParameters = customParameters;
    }
}
