/*
 * Builds a Bundle from IntentOptions and wraps it in ProviderData. The provider id is always put
 * in the Bundle, while scopes and custom parameters are added only when they are non-null.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

/** Puts an identity provider's options into the extras GenericIdpActivity reads. */
public final class ProviderDataFactory {
    public static final String PROVIDER_ID = "com.google.firebase.auth.KEY_PROVIDER_ID";
    public static final String SCOPES = "com.google.firebase.auth.KEY_PROVIDER_SCOPES";
    public static final String CUSTOM_PARAMETERS = "com.google.firebase.auth.KEY_PROVIDER_CUSTOM_PARAMS";

    public static ProviderData fromOptions(IntentOptions options) {
        Bundle extras = new Bundle();
        extras.putString(PROVIDER_ID, options.providerId);
        if (options.scopes != null) {
            // Copied into an ArrayList, which putStringArrayList requires, so the bundle does not
            // share the caller's collection.
            extras.putStringArrayList(SCOPES, new ArrayList<>(options.scopes));
        }
        if (options.customParameters != null) {
            // Copied into a HashMap, which is Serializable, so putSerializable can store it
            // whatever Map type the options hold.
            extras.putSerializable(CUSTOM_PARAMETERS, new HashMap<>(options.customParameters));
        }
        return new ProviderData(extras);
    }
}
