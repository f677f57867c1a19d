package unnamed;

import android.net.Uri;

/** One provider entry of a signed-in user. */
public final class ProviderUserInfo extends ProviderInfo {
    public Uri photoUri;
    public boolean emailVerified;
}
